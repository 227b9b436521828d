package listeningmode;

/**
 * The ordinal is the byte sent and read: OFF 00, ON 01.
 */
public enum SwitchState {
    OFF,
    ON
}
