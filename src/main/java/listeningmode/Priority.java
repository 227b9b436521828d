package listeningmode;

/**
 * Send priority of a command; a later constant is taken from the queue first.
 */
public enum Priority {
    LOW,
    MIDDLE
}
