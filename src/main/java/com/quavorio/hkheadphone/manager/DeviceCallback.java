/*
 * Declares the notifications a device listener receives. It covers lifecycle events for a device
 * (added, removed, updated, connect start, failure and success, disconnect, power on and off, sync
 * start) and setters that push its battery and signal levels, feature toggles, equalizer preset
 * and connection flag, with the device passed as a plain Object.
 */
package com.quavorio.hkheadphone.manager;

public interface DeviceCallback {
    void onDeviceAdded(Object device);

    void onDeviceRemoved(Object device);

    void onDeviceUpdated(Object device);

    void onConnectStart(Object device);

    void onConnectFailed(Object device);

    void onConnected(Object device);

    void onDisconnected(Object device);

    void onPowerOn(Object device);

    void onPowerOff(Object device);

    void onSyncStart(Object device);

    void setBatteryLevel(Object device, int level);

    void setSignalLevel(Object device, int level);

    void setAmbientEnabled(Object device, boolean enabled);

    void setNoiseCancelEnabled(Object device, boolean enabled);

    void setAutoPlayEnabled(Object device, boolean enabled);

    void setEqualizerPreset(Object device, int index, int subIndex);

    void setConnected(Object device, boolean connected);
}
