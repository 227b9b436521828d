package listeningmode;

/**
 * Actions bound to a gesture; the ordinal is the action byte (00 to 06).
 */
public enum SwipeAction {
    DEFAULT,
    VOLUME_UP,
    VOLUME_DOWN,
    AMBIENT_AWARE,
    TALK_THRU,
    NEXT_TRACK,
    PREVIOUS_TRACK
}
