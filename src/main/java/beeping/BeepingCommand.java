package beeping;

/**
 * Find-my-buds beep command; the ordinal indexes CommandBuilder.FLAG_IDS, whose high nibble is
 * the side (0 master, 1 slave) and low nibble the switch (0 stop, 1 start).
 */
public enum BeepingCommand {
    STOP_BEEPING_MASTER,
    START_BEEPING_MASTER,
    STOP_BEEPING_SLAVE,
    START_BEEPING_SLAVE
}
