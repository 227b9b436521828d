/*
 * Holds the app-wide connection kind in one eagerly created singleton, which stays NONE until
 * setState records another value.
 */
package com.quavorio.hkheadphone.data;

public class ConnectionStateHolder {
    private static ConnectionStateHolder instance=new ConnectionStateHolder();
    private ConnectionType state= ConnectionType.NONE;

    private ConnectionStateHolder() {}
    public static ConnectionStateHolder getInstance()
    {
        return  instance;
    }

    public ConnectionType getState() {
        return state;
    }

    public void setState(ConnectionType state) {
        this.state = state;
    }
}
