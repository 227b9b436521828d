package app.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

import listeningmode.OtaEvent;

import app.bluetooth.model.PendingRequest;

/**
 * Receives connection, request, error, mtu and level events. onRequest reports its outcome as a
 * boolean.
 */
public interface BluetoothEventListener {

    void onConnectionChanged(BluetoothDevice dev, boolean connected);

    String getDeviceName();

    boolean onRequest(BluetoothDevice dev, PendingRequest request);

    void onError(int err);

    void onMtuChanged(int mtu);

    void onLevelChanged(OtaEvent level, float event, int channel);
}
