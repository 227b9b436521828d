/*
 * First page of the pairing guide in the find-products flow; its tips, instruction text and
 * outline picture depend on the model name passed in the arguments. onCreateView binds the views
 * and wires the clicks, then calls updateDeviceInfo to fill them in. The next button and the
 * instruction-2 text both open HowToPairNextFragment through FindMyProductsActivity, but only the
 * instruction-2 path passes the model name on. The video link opens a web view, and back and close
 * go through the host activity.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.FindMyProductsActivity;
import com.quavorio.log.Logger;

public class HowToPairFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "i";

    private ImageView outlineImage;
    private TextView tipsText, instructionText, videoLinkText;
    /**
     * Set in updateDeviceInfo from the arguments; stays null without a host, arguments or name,
     * and showNextPage then passes null on.
     */
    private String deviceModelName;


    private void showNextPage() {
        BaseFragment nextFragment = new HowToPairNextFragment();
        nextFragment.setActivityHost(activityHost);

        // pass the model name on to the manual pairing page
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE MODEL NAME", deviceModelName);
        nextFragment.setArguments(bundle);

        FindMyProductsActivity.getInstance().showNextFragment(nextFragment, 2);

    }

    private void updateDeviceInfo() {
        // Without a host or arguments the views keep the layout's own content.
        if (activityHost == null)
            return;
        if (getArguments() == null)
            return;
        deviceModelName = getArguments().getString("DEVICE MODEL NAME");
        if (deviceModelName == null) {
            Logger.d(TAG, "init image view, device mode name is null");
            return;
        }
        // The check is case-insensitive, so "Fly Anc" matches too. Any other non-null name takes
        // the else branch, which shows videoLinkText and makes it open showNextPage.
        if (deviceModelName.toUpperCase().contains("FLY ANC")) {
            tipsText.setText(R.string.how_to_pair_tips_zero);
            instructionText.setText(getString(R.string.how_to_pair_lives));
            outlineImage.setImageDrawable(ContextCompat.getDrawable(activityHost.getActivity(), R.mipmap.outline_fly_anc));
            // For FLY ANC this text is hidden and gets no click listener.
            videoLinkText.setVisibility(View.GONE);
        } else {
            tipsText.setText(R.string.how_to_pair_tips_zero);
            instructionText.setText(getString(R.string.fly_tws_pairing_mode_instruction));
            outlineImage.setImageDrawable(ContextCompat.getDrawable(activityHost.getActivity(), R.mipmap.outline_flytws_auto));
            videoLinkText.setVisibility(View.VISIBLE);
            videoLinkText.setOnClickListener(this);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_how_to_pair, container, false);
        outlineImage = rootView.findViewById(R.id.image_view_htp);
        rootView.findViewById(R.id.text_view_how_to_pair_next).setOnClickListener(this);
        tipsText = rootView.findViewById(R.id.text_view_how_to_pair_instruction_0);
        instructionText = rootView.findViewById(R.id.text_view_how_to_pair_instruction_1);
        videoLinkText = rootView.findViewById(R.id.text_view_how_to_pair_instruction_2);
        rootView.findViewById(R.id.image_view_how_to_pair_back).setOnClickListener(this);
        rootView.findViewById(R.id.image_view_how_to_pair_close).setOnClickListener(this);

        TextView videolinkView = rootView.findViewById(R.id.text_view_video_link);
        // Underlined through the text paint, so the whole text appears as a link.
        videolinkView.getPaint().setUnderlineText(true);
        videolinkView.setOnClickListener(this);

        updateDeviceInfo();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (activityHost != null)
            FirebaseReporter.reportScreen(activityHost.getActivity(), "How to pair");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.text_view_how_to_pair_next:
                // Unlike showNextPage, this path sets no arguments, so the next page keeps its
                // layout's own content.
                BaseFragment nextFragment = new HowToPairNextFragment();
                nextFragment.setActivityHost(activityHost);
                FindMyProductsActivity.getInstance().showNextFragment(nextFragment, 2);
                break;
            case R.id.text_view_how_to_pair_instruction_2:
                showNextPage();
                break;
            case R.id.image_view_how_to_pair_back:
                if (activityHost != null)
                    activityHost.getActivity().onBackPressed();
                break;
            case R.id.image_view_how_to_pair_close:
                // The cast expects the host activity to be a FindMyProductsActivity.
                if (activityHost != null)
                    ((FindMyProductsActivity) activityHost.getActivity()).closePage();
                break;
            case R.id.text_view_video_link:
                // Opens the video in a WebViewFragment through the same showNextFragment call as
                // the other pages here.
                FindMyProductsActivity.getInstance().showNextFragment(new WebViewFragment("https://www.youtube.com/embed/hbjG1lCTZio?iv_load_policy=3"), 2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
