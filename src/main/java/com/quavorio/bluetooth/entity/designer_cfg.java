/*
 * Holds two float gains, an int count and an int sample rate in public mutable fields, filled by
 * the constructor in that argument order.
 */
package com.quavorio.bluetooth.entity;

public class designer_cfg {
    public float mGain0;
    public float mGain1;
    public int mNum;
    public int mSampleRate;

    public designer_cfg(float gain0, float gain1, int num, int sampleRate) {
        this.mGain0 = gain0;
        this.mGain1 = gain1;
        this.mNum = num;
        this.mSampleRate = sampleRate;
    }
}
