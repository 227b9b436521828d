package app.bluetooth.callback;

import app.bluetooth.model.PendingRequest;

import com.quavorio.bluetooth.core.BleCommand;

/**
 * send takes a PendingRequest and reports a boolean, while write passes raw bytes and returns
 * nothing.
 */
public interface BluetoothConnection {
    void connect();

    void disconnect();

    boolean send(PendingRequest requst);

    BleCommand getDevice();

    boolean isConnected();

    void write(byte[] bytes);

}
