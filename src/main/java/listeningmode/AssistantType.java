package listeningmode;

/**
 * The ordinal is the voice assistant byte: OFF 00, GA 01, ALEX 02, XIAOWEI 03.
 */
public enum AssistantType {
    OFF,
    GA,
    ALEX,
    XIAOWEI
}
