package com.quavorio.bluetooth.constants;

/**
 * One EQ filter band: filter type, gain, centre frequency and Q.
 */
public class Band {
    public int type;
    public float gain;
    public float fc;
    public float q;

    public Band(int type, float gain, float fc, float q) {
        this.type = type;
        this.gain = gain;
        this.fc = fc;
        this.q = q;
    }

    @Override
    public String toString() {
        return "type: " + type + ", gain: " + gain + ", fc: " + fc + ", q: " + q;
    }
}
