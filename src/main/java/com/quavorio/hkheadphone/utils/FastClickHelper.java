/*
 * Debounces taps with one shared static timestamp: a click is fast when less than 500 ms, or ms,
 * has passed since the last accepted click, and only accepted clicks move it. E.g. accepted at 0,
 * a tap at 300 is fast and one at 600 is accepted.
 */
package com.quavorio.hkheadphone.utils;

import com.quavorio.log.Logger;

public class FastClickHelper {

    /**
     * Starts at 0, so the first call is never fast.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;

        boolean isFastClick = false;
        if ( timeD<500) {
            isFastClick = true;
        }

        if(!isFastClick){
            lastClickTime = time;
        }

        Logger.log("FastClickHelper", "FastClickHelper:" + isFastClick);
        return isFastClick;
    }

    public static boolean isFastClickWithin(long ms) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;

        boolean isFastClick = false;
        if ( timeD<ms) {
            isFastClick = true;
        }

        if(!isFastClick){
            lastClickTime = time;
        }

        return isFastClick;
    }
}
