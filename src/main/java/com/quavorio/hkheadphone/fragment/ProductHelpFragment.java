/*
 * Help menu for the product, with entries for the tutorial, a FAQ or user manual, and back. The
 * device name read from preferences at creation decides the label and target of the second entry.
 * Names that AppUtils.isFlyTwsCn accepts get a "user manual" label and a web view of the
 * configured manual URL; others get the FAQ label and FaqFragment. Each click first passes
 * FastClickHelper, so a tap that comes too soon is dropped.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.faq.FaqFragment;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.FastClickHelper;
import com.quavorio.log.Logger;

import app.prefs.PrefsUtil;

public class ProductHelpFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "v";

    private String deviceName;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_product_help, container, false);

        rootView.findViewById(R.id.image_view_back).setOnClickListener(this);
        rootView.findViewById(R.id.linear_layout_product_tutorial).setOnClickListener(this);
        rootView.findViewById(R.id.linear_layout_user_manual).setOnClickListener(this);

        // Falls back to "FLY ANC" when no name is stored; the value is kept for onClick.
        deviceName = PrefsUtil.getDefaultString("key_device_name", getActivity(), "FLY ANC");
        Logger.d(TAG, "deviceName:" + deviceName);

        TextView faqTextView = rootView.findViewById(R.id.textViewFaqOne);
        if (AppUtils.isFlyTwsCn(deviceName)) {
            faqTextView.setText(getString(R.string.user_manual));
        } else {
            faqTextView.setText(getString(R.string.faq));
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.linear_layout_product_tutorial:

                // Returning, not breaking, skips the rest of the handler for a tap that comes too
                // soon after the last one.
                if (FastClickHelper.isFastClick()) {
                    return;
                }

                // Both flags are written before onBackPressed, so they are already stored when the
                // previous screen is shown again.
                AppUtils.markTutorialsShown(getActivity());
                AppUtils.setProductHelpClicked(getActivity(), true);
                getActivity().onBackPressed();

                break;
            case R.id.linear_layout_user_manual:
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                if (AppUtils.isFlyTwsCn(deviceName)) {
                    // The manual's URL is read from the userManual field of the config
                    // for this device name.
                    String url = ProductConfig.getByKey(deviceName).userManual;
                    showFragment(new WebViewFragment(url), 2);
                } else {
                    showFragment(new FaqFragment(), 2);
                }
                break;
            case R.id.image_view_back:
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
