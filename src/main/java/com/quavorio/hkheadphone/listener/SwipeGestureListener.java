/*
 * Calls SwipeBackCallback.onSwipeBack when a drag starts near the left edge and moves right far
 * and fast enough. onTouch feeds every event to a VelocityTracker, stores the start x on
 * ACTION_DOWN, checks the gesture on each ACTION_MOVE and releases the tracker on ACTION_UP. The
 * consumed result comes from isSwipeEnabled, or is true when no callback was given.
 */
package com.quavorio.hkheadphone.listener;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public class SwipeGestureListener implements View.OnTouchListener {
    /**
     * The thresholds are pixels on raw screen x, and the velocity is in pixels per second.
     * Example: a drag from x=30 to x=200 at 300 px/s fires, since 30 < 60, 170 > 150 and 300 >
     * 150.
     */
    protected static final int MIN_SWIPE_DISTANCE = 150;
    protected static final int EDGE_SIZE = 60;
    protected static final int MIN_SWIPE_VELOCITY = 150;
    protected static final int TOUCH_SLOP = 100;
    protected static final int EDGE_MARGIN = EDGE_SIZE;

    protected VelocityTracker velocityTracker;

    private SwipeBackCallback callback;

    private float startX;
    private float lastX;
    private boolean swiping = false;

    public SwipeGestureListener(SwipeBackCallback callback) {
        this.callback = callback;
    }

    public void trackMotion(MotionEvent event) {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();

        velocityTracker.addMovement(event);
    }

    public int getSwipeVelocity() {
        // 1000 makes the units pixels per second. abs drops the sign, so only the distance test
        // enforces a rightward move.
        velocityTracker.computeCurrentVelocity(1000);
        return Math.abs((int) velocityTracker.getXVelocity());
    }

    public void recycleTracker() {
        velocityTracker.recycle();
        // Clearing the field makes trackMotion obtain a new tracker on the next gesture.
        velocityTracker = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        trackMotion(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                swiping = false;
                break;
            case MotionEvent.ACTION_UP:
                recycleTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = event.getRawX();
                int currentMouseX = (int) (lastX - startX);
                int swipeVelocity = getSwipeVelocity();
                // fast rightward swipe that started at the left edge
                if (!swiping && startX < EDGE_MARGIN && currentMouseX > MIN_SWIPE_DISTANCE && swipeVelocity > MIN_SWIPE_VELOCITY) {
                    // Fires once per drag; swiping is reset on the next ACTION_DOWN.
                    swiping = true;
                    if (callback != null)
                        callback.onSwipeBack();
                }

                break;
        }

        // The return value is computed for every action, whether or not a swipe fired.
        return callback != null ? callback.isSwipeEnabled() : true;
    }
}
