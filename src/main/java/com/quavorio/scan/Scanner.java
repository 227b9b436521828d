/*
 * Lets callers set a scanner's listener, stop it and close it.
 */
package com.quavorio.scan;

public interface Scanner {
    void setListener(ScanListener listener);
    void stopScan();
    void close();
}
