package app.bluetooth.callback;

import app.bluetooth.model.PendingRequest;

import com.quavorio.bluetooth.core.BleCommand;

/**
 * onParseFinished takes a PendingRequest and reports a boolean, while write passes raw bytes and
 * returns nothing.
 */
public interface BluetoothConnection {
    void closeLink();

    void notifyCommand();

    boolean onParseFinished(PendingRequest request);

    BleCommand getCurrentCommand();

    boolean isDoingOta();

    void write(byte[] bytes);

}
