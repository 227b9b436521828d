package listeningmode;

/**
 * ANC fine-tuning target; the ordinal is the type byte sent and read (01 ANC, 02 AA, 03 TT).
 */
public enum AncTuningType {
    UNKNOWN,
    ANC,
    AA,
    TT
}
