package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drop-here-to-delete zone shown while an EQ is dragged: a red half disc rising from the
 * bottom edge.
 */
public class EqArcView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public EqArcView(Context context) {
        this(context, null);
    }

    public EqArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#ee3a3a"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        oval.set(0, 0, getWidth(), getHeight() * 2);
        canvas.drawArc(oval, 180, 180, true, paint);
    }
}
