package beeping;

/**
 * Which earbuds beep, as the device reports it (00 none, 01 all, 02 master, 03 slave).
 */
public enum BeepingMode {
    NO_BEEPING,
    ALL_BEEPING,
    MASTER_BEEPING,
    SLAVE_BEEPING,
    UNKNOWN
}
