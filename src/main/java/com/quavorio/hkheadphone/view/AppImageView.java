/*
 * ImageView that adds no behaviour of its own; its three constructors pass their arguments
 * unchanged to AppCompatImageView, so it acts as that class does, whether built in code or
 * inflated from XML.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView of the app's layouts.
 */
public class AppImageView extends AppCompatImageView {
    public AppImageView(Context context) {
        super(context);
    }

    public AppImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
