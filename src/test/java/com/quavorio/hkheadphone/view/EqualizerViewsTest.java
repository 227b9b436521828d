package com.quavorio.hkheadphone.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quavorio.hkheadphone.listener.OnOrientationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EqualizerViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void layout(View view) {
        FrameLayout parent = new FrameLayout(view.getContext());
        parent.addView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 400);
    }

    @Test
    public void showViewDrawsTheCurveOfItsBands() {
        EqualizerShowView view = new EqualizerShowView(context);
        layout(view);
        view.setIsCurveTransparent(false);
        view.showCurve(new float[]{32, 715.54f, 16000}, new float[]{0, 6, 0}, android.R.color.white, false);
        Bitmap bitmap = Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The peak of +6 dB at the middle of the log axis is drawn a quarter down from the top.
        assertEquals(Color.WHITE, bitmap.getPixel(500, 100));
        assertEquals(0, bitmap.getPixel(500, 200));
    }

    @Test
    public void dragOnTheAddViewReportsNewPointsAndBands() {
        EqualizerAddView view = new EqualizerAddView(context);
        layout(view);
        view.showPoint(new float[]{32, 16000}, new float[]{0, 0}, android.R.color.white);
        final float[][] reported = new float[3][];
        view.setOnEqChangeListener(new OnOrientationListener() {
            @Override
            public void onOrientationChanged(float[] x, float[] y, float[] bands) {
                reported[0] = x;
                reported[1] = y;
                reported[2] = bands;
            }

            @Override
            public void onStart() {
            }
        });
        // A touch at the middle adds a point at 715 Hz that is dragged up to +6 dB.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 100, 0));
        assertEquals(3, reported[0].length);
        assertEquals(715.5f, reported[0][1], 1f);
        assertArrayEquals(new float[]{0, 6, 0}, reported[1], 0.01f);
        assertEquals(10, reported[2].length);
        assertTrue(reported[2][4] > 5f && reported[2][5] > 5f);
        assertTrue(reported[2][0] == 0f && reported[2][9] == 0f);
    }
}
