/*
 * Second pairing page. When the model name contains FLY TWS it swaps in the manual-pairing
 * picture, title and text, and otherwise keeps the layout's own content. Its main button either
 * pushes another instance of this page (FLY TWS with a host) or reports the screen and opens the
 * phone's Bluetooth settings. Back and close go through the host activity, and close casts it to
 * FindMyProductsActivity.
 */
package com.quavorio.hkheadphone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.FindMyProductsActivity;

public class HowToPairNextFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "j";

    private String deviceModelName;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_how_to_pair_next, container, false);
        rootView.findViewById(R.id.text_view_how_to_pair_next_go_bt_settings).setOnClickListener(this);
        rootView.findViewById(R.id.image_view_how_to_pair_next_back).setOnClickListener(this);
        rootView.findViewById(R.id.image_view_how_to_pair_next_close).setOnClickListener(this);

        if (getArguments() != null) {
            // Reads the same key that HowToPairFragment.showNextPage writes.
            deviceModelName = getArguments().getString("DEVICE MODEL NAME");
            if (deviceModelName.toUpperCase().contains("FLY TWS")) {
                ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
                imageView.setImageResource(R.mipmap.outline_flytws_manual);
                TextView titleTextView = rootView.findViewById(R.id.titleTextView);
                titleTextView.setText(R.string.fly_tws_pairing_mode_manual);
                TextView textView = rootView.findViewById(R.id.textView);
                textView.setText(R.string.fly_tws_pairing_mode_manual_instruction);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (activityHost != null)
            FirebaseReporter.reportScreen(activityHost.getActivity(), "How to pair next");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.text_view_how_to_pair_next_go_bt_settings:
                try {
                    // The new instance gets no arguments, so its name stays null: it shows the
                    // layout's own content, and its button leads to the Bluetooth settings.
                    if (!TextUtils.isEmpty(deviceModelName) && activityHost != null && deviceModelName.toUpperCase().contains("FLY TWS")) {
                        BaseFragment nextFragment = new HowToPairNextFragment();
                        nextFragment.setActivityHost(activityHost);
                        ((FindMyProductsActivity) activityHost.getActivity()).showNextFragment(nextFragment, 2);
                    } else {
                        FirebaseReporter.reportScreen(getActivity(), "Phone's Bt settings");
                        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        // FLAG_ACTIVITY_NEW_TASK starts the Settings screen in a task of its own.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.image_view_how_to_pair_next_back:
                try {
                    if (activityHost != null)
                        activityHost.getActivity().onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.image_view_how_to_pair_next_close:
                if (activityHost != null)
                    ((FindMyProductsActivity) activityHost.getActivity()).closePage();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
