/*
 * Holds one parsed advertisement result, treated as equal to another with the same product id
 * regardless of case.
 */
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

    /**
     * Each character is lower-cased before hashing, so pids that differ only in case, such as
     * "1a2B" and "1A2b", get the same hash, which matches the case-insensitive equals.
     */
    @Override
    public int hashCode() {
        if (pid == null) return 0;
        int h = 0;
        for (int i = 0; i < pid.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(pid.charAt(i)));
        }
        return h;
    }
}
