/*
 * Callbacks a scanner uses to report found devices, start and stop, and to ask about support and
 * connection.
 */
package com.quavorio.scan;

import android.bluetooth.BluetoothDevice;

public interface ScanListener {
    void onDeviceFound(BluetoothDevice device, String pid, int mid, String deviceId);

    void onScanStopped();

    void onScanStarted();

    boolean isPidSupported(String pid);

    boolean isNameSupported(String name);

    boolean isConnected();
}
