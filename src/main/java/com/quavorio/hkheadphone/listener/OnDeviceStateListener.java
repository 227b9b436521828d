package com.quavorio.hkheadphone.listener;

import app.device.EqModel;

/**
 * Reports a saved EqModel together with whether it was added.
 */
public interface OnDeviceStateListener {
    void onEqSaved(EqModel eqModel, boolean added);
}
