/*
 * Declares a pair of callbacks marking the start and end of a load.
 */
package com.quavorio.hkheadphone.listener;

public interface OnLoadListener {
    void onLoadStart();

    void onLoadEnd();
}
