/*
 * Builds a debug screen of checkboxes that read and write flags in default preferences, plus
 * read-only text showing the Pinpoint endpoint id and a release number. onCreateView only inflates
 * the layout; the view-created callback then calls setupSettings, which finds each widget in the
 * inflated view and wires it. Each box receives its stored state before its listener is attached,
 * so restoring the state triggers no write or side effect.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permissions.PermissionUtils;
import app.prefs.PrefsUtil;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.pinpoint.PinpointDeviceTags;
import com.quavorio.hkheadphone.pinpoint.PinpointHelper;
import com.quavorio.hkheadphone.dialog.DialogHelper;
import com.quavorio.log.LogFileInfo;

public class DebugFragment extends BaseFragment {
    public static final String TAG = "d";
    public CheckBox openLogCheckBox;
    private void setupSettings(final View view) {
        // Toggling writes key_disable_ota_checking at once; nothing else is notified from here.
        final CheckBox disableOtaChecking = view.findViewById(R.id.radioButtonDisableOtaChecking);
        disableOtaChecking.setChecked(PrefsUtil.getDefaultBoolean("key_disable_ota_checking", getContext()));
        disableOtaChecking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsUtil.putDefaultBoolean("key_disable_ota_checking", isChecked, getContext());

            }
        });

        CheckBox crashlytics = view.findViewById(R.id.radio_button_use_release_ota_url);
        crashlytics.setChecked(PrefsUtil.getDefaultBoolean("key_use_release_url", getContext()));
        crashlytics.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsUtil.putDefaultBoolean("key_use_release_url", isChecked, getContext());
            }
        });

        final CheckBox testUser = view.findViewById(R.id.push_notification);
        testUser.setChecked(PrefsUtil.getDefaultBoolean("key_use_release_url", getContext()));
        // Toggling this box writes no preference; checking or unchecking it adds or removes the
        // Pinpoint test-user tag.
        testUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PinpointDeviceTags.addTestUser();
                } else {
                    PinpointDeviceTags.removeTestUser();
                }
            }
        });

        TextView mEndPointUuid = view.findViewById(R.id.endPointUuid);
        mEndPointUuid.setText(PinpointHelper.getInstance().getEndpointId());

        openLogCheckBox = view.findViewById(R.id.radio_button_open_log);
        // The label is the localized open-log text followed by whatever LogFileInfo.getInfo()
        // returns, rebuilt each time the view is set up.
        String  contentLog =  getString(R.string.open_log) + LogFileInfo.getInfo();
        openLogCheckBox.setText(contentLog);
        openLogCheckBox.setChecked(PrefsUtil.getDefaultBoolean("key_use_release_open_log", getContext()));
        openLogCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored first, then permissions are requested only when logging is
                // being turned on and they are missing; the toast appears on every change because
                // the flag takes effect only after the app restarts.
                PrefsUtil.putDefaultBoolean("key_use_release_open_log", isChecked, getContext());
                if(isChecked && !PermissionUtils.hasPermissions(false, HKApplication.getContext())){
                    PermissionUtils.requestPermissions(false, getActivity());
                }
                DialogHelper.showToast(getActivity(),"It will be work after kill and open app again!");
            }
        });

        TextView VersionInfoText = view.findViewById(R.id.versionInfoText);
        // The label is a fixed prefix followed by a hard-coded integer; no build data is read
        // here.
        StringBuilder builder = new StringBuilder();
        builder.append("Release Version:");
        builder.append(241015097);
        VersionInfoText.setText(builder.toString());
    }

    /**
     * setupSettings needs the inflated view, so it runs here, after onCreateView has returned it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSettings(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.debug_fragment, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
