/*
 * Callback that hands a single boolean result to its listener.
 */
package com.quavorio.firebase;

public interface ResultCallback {
    void onResult(boolean result);
}
