/*
 * Holds the state shared by scanner implementations: the Bluetooth adapter looked up at
 * construction, the current listener and a scanning flag. Subclasses consult the listener through
 * isConnected and the two support checks, each of which answers false when no listener is set.
 * They report progress through the notify methods, which also keep the scanning flag in step.
 */
package com.quavorio.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.ParcelUuid;

import com.quavorio.log.Logger;
import com.quavorio.hkheadphone.utils.BluetoothUtils;

public abstract class BaseScanner implements Scanner {

    private static final String TAG = "BaseScanner";
    ScanListener listener;
    final static int manufacturerId = 0x0ecb;
    final static ParcelUuid serviceUuid = ParcelUuid.fromString("0000fddf-0000-1000-8000-00805f9b34fb");
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Only notifyScanStarted and notifyScanStopped change this, so a subclass must call them for
     * isScanning to be accurate.
     */
    private boolean scanning = false;

    BaseScanner(Context context) {
        bluetoothAdapter = BluetoothUtils.getBluetoothAdapter(context);
    }

    boolean isConnected() {
        if (listener != null) {
            return listener.isConnected();
        }

        return false;
    }

    boolean isPidSupported(String pid) {
        if (listener != null) {
            return listener.isPidSupported(pid);
        }

        return false;
    }

    boolean isNameSupported(String name) {
        if (listener != null) {
            return listener.isNameSupported(name);
        }

        return false;
    }

    /**
     * Only logs when no listener is set.
     */
    void notifyDeviceFound(BluetoothDevice device, String pid, int mid, String deviceId) {
        Logger.debug(TAG, "on Found , mScanListener = " + listener);
        if (listener != null) {
            Logger.debug(TAG, "on Found");
            listener.onDeviceFound(device, pid, mid, deviceId);
        }
    }

    void notifyScanStopped() {
        scanning = false;
        if (listener != null) {
            listener.onScanStopped();
        }
    }

    void notifyScanStarted() {
        scanning = true;
        if (listener != null) {
            listener.onScanStarted();
        }
    }

    @Override
    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    @Override
    public void close() {
        // Once the listener is dropped, the query helpers return false, so later results fail the
        // support checks.
        listener = null;
    }

    boolean isScanning() {
        return scanning;
    }
}
