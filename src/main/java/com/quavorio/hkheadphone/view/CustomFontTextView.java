/*
 * TextView with nothing of its own: its three constructors pass their arguments to
 * PoppinsRegularTextView, so whatever that class sets up is everything this one does.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TextView in the app's font (PoppinsRegularTextView).
 */
public class CustomFontTextView extends PoppinsRegularTextView {
    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
