/*
 * Paints another view's content on the first draw after setSnapshot, then drops the reference so
 * later passes draw nothing.
 */
package com.quavorio.hkheadphone.swipe.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

class SnapshotView extends View {
    private View snapshot;

    public void setSnapshot(View snapshot) {
        this.snapshot = snapshot;
        // Schedules the onDraw that uses up the snapshot.
        invalidate();
    }

    // Draws the given view once, then drops the reference
    @Override
    protected void onDraw(Canvas canvas) {
        if (snapshot != null) {
            snapshot.draw(canvas);
            snapshot = null;
        }
    }

    public SnapshotView(Context context) {
        super(context);
    }
}
