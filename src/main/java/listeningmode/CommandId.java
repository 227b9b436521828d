package listeningmode;

/**
 * Index into CommandBuilder.CLASS_CODE; CMD_ID_CUSTOM_EQ is 0x43, the EQ read reply.
 */
public enum CommandId {
    CMD_ID_CUSTOM_EQ
}
