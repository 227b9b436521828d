/*
 * Declares one callback receiving a new volume value as an int.
 */
package com.quavorio.hkheadphone.listener;

public interface OnVolumeChangeListener {
    void onVolumeChanged(int volume);
}
