package listeningmode;

/**
 * Ack status byte: SUCCESS 00, FAILED 01.
 */
public enum AckStatus {
    SUCCESS,
    FAILED
}
