/*
 * Declares one callback with no arguments, invoked as onComplete.
 */
package com.quavorio.hkheadphone.listener;

public interface OnCompleteListener {
    void onComplete();
}
