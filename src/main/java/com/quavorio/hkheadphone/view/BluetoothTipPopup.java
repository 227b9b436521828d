/*
 * Full-screen popup window that shows the popwindow_bt_tip layout and slides in with the
 * style_down_to_top animation. The constructor inflates the content and points both of its buttons
 * at onClick. The settings button opens the system Bluetooth settings through PermissionUtils,
 * using the activity kept in the field. Either button then closes the popup.
 */
package com.quavorio.hkheadphone.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.permissions.PermissionUtils;

import com.quavorio.hkheadphone.R;

/**
 * "Turn on Bluetooth" tip: a button to the system Bluetooth settings and a close arrow.
 */
public class BluetoothTipPopup extends PopupWindow implements View.OnClickListener {

    private Activity activity;

    public BluetoothTipPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_bt_tip, null, false);
        setContentView(contentView);
        // The transparent background lets the layout's own look show over the activity.
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives key events such as Back, which dismisses it.
        setFocusable(true);
        setAnimationStyle(R.style.style_down_to_top);
        contentView.findViewById(R.id.button_go_to_settings).setOnClickListener(this);
        contentView.findViewById(R.id.aa_popup_close_arrow).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_go_to_settings) {
            PermissionUtils.openBluetoothSettings(activity);
        }
        // Runs after either button, including after the settings screen has been opened.
        dismiss();
    }
}
