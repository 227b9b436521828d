/*
 * Full-screen, focusable popup that lets the user pick one of two listening modes, ambient aware
 * or talk through, by tapping one of two icons. Each tap marks the tapped icon selected and clears
 * the other. It gives the chosen mode's texts one color and the other mode's texts another, then
 * reports the choice to an optional ModeChangeListener. Construction only inflates and wires the
 * views, so neither icon is selected until the first tap, and the close arrow dismisses the popup.
 */
package com.quavorio.hkheadphone.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.activity.HomeActivity;

public class AmbientTalkThroughPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Optional; while it is null, taps still update the icons and colors but no one is told.
     */
    private ModeChangeListener modeChangeListener;

    private ImageView ambientAwareIcon;
    private ImageView talkThroughIcon;
    private TextView ambientTitle;
    private TextView ambientDetail;
    private TextView talkTitle;
    private TextView talkDetail;
    private Activity activity;

    public AmbientTalkThroughPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        initView(activity);
    }

    /**
     * The selected mode's title and detail get gray_4C596B and the other mode's get
     * smart_audio_popup_text_color2, and showTalkThrough mirrors this exactly. The listener is
     * called on every tap, even when ambient aware was already selected.
     */
    private void showAmbientAware() {
        ambientAwareIcon.setSelected(true);
        talkThroughIcon.setSelected(false);
        ambientTitle.setTextColor(ContextCompat.getColor(HKApplication.getContext(), R.color.gray_4C596B));
        ambientDetail.setTextColor(ContextCompat.getColor(HKApplication.getContext(), R.color.gray_4C596B));
        talkTitle.setTextColor(ContextCompat.getColor(HKApplication.getContext(), R.color.smart_audio_popup_text_color2));
        talkDetail.setTextColor(ContextCompat.getColor(HKApplication.getContext(), R.color.smart_audio_popup_text_color2));
        if (modeChangeListener != null) {
            modeChangeListener.onModeChanged(true, false);
        }
    }

    private void showTalkThrough() {
        ambientAwareIcon.setSelected(false);
        talkThroughIcon.setSelected(true);
        ambientTitle.setTextColor(ContextCompat.getColor(HKApplication.getContext(), R.color.smart_audio_popup_text_color2));
        ambientDetail.setTextColor(ContextCompat.getColor(HKApplication.getContext(), R.color.smart_audio_popup_text_color2));
        talkTitle.setTextColor(ContextCompat.getColor(HKApplication.getContext(), R.color.gray_4C596B));
        talkDetail.setTextColor(ContextCompat.getColor(HKApplication.getContext(), R.color.gray_4C596B));
        if (modeChangeListener != null) {
            modeChangeListener.onModeChanged(false, true);
        }
    }

    /**
     * The icon and text fields must be filled here before any show method runs, since both show
     * methods use them directly. MATCH_PARENT width and height with a transparent background let
     * the inflated layout cover the window, and focusable lets the popup take key events such as
     * back.
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_sa, null, false);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.style_down_to_top);

        ambientAwareIcon = contentView.findViewById(R.id.iv_ambient_aware);
        talkThroughIcon = contentView.findViewById(R.id.iv_talk_through);
        ambientTitle = contentView.findViewById(R.id.daylight_ambient_tv_title);
        ambientDetail = contentView.findViewById(R.id.daylight_ambient_tv_detail);
        talkTitle = contentView.findViewById(R.id.talk_through_tv_title);
        talkDetail = contentView.findViewById(R.id.talk_through_tv_detail);

        ambientAwareIcon.setOnClickListener(this);
        talkThroughIcon.setOnClickListener(this);
        contentView.findViewById(R.id.aa_popup_close_arrow).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; a click from any other view falls through and does nothing.
        int i = view.getId();
        if (i == R.id.aa_popup_close_arrow) {
            // Dismisses only while showing, so a tap that arrives after the popup is gone has no
            // effect.
            if (this.isShowing()) {
                this.dismiss();
                checkHomeActivity();
            }
        } else if (i == R.id.iv_ambient_aware) {
            showAmbientAware();
        } else if (i == R.id.iv_talk_through) {
            showTalkThrough();
        }
    }

    private void checkHomeActivity() {
        if (activity instanceof HomeActivity) {

        } else {

        }
    }

    public void setModeChangeListener(ModeChangeListener modeChangeListener) {
        this.modeChangeListener = modeChangeListener;
    }

    /**
     * Exactly one argument is true on each call: (true, false) for ambient aware and (false, true)
     * for talk through.
     */
    public interface ModeChangeListener {
        void onModeChanged(boolean isAmbientAware, boolean isTalkThrough);
    }
}
