/*
 * Draws EqualizerShowView into a real bitmap and reads its pixels to check where the band curve
 * lands. Native graphics mode makes the drawing produce actual pixels.
 */
package com.quavorio.hkheadphone.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EqualizerViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Lays the view out at exactly 1000 by 400 inside a parent, the same size as the bitmap it is
     * drawn into.
     */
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
        // 715.54 is the geometric mean of 32 and 16000 (the square root of 512000), so on a log
        // axis it sits at half of the 1000 px width, x = 500.
        view.showCurve(new float[]{32, 715.54f, 16000}, new float[]{0, 6, 0}, android.R.color.white, false);
        Bitmap bitmap = Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The peak of +6 dB at the middle of the log axis is drawn a quarter down from the top.
        assertEquals(Color.WHITE, bitmap.getPixel(500, 100));
        // The pixel at half height under the peak is fully transparent, so nothing below the curve
        // is filled.
        assertEquals(0, bitmap.getPixel(500, 200));
    }
}
