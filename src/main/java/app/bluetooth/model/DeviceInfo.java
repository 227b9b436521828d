/*
 * Mutable holder of five public strings and an AudioState, all null until assigned.
 */
package app.bluetooth.model;

public class DeviceInfo {
    public String label;
    public String vendor;
    public String model;
    public String serial;
    public String firmware;
    public AudioState state;
}
