/*
 * FrameLayout with no behaviour of its own; its three constructors pass their arguments unchanged,
 * so it lays out its children as a standard FrameLayout does.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * The container of the EQ name editor.
 */
public class KeyboardLayout extends FrameLayout {
    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
