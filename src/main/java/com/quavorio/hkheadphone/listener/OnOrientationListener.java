/*
 * Declares an update callback carrying three float arrays, plus a start callback.
 */
package com.quavorio.hkheadphone.listener;

public interface OnOrientationListener {
    void onOrientationChanged(float[] matrix, float[] r, float[] degree);
    void onStart();
}
