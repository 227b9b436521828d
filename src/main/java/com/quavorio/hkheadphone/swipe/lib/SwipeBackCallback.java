package com.quavorio.hkheadphone.swipe.lib;

import android.app.Activity;

/**
 * Hooks a swipe-back helper queries on its host: enablement, permission, progress, translucency
 * and the activity.
 */
public interface SwipeBackCallback {

    boolean isSwipeBackEnabled();

    boolean canSwipeBack();

    void onSwipeProgress(int edgeFlags, float fraction);

    boolean setTranslucent(boolean translucent);

    Activity getActivity();
    
    public int getSwipeDirection();
}
