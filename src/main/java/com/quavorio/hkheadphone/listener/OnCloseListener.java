/*
 * Declares one callback with no arguments, invoked as onClose.
 */
package com.quavorio.hkheadphone.listener;

public interface OnCloseListener {
    void onClose();
}
