package listeningmode;

/**
 * The ordinal is the ambient mode byte: OFF 00, TALK_THRU 01, AMBIENT_AWARE 02.
 */
public enum ListeningMode {
    OFF,
    TALK_THRU,
    AMBIENT_AWARE
}
