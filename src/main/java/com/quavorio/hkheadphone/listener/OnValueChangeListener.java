/*
 * Declares three separate change callbacks: a boolean flag, an index and a count.
 */
package com.quavorio.hkheadphone.listener;

public interface OnValueChangeListener {
    void onFlagChanged(boolean flag);

    void onIndexChanged(int index);

    void onCountChanged(int count);
}
