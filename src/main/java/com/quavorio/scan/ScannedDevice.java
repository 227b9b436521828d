package com.quavorio.scan;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.Nullable;

public class ScannedDevice {
    public BluetoothDevice device;
    public String pid;
    public int mid;
    public String deviceId;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) return false;
        if (this.pid.equalsIgnoreCase(((ScannedDevice) obj).pid)) {
            return true;
        }
        return super.equals(obj);
    }
}
