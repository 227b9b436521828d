/*
 * Shows a two-way smart-button choice, noise cancelling or ambient aware, marking the chosen row
 * with the selected icon and hiding the other row's mark. The marks change from two directions: a
 * CMD_SMART_BUTTON command arriving through onCommand, and taps on either row. A tap also reports
 * the choice, with the default device name, through FirebaseReporter. Both paths set the same pair
 * of ImageViews, so whichever runs last decides what is shown.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;

public class SmartButtonFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "x";
    /**
     * Set only in onCreateView, and the handlers below use them without a null check, so both
     * onCommand and onClick require the view to have been created.
     */
    private ImageView noiseCheck;
    private ImageView ambientCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_smart_button, container, false);
        RelativeLayout aware = (RelativeLayout) rootView.findViewById(R.id.relative_layout_smart_button_ambient_aware);
        RelativeLayout noise = (RelativeLayout) rootView.findViewById(R.id.relative_layout_smart_button_noise_cancelling);
        noiseCheck = (ImageView) rootView.findViewById(R.id.iv_check_noiseCancelling);
        ambientCheck = (ImageView) rootView.findViewById(R.id.iv_check_ambient);
        rootView.findViewById(R.id.image_view_back).setOnClickListener(this);
        aware.setOnClickListener(this);
        noise.setOnClickListener(this);
        return rootView;
    }


    @Override
    public void onCommand(CommandCode event, Object... params) {
        super.onCommand(event, params);
        switch (event) {
            case CMD_SMART_BUTTON:
                // Null or empty params leave the marks as they are. Otherwise params[0] is cast to
                // boolean, so it must be a non-null Boolean: true selects noise cancelling and
                // false selects ambient aware.
                if (params != null && params.length > 0) {
                    boolean onOff = (boolean) params[0];
                    if (onOff) {
                        noiseCheck.setVisibility(View.VISIBLE);
                        noiseCheck.setImageResource(R.mipmap.button_icon_selected);
                        ambientCheck.setVisibility(View.GONE);
                    } else {
                        noiseCheck.setVisibility(View.GONE);
                        ambientCheck.setVisibility(View.VISIBLE);
                        ambientCheck.setImageResource(R.mipmap.button_icon_selected);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseReporter.reportScreen(getActivity(), "Programmable smart button");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_view_back:
                // Leaves the screen through the activity's back handling rather than a fragment
                // transaction.
                getActivity().onBackPressed();
                break;
            case R.id.relative_layout_smart_button_ambient_aware:
                noiseCheck.setVisibility(View.GONE);
                ambientCheck.setVisibility(View.VISIBLE);
                ambientCheck.setImageResource(R.mipmap.button_icon_selected);
                // The label string and the screen name go to analytics along with the default
                // device name.
                FirebaseReporter.reportSmartButtonChange(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "ambient aware", getActivity(), "Programmable smart button");
                break;
            case R.id.relative_layout_smart_button_noise_cancelling:
                noiseCheck.setVisibility(View.VISIBLE);
                noiseCheck.setImageResource(R.mipmap.button_icon_selected);
                ambientCheck.setVisibility(View.GONE);
                FirebaseReporter.reportSmartButtonChange(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "noise cancellation", getActivity(), "Programmable smart button");
                break;
            default:
                break;
        }
    }
}
