/*
 * Declares one callback with no arguments, invoked as onConfirm.
 */
package com.quavorio.hkheadphone.listener;

public interface OnConfirmListener {
    void onConfirm();
}
