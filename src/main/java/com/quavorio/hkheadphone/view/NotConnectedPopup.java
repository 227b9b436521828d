/*
 * Full-screen popup shown when no headphone is connected, whose tip text names the saved device
 * and offers two ways out. Building it inflates the layout, wires both clickable views to onClick
 * and fills in the tip from default preferences. The Bluetooth button opens the system Bluetooth
 * settings screen and leaves the popup showing, while the keep-using text dismisses it.
 */
package com.quavorio.hkheadphone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.prefs.PrefsUtil;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;

/**
 * "not connected" tips popup
 */
public class NotConnectedPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Kept so onClick can launch the settings screen from the context that built the popup.
     */
    private Context context;

    public NotConnectedPopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_not_connected, null, false);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.style_down_to_top);
        contentView.findViewById(R.id.button_not_connected_popup_go_to_bluetooth).setOnClickListener(this);
        contentView.findViewById(R.id.text_view_not_connected_popup_keep_using).setOnClickListener(this);
        // show the saved device name on the screen, falling back to "FLY ANC"
        defaultDeviceName(context, contentView);
    }

    @SuppressLint("SetTextI18n")
    private void defaultDeviceName(Context context, View contentView) {
        TextView textView = contentView.findViewById(R.id.text_view_tips);
        // The name is read through the application context, so it does not depend on which context
        // built the popup. The tip pattern comes from the passed context's resources, and the name
        // is its single format argument.
        String deviceName =  PrefsUtil.getDefaultString("key_device_name", HKApplication.getContext(), "FLY ANC");
        String tips = String.format(context.getString(R.string.not_connected_content), deviceName);
        textView.setText(tips);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only starts the settings activity and does not dismiss, so the popup is still there when
        // the user returns.
        if (i == R.id.button_not_connected_popup_go_to_bluetooth) {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            context.startActivity(intent);
        } else if (i == R.id.text_view_not_connected_popup_keep_using) {
            dismiss();
        }
    }
}
