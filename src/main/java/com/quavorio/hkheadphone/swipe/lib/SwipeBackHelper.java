package com.quavorio.hkheadphone.swipe.lib;

import android.view.MotionEvent;

/**
 * Swipe-back engine contract driven by its host: touch input, enabling, reset and release.
 */
public interface SwipeBackHelper {

    boolean canSwipeBack();

    void setSwipeBackEnabled(boolean enabled);

    void reset();

    boolean onTouchEvent(MotionEvent ev);

    void release();
}
