/*
 * Blurs a bitmap, or a snapshot of a view, with RenderScript's ScriptIntrinsicBlur and records in
 * a static flag that a blur has run. blurView draws the view into an ARGB_8888 bitmap at its
 * current size and passes it to blurBitmap, which copies it, writes the blur into the copy and
 * destroys every RenderScript object before returning the copy.
 */
package com.quavorio.hkheadphone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public class BlurUtils {

    /**
     * Multiplies the source width and height; at 1.0 the working copy has the source size.
     */
    private static final float SCALE = 1.0f;

    /**
     * 25 is the top of the radius range ScriptIntrinsicBlur accepts.
     */
    private static final float BLUR_RADIUS = 25.0f;
    private static boolean blurred = false;

    public static Bitmap blurBitmap(Context context, Bitmap src) {
        // Set before blurring and never reset, so isBlurred reports whether any blur has started
        // in this process.
        blurred = true;
        Bitmap srcScaled = Bitmap.createScaledBitmap(
                src,
                Math.round(src.getWidth() * SCALE),
                Math.round(src.getHeight() * SCALE),
                false);
        Bitmap ret = Bitmap.createBitmap(srcScaled);

        RenderScript rs = RenderScript.create(context);

        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation tmpIn = Allocation.createFromBitmap(rs, srcScaled);
        Allocation tmpOut = Allocation.createFromBitmap(rs, ret);

        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);

        tmpOut.copyTo(ret);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return ret;
    }

    private static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap blurView(View view) {
        Bitmap bitmap = captureView(view);
        return blurBitmap(view.getContext(), bitmap);
    }

    public static boolean isBlurred() {
        return blurred;
    }
}
