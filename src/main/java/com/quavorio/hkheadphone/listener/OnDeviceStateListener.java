package com.quavorio.hkheadphone.listener;

import app.device.EqModel;

/**
 * Reports an EqModel together with whether the device is connected.
 */
public interface OnDeviceStateListener {
    void onDeviceStateChanged(EqModel mdl, boolean connected);
}
