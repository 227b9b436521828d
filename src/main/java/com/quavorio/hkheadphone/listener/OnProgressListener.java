/*
 * Declares one callback receiving a progress value as an int.
 */
package com.quavorio.hkheadphone.listener;

public interface OnProgressListener {
    void onProgress(int progress);
}
