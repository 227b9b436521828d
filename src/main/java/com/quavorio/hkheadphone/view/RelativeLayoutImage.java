/*
 * A relative layout that is always measured square: it measures normally, then shrinks the larger
 * side to match the smaller one.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeLayoutImage extends RelativeLayout {
    public RelativeLayoutImage(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children were measured against the original specs and are not remeasured for the square
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Example: 400 by 300 becomes 300 by 300.
        if (width > height) {
            width = height;
        } else if (width < height) {
            height = width;
        }
        setMeasuredDimension(width, height);
        
    }

    public RelativeLayoutImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RelativeLayoutImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
