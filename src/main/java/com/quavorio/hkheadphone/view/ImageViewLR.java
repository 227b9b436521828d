/*
 * ImageView that adds no behaviour of its own; its three constructors pass their arguments
 * unchanged to AppCompatImageView, so it acts as that class does, whether built in code or from
 * XML.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The device image of the unable-to-connect page.
 */
public class ImageViewLR extends AppCompatImageView {
    public ImageViewLR(Context context) {
        super(context);
    }

    public ImageViewLR(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewLR(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
