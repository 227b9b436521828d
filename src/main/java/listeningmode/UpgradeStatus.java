package listeningmode;

/**
 * OTA status byte of the device: 00 available, 01 and 02 busy.
 */
public enum UpgradeStatus {
    UPGRADE_AVAILABLE,
    JBL_IS_UPGRADING,
    GA_IS_UPGRADING
}
