package com.quavorio.bluetooth.ota;

/**
 * Upgrade path chosen when BesEngine.updateImage is called with enable false. It keeps OtaManager's
 * behaviour: the connection and listener are attached and prepare has nothing to set up.
 */
public class LegacyOtaUpgrade extends OtaManager {
}
