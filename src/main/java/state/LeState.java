package state;

/**
 * BLE handshake state: AVAILABLE means one of link-up and the device-info reply has arrived.
 */
public enum LeState {
    DISCONNECTED,
    CONNECTING,
    AVAILABLE,
    CONNECTED
}
