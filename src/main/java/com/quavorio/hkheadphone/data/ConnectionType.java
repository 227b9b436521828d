/*
 * Connection kinds with integer codes: NONE -1, USB 0, Bluetooth 1.
 */
package com.quavorio.hkheadphone.data;

public enum ConnectionType {
    NONE(-1),
    Connected_USBDevice(0),
    Connected_BluetoothDevice(1);

    int code;
    ConnectionType(int i)
    {
        code=i;
    }

}
