/*
 * Declares one callback receiving any number of untyped arguments.
 */
package com.quavorio.hkheadphone.listener;

public interface OnEventListener {
    void onEvent(Object... args);
}
