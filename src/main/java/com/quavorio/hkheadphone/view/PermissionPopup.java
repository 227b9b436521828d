/*
 * Full-screen popup that explains why Bluetooth-related permissions are needed and leads the user
 * toward granting them. From Android 12 (API S) on, it replaces the layout's texts with
 * nearby-devices wording. Each of its three clickable views dismisses the popup first. After that,
 * the allow button uses a first-use flag in default preferences and the current permission state
 * to decide between asking for permissions through FindMyProductsActivity, opening location
 * settings and opening the app's settings page, and the detail text opens a web page in a browser.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.permissions.PermissionUtils;
import app.prefs.PrefsUtil;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.FindMyProductsActivity;
import com.quavorio.log.Logger;

// Bluetooth / nearby devices permission popup
public class PermissionPopup extends PopupWindow implements View.OnClickListener {

    private static final String TAG = "g";
    /**
     * Can be replaced through setContext. The allow branch casts it to FindMyProductsActivity, so
     * it must be that activity whenever that branch reaches a cast.
     */
    private Context context;
    private String message;
    private AppButton allowButton, useWithoutButton;
    private CustomFontTextView titleView, detailView;

    public PermissionPopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.permission_pop_up, null, false);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.style_down_to_top);
        allowButton = contentView.findViewById(R.id.buttonAllow);
        useWithoutButton = contentView.findViewById(R.id.buttonUseWithout);
        titleView = contentView.findViewById(R.id.fpTitle);
        detailView = contentView.findViewById(R.id.textDetail);
        allowButton.setOnClickListener(this);
        useWithoutButton.setOnClickListener(this);
        detailView.setOnClickListener(this);
        // Below S the texts stay as the layout defines them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            titleView.setText(R.string.nearby_devices_permission);
            detailView.setText(R.string.nearby_devices_permission_desc);
            allowButton.setText(R.string.allow);
            useWithoutButton.setText(R.string.proceed_without_allowing);
        }
    }

    /**
     * Overridden so that every dismissal, including those made in onClick, is logged.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Logger.d(TAG, "dismissed");
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.buttonAllow) {
            // The popup is already dismissed when the checks run. Any exception thrown afterwards,
            // such as a ClassCastException from the casts, is only logged, and the popup stays
            // closed.
            try {
                dismiss();
                // The flag defaults to true, so on first use the rationale check is skipped by
                // short-circuit and the flag is cleared before permissions are requested. Later
                // taps request again only when a rationale should be shown. Otherwise, with
                // permissions granted and location off, location settings open; with permissions
                // granted and location on, nothing more happens; without permissions, the app
                // settings page opens.
                if (PrefsUtil.getDefaultBooleanOrDefault("access_permission_first_time", true, context) ||
                        PermissionUtils.shouldShowRationale(false, (FindMyProductsActivity) context)) {
                    PrefsUtil.putDefaultBoolean("access_permission_first_time", false, context);
                    ((FindMyProductsActivity) context).requestAppPermissions();
                } else if (PermissionUtils.hasPermissions(false, context)) {
                    if (!PermissionUtils.isLocationEnabled(context)) {
                        PermissionUtils.openLocationSettings(context);
                    }
                } else {
                    PermissionUtils.openAppSettings(context);
                }
            } catch (Exception e) {
                Logger.e(TAG, "Exception:" + e.getLocalizedMessage());
            }

        } else if (i == R.id.buttonUseWithout) {
            dismiss();
        } else if (i == R.id.textDetail) {
            dismiss();
            Uri link = Uri.parse("https://developer.android.com/guide/topics/connectivity/bluetooth-le#permissions");
            Intent launchBrowser = new Intent();
            launchBrowser.setAction(Intent.ACTION_VIEW);
            launchBrowser.setData(link);
            context.startActivity(launchBrowser);
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Changes the context that later clicks use, while the views stay bound to the context that
     * inflated them.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
