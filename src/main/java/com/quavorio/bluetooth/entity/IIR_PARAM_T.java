/*
 * Holds an int type and three float values in public mutable fields; the constructor takes them as
 * type, gain, fc, q.
 */
package com.quavorio.bluetooth.entity;

public class IIR_PARAM_T {
    public float mFc;
    public float mGain;
    public float mQ;
    public int mType;

    public IIR_PARAM_T(int type, float gain, float fc, float q) {
        this.mType = type;
        this.mGain = gain;
        this.mFc = fc;
        this.mQ = q;
    }
}
