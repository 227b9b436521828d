/*
 * A grid layout manager whose smooth scrolls use a LinearSmoothScroller with a selectable
 * per-pixel speed. The constructor applies the fast speed. setSlowScrollSpeed and
 * setFastScrollSpeed change scrollSpeed, which each later smoothScrollToPosition reads through
 * calculateSpeedPerPixel.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class MyGridLayoutManager extends GridLayoutManager {
    /**
     * Stored already multiplied by the display density.
     */
    private float scrollSpeed = 0.03f;
    private Context context;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.context = context;
        setFastScrollSpeed();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The scroll direction comes from GridLayoutManager's own computation.
                return MyGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The return value is milliseconds per pixel. scrollSpeed already includes
                // density, so density cancels out. setFastScrollSpeed gives 0.03 ms per pixel (30 ms
                // for 1000 px), and setSlowScrollSpeed gives 0.30 ms per pixel (300 ms).
                return scrollSpeed / displayMetrics.density;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public void setSlowScrollSpeed() {
        float displayDensity = context.getResources().getDisplayMetrics().density;
        // Applies to scrolls started afterwards; at density 3 this stores 0.9, which
        // calculateSpeedPerPixel turns back into 0.3 ms per pixel.
        scrollSpeed = 0.30f * displayDensity;
    }

    public void setFastScrollSpeed() {
        float displayDensity = context.getResources().getDisplayMetrics().density;
        scrollSpeed = 0.030f * displayDensity;
    }


}
