/*
 * Button that replaces its typeface with the Poppins Regular font from the app's assets. Every
 * constructor calls applyFont after the superclass constructor, so buttons built in code and
 * buttons inflated from XML look alike.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A Button in the app's font, loaded from the assets as PoppinsRegularTextView does.
 */
public class AppButtonFont extends AppCompatButton {
    public AppButtonFont(Context context) {
        super(context);
        applyFont(context);
    }

    public AppButtonFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public AppButtonFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // A new Typeface is created from the asset each time a button is built. If the asset is
        // missing, createFromAsset throws, and the button's construction fails with it.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf"));
    }
}
