/*
 * Power states; the only named one is the device switched off.
 */
package listeningmode;

public enum PowerState {
    UNKNOWN,
    DEVICE_POWER_OFF
}
