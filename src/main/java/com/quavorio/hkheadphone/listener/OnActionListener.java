/*
 * Declares three callbacks with no arguments: start, stop and pause.
 */
package com.quavorio.hkheadphone.listener;

public interface OnActionListener {
    void onStart();

    void onStop();

    void onPause();
}
