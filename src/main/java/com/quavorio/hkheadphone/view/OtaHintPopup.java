/*
 * Full-screen popup asking whether to install an update, which hands both answers to the
 * OnLoadListener given at construction.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.listener.OnLoadListener;

/**
 * Check if update tips popup
 */
public class OtaHintPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Must be non-null by the time a button is tapped, since onClick calls it directly.
     */
    private OnLoadListener listener;
    private Context context;

    public OtaHintPopup(Context context, OnLoadListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_ota_hint, null, false);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.style_down_to_top);
        contentView.findViewById(R.id.installButton).setOnClickListener(this);
        contentView.findViewById(R.id.notNowButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Install forwards to onLoadEnd and not-now forwards to onLoadStart. Neither branch
        // dismisses the popup itself.
        switch (view.getId()) {
            case R.id.installButton:
                listener.onLoadEnd();
                break;
            case R.id.notNowButton:
                listener.onLoadStart();
                break;
            default:
                break;
        }
    }
}
