/*
 * A relative layout that paints a soft shadow behind its children, shaped by the "shape"
 * attribute. onMeasure records the spec sizes, onLayout turns them into a rectangle inset by the
 * shadow radius, and onDraw draws a transparent rounded rectangle or circle with a shadow layer,
 * so only the blur shows. initAttributes sets a software layer and disables willNotDraw so that
 * onDraw runs and the shadow layer is rendered.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavorio.hkheadphone.attr.CircleViewAttrs;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;

public class ShadowLayout extends RelativeLayout {

    /**
     * Bit flags that combine with bitwise OR; SIDE_ALL sets all four.
     */
    public final static int SIDE_LEFT = 0x1;
    public final static int SIDE_TOP = 0x10;
    public final static int SIDE_RIGHT = 0x100;
    public final static int SIDE_BOTTOM = 0x1000;
    public final static int SIDE_ALL = SIDE_LEFT | SIDE_TOP | SIDE_RIGHT | SIDE_BOTTOM;

    private Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mShadowRect = new RectF();
    private int viewWidth;
    private int viewHeight;

    private int mShadowColor = Color.parseColor("#66000000");         //阴影颜色
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context here.
     */
    private float mShadowRadius = LanguageDisplayUtils.dpToPx(getContext(), 5.0f); //阴影渐变半径
    private float mShadowDx = 0;// 阴影偏移 X
    private float mShadowDy = 0;// 阴影偏移 Y
    private int mShadowSides = SIDE_ALL;

    /**
     * Any value other than rectangle or circle draws a plain rectangle with no shadow.
     */
    private String shape = "rectangle";   //rectangle || circle

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, CircleViewAttrs.shadow_layout);
        // A missing attribute gives null, which TextUtils.isEmpty accepts, so the shape falls back
        // to rectangle.
        shape = ta.getString(0);
        if(TextUtils.isEmpty(shape)) shape = "rectangle";
        ta.recycle();
        // The software layer renders the paint's shadow layer on drawn shapes, and without
        // setWillNotDraw(false) a ViewGroup skips onDraw.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.setWillNotDraw(false);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(shape.equals("rectangle")) {
            mShadowPaint.setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor);
            // The corner radius is a fixed 75 px regardless of density.
            canvas.drawRoundRect(mShadowRect, 75, 75, mShadowPaint);
        } else if(shape.equals("circle")){
            mShadowPaint.setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor);
            // A centred circle sized from the width alone, shrunk by the shadow radius so the blur
            // stays inside the view.
            canvas.drawCircle((float)(viewWidth/2), viewHeight/2, viewWidth/2 - mShadowRadius, mShadowPaint);
        } else {
            mShadowPaint.clearShadowLayer();
            canvas.drawRect(mShadowRect, mShadowPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 300 by 200 view with radius 15 gets the rectangle (15, 15, 285, 185).
        float srcLeft = (float) mShadowRadius;
        float srcRight = (float) (viewWidth - mShadowRadius);
        float srcBottom = (float) (viewHeight - mShadowRadius);
        float srcTop = (float) mShadowRadius;
        mShadowRect.left = srcLeft;
        mShadowRect.top = srcTop;
        mShadowRect.right = srcRight;
        mShadowRect.bottom = srcBottom;
        // Any padding is cleared on every layout.
        setPadding(0,0,0,0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are spec sizes, not measured sizes; under an AT_MOST spec they are the available
        // maximum.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setShadowColor(int shadowColor) {
        this.mShadowColor = shadowColor;
        invalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        // Redraws at once, but mShadowRect keeps the old inset until the next layout.
        this.mShadowRadius = shadowRadius;
        invalidate();
    }

    public void setShape(String shape) {
        this.shape = shape;
        invalidate();
    }
}
