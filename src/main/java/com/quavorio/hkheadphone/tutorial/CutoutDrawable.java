/*
 * Wraps another drawable and, once a non-empty path is set, draws it with that path punched out as
 * a transparent hole. Bounds, alpha and color filter are passed through to the wrapped drawable.
 */
package com.quavorio.hkheadphone.tutorial;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CutoutDrawable extends Drawable {
    private Drawable drawable;
    private Paint paint;
    private Path path = new Path();

    public CutoutDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawable.setBounds(getBounds());
        if (path == null || path.isEmpty()) {
            drawable.draw(canvas);
            return;
        }
        // An offscreen layer lets CLEAR erase only the wrapped drawable's pixels inside the path,
        // not whatever lies under this drawable, before the layer is composited back.
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        // draw tutorial drawable
        drawable.draw(canvas);
        // draw a transparent one into the hole
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(path, paint);
        // Reset so the shared paint carries no xfermode into the next draw's saveLayer.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }
    public void setPath(Path path) {
        this.path = path;
    }

    @Override
    public int getOpacity() {
        // Pixels inside the hole are transparent whatever the wrapped drawable reports.
        if (path != null && !path.isEmpty()) {
            return PixelFormat.TRANSLUCENT;
        }
        return drawable.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }
}
