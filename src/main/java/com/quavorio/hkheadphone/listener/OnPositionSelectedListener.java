/*
 * Declares one callback receiving a selected position as an int.
 */
package com.quavorio.hkheadphone.listener;

public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
