/*
 * Pairs an enabled flag with an int value; the constructor sets both, and they stay mutable.
 */
package app.bluetooth.model;

public class ToggleValue {
    public boolean enabled;
    public int value;

    public ToggleValue(boolean enabled, int value) {
        this.enabled = enabled;
        this.value = value;
    }
}
