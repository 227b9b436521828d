/*
 * A text view that, in each constructor, replaces its typeface with fonts/Poppins-Regular.ttf
 * loaded from the app's assets.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class PoppinsRegularTextView extends AppCompatTextView {
    public PoppinsRegularTextView(Context context) {
        super(context);
        applyFont(context);

    }

    private void applyFont(Context context) {
        // Loads a new Typeface from the asset on every construction; createFromAsset throws if the
        // file is missing.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        setTypeface(typeface);

    }

    public PoppinsRegularTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }
    public PoppinsRegularTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }
}
