/*
 * Turns raw touch events into a horizontal drag of the activity's decor view. ACTION_DOWN decides
 * whether a drag starts, MOVE translates the decor, and UP or CANCEL chooses between sliding out
 * and sliding back. move reports every position to the callback and to a BaseActivity, and slide
 * animates the rest and finishes the activity when sliding out. After release the callback is
 * null, and onTouchEvent, move and slide then return without effect.
 */
package com.quavorio.hkheadphone.swipe.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.quavorio.hkheadphone.activity.BaseActivity;

/**
 * Swipe back: a drag that starts at the screen's edge moves the page's window with the finger
 * (direction 0 from the left edge, 1 from the right); let go past a third of the width, or
 * reset(), and the page slides out and finishes, else it slides back.
 */
public class SwipeBackHelperImpl implements SwipeBackHelper {

    /**
     * The edge zone is 10 % of the width: on a 1080 px wide window, a touch must land within 108
     * px of the start edge.
     */
    private static final float EDGE_FRACTION = 0.1f;
    /**
     * With 1080 px, the page finishes only if it is let go more than 324 px from its place.
     */
    private static final float FINISH_FRACTION = 0.3f;

    private SwipeBackCallback callback;
    private boolean enabled = true;
    private boolean dragging;
    /**
     * Raw screen x of the touch-down point, which each move is measured from.
     */
    private float downX;

    public SwipeBackHelperImpl(SwipeBackCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean canSwipeBack() {
        return enabled;
    }

    @Override
    public void setSwipeBackEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void reset() {
        slide(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any closed gate leaves the event to normal handling.
        if (callback == null || !enabled || !callback.isSwipeBackEnabled() || !callback.canSwipeBack()) {
            return false;
        }
        View decor = callback.getActivity().getWindow().getDecorView();
        int width = decor.getWidth();
        // +1 for a swipe from the left edge, so the page moves right; -1 from the right edge.
        int sign = callback.getSwipeDirection() == 0 ? 1 : -1;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                // Measured from the start edge: for direction 1, a touch at x 1000 on a 1080 px
                // window is 80 px away and starts a drag.
                float fromEdge = sign > 0 ? downX : width - downX;
                dragging = fromEdge <= width * EDGE_FRACTION;
                if (dragging && callback.getActivity() instanceof BaseActivity) {
                    ((BaseActivity) callback.getActivity()).onEdgeTouch(true);
                }
                // The down event is never claimed, even when a drag starts.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                // Clamps to 0..width in the swipe direction, so moving back past the start point
                // leaves the page at 0; the sign then restores the direction.
                float distance = Math.max(0, Math.min(width, sign * (ev.getRawX() - downX)));
                move(decor, sign * distance, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // The choice depends on the page's current offset, not on the finger's speed.
                slide(Math.abs(decor.getTranslationX()) > width * FINISH_FRACTION);
                return true;
            default:
                return dragging;
        }
    }

    private void move(View decor, float translationX, int status) {
        decor.setTranslationX(translationX);
        if (callback == null) {
            return;
        }
        // At least 1 avoids dividing by zero before layout.
        int width = Math.max(decor.getWidth(), 1);
        // Progress is the fraction of the width moved, 0 to 1.
        callback.onSwipeProgress(callback.getSwipeDirection(), Math.abs(translationX) / width);
        if (callback.getActivity() instanceof BaseActivity) {
            ((BaseActivity) callback.getActivity()).onSlide(status, Math.abs(translationX));
        }
    }

    /** Slides the page out and finishes it, or back in place. */
    private void slide(final boolean out) {
        if (callback == null) {
            return;
        }
        final Activity activity = callback.getActivity();
        final View decor = activity.getWindow().getDecorView();
        int sign = callback.getSwipeDirection() == 0 ? 1 : -1;
        // A 200 ms animation; every frame goes through move with status 0 when sliding out and 1
        // when sliding back.
        decor.animate().translationX(out ? sign * decor.getWidth() : 0).setDuration(200)
                .setUpdateListener(a -> move(decor, decor.getTranslationX(), out ? 0 : 1))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (out) {
                            activity.finish();
                            // Zero animations stop a second exit transition after the page has
                            // already slid off screen.
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                }).start();
    }

    @Override
    public void release() {
        callback = null;
    }
}
