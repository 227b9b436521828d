package listeningmode;

/**
 * Status types; the ordinal is sent as the ASCII digit 0x30 + ordinal and matches the type byte
 * of the status reply (30 all, 31 ANC ... 39 TWS).
 */
public enum CommandType {
    ALL_STATUS,
    ANC,
    AMBIENT_AWARE_MODE,
    AUTO_OFF,
    EQ_PRESET,
    MULTI_AI,
    CONNECTION_STATUS,
    OTA_UPGRADE_STATUS,
    AUTO_PLAY_PAUSE_ENABLE_STATUS,
    TWS_CONNECTION_STATUS
}
