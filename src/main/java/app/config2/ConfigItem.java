/*
 * Pairs seven configuration entries with the indexes 0 to 6 that getValue returns; AwsConfigKeys
 * passes these indexes to its decryption calls.
 */
package app.config2;

/**
 * Index of an encrypted configuration value.
 */
public enum ConfigItem {
    HASH_KEY(0),
    DEV_URL(1),
    PRO_URL(2),
    DEV_API_KEY(3),
    PRO_API_KEY(4),
    DEV_STREAM_NAME(5),
    PRO_STREAM_NAME(6);

    private int value;

    ConfigItem(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
