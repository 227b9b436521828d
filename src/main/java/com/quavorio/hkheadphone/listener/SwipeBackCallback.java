/*
 * Declares the swipe-back action and a query for whether swiping is enabled.
 */
package com.quavorio.hkheadphone.listener;

public interface SwipeBackCallback {
    void onSwipeBack();
    boolean isSwipeEnabled();
}
