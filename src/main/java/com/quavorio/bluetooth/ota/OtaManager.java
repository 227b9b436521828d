/*
 * Connects OTA traffic to a GATT connection and a listener. notifyDevice and notifyData pass
 * connection and progress events on to the listener while holding lock, so callers on different
 * threads reach it one at a time. parseResponse hands the given bytes to the connection's
 * writeOtaData and returns that result unchanged. setListener and setConnection must run first,
 * because the notify methods and parseResponse dereference those fields and would throw
 * NullPointerException while they are null.
 */
package com.quavorio.bluetooth.ota;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.io.File;

import app.bluetooth.callback.BluetoothEventListener;
import com.quavorio.bluetooth.core.BleGattConnection;
import listeningmode.OtaEvent;
import listeningmode.WriteResult;

public class OtaManager {
    private static final String TAG = "a";
    public Context context;
    public File file;
    public BleGattConnection connection;
    public int mtu;
    public boolean started = false;
    public BluetoothEventListener listener;
    public final Object lock = new Object();

    public void notifyDevice(BluetoothDevice device, boolean connected) {
        synchronized (lock) {
            listener.onConnectionChanged(device, connected);
        }
    }

    public void notifyData(OtaEvent event, float progress, int data) {
        synchronized (lock) {
            listener.onLevelChanged(event, progress, data);
        }
    }

    public void setListener(BluetoothEventListener l) {
        this.listener = l;
    }

    public int getMtu() {
        return mtu;
    }

    /**
     * Returns true whatever the state of the fields, including before a connection or listener is
     * set.
     */
    public boolean isReady() {
        return true;
    }

    public void prepare(Context context, String filePath, boolean isOtaMode) {
        // No preparation needed.
    }

    public WriteResult parseResponse(byte[] data) {
        return connection.writeOtaData(data);
    }

    public void setConnection(BleGattConnection connection) {
        this.connection = connection;
    }
}
