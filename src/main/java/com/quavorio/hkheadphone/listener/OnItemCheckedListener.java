/*
 * Declares one callback receiving a row position and its new checked state.
 */
package com.quavorio.hkheadphone.listener;

public interface OnItemCheckedListener {
    void onItemChecked(int position, boolean checked);
}
