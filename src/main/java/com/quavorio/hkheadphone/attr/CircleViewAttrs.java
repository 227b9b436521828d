package com.quavorio.hkheadphone.attr;

import com.quavorio.hkheadphone.R;

/**
 * The styleable attribute arrays of the custom views, read by index in the order of
 * res/values/attrs.xml.
 */
public final class CircleViewAttrs {
    public static final int[] CIRCLE_VIEW = R.styleable.JblCircleView;
    public static final int[] shadow_layout = R.styleable.ShadowLayout;
    public static final int[] MyDragGridView = R.styleable.MyDragGridView;

    private CircleViewAttrs() {
    }
}
