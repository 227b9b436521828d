/*
 * Declares a pair of callbacks for switching something on and off.
 */
package com.quavorio.hkheadphone.listener;

public interface OnToggleListener {
    void onEnabled();

    void onDisabled();
}
