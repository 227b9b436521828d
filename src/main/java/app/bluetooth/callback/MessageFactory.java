package app.bluetooth.callback;

import listeningmode.WriteResult;

import com.quavorio.bluetooth.core.BleCommand;

/**
 * Both methods yield a WriteResult: one from a BleCommand, the other from raw response bytes.
 */
public interface MessageFactory {
    WriteResult createRequest(BleCommand cmd);

    WriteResult createResponse(byte[] resp);
}
