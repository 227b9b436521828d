/*
 * Button that adds no behaviour of its own; each of its three constructors passes its arguments
 * unchanged to AppCompatButton, so it works the same whether built in code or inflated from XML.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A Button of the app's layouts.
 */
public class AppButton extends AppCompatButton {
    public AppButton(Context context) {
        super(context);
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
