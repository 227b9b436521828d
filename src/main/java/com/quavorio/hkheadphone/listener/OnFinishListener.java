/*
 * Declares one callback with no arguments, invoked as onFinish.
 */
package com.quavorio.hkheadphone.listener;

public interface OnFinishListener {
    void onFinish();
}
