package listeningmode;

/**
 * What a parsed device frame is, set by DeviceResponseParser and switched on by the listener.
 */
public enum ResponseType {
    DEFAULT,
    RET_DEV_ACK,
    RET_DEV_ACK_ANC,
    RET_DEV_ACK_AA,
    RET_DEV_PRESET_EQ_ACK,
    RET_DEV_BYE,
    RET_DEV_FIN_ACK,
    RET_CURRENT_EQ,
    RET_DEV_INFO,
    RET_ANALYTICS_INFO_DATA,
    RET_DEV_STATUS,
    RET_EAR_BUDS_BEEPING,
    RET_PERSONIFY_ENABLE_AND_DJ_PRESET_IDX_HEADER,
    RET_TOUCH_PANEL_STATUS,
    RET_ANC_TUNING
}
