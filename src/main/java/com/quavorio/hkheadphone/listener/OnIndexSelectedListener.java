/*
 * Declares one callback receiving a selected index as an int.
 */
package com.quavorio.hkheadphone.listener;

public interface OnIndexSelectedListener {
    void onIndexSelected(int position);
}
