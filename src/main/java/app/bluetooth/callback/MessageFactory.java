package app.bluetooth.callback;

import listeningmode.WriteResult;

import com.quavorio.bluetooth.core.BleCommand;

/**
 * Both methods yield a WriteResult: one from a BleCommand, the other from encoded command bytes.
 */
public interface MessageFactory {
    WriteResult writePlainCommand(BleCommand cmd);

    WriteResult writeEncodedCommand(byte[] encoded);
}
