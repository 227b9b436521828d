/*
 * Every onDraw draws the target view into a reused small bitmap, then stretches that bitmap back
 * over the target's area with bitmap filtering, so the blur comes only from the downscaling.
 * Nothing is drawn until a target with a nonzero size is set. setBlurredView does not invalidate,
 * so the blur changes only when this view itself is redrawn.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view (a sibling, never a parent of this one) over it: the view
 * is drawn into a bitmap scaled down by DOWNSAMPLE, which is drawn back scaled up with filtering.
 */
public class BlurringView extends View {
    private static final int DOWNSAMPLE = 8;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;
    private Bitmap bitmap;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0) {
            return;
        }
        // Integer division followed by max(1). For example, a 1080x20 target gives a 135x2 bitmap,
        // and a 5 px side becomes 1 instead of 0, which createBitmap would reject.
        int width = Math.max(1, blurredView.getWidth() / DOWNSAMPLE);
        int height = Math.max(1, blurredView.getHeight() / DOWNSAMPLE);
        // A new bitmap is made only when the target's size changes; otherwise the same bitmap is
        // reused from frame to frame.
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Clearing to transparent keeps the previous frame's pixels from showing where the target
        // is now transparent.
        bitmap.eraseColor(0);
        Canvas small = new Canvas(bitmap);
        small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        // Applies the same shift a parent applies before drawing a scrolled child, so the target's
        // visible region lands at the bitmap's origin.
        small.translate(-blurredView.getScrollX(), -blurredView.getScrollY());
        blurredView.draw(small);

        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        blurredView.getLocationInWindow(theirs);
        canvas.save();
        // Moves to the target's offset from this view in window coordinates, then scales by
        // DOWNSAMPLE so the small bitmap covers the target's full size; for example, 135 px of
        // bitmap spans 1080 px.
        canvas.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
        canvas.scale(DOWNSAMPLE, DOWNSAMPLE);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }
}
