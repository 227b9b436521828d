/*
 * Shows the third tutorial page, where the user picks what a forward swipe does: none, TalkThru or
 * ambient aware. The choice lives in the default preference controls_swipe_left_forward_value. It
 * is read on entry to highlight the current option and written again on every tap, so it persists
 * beyond the tutorial. A selection panel slides up from below. Each option tap recolours the three
 * options, toggles the hint and ear image, and reports the pick to Firebase. The close arrow hides
 * the panel and hands control back through the dismiss listener.
 */
package com.quavorio.hkheadphone.tutorial.controls;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.controls.ControlsDialog;
import com.quavorio.hkheadphone.controls.ControlsPopWindow;
import com.quavorio.hkheadphone.tutorial.TwsControlsTutorialDialog.DismissListener;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;

import listeningmode.ConnectedDevice;
import app.prefs.PrefsUtil;

public class TutorialPageThree {
    private Handler handler = new Handler();
    private ControlsPopWindow controlsPopWindow;
    private ConnectedDevice connectedDevice;

    public static void show(final HomeActivity activity, final Dialog dialog, final TextView textViewSwipeForwardResult, final ControlsDialog controlsDialog, final DismissListener dismissListener) {
        final TextView textViewHintPageThree = dialog.findViewById(R.id.textViewHintPageThree);
        final ImageView imageViewEarsPageThree = dialog.findViewById(R.id.imageViewEarsPageThree);

        TextView textViewNextPageChange = dialog.findViewById(R.id.textViewNext);
        // The Next text view is hidden here, so this page moves on through the close arrow rather
        // than through Next.
        textViewNextPageChange.setVisibility(View.GONE);

        RelativeLayout rlPageZero = dialog.findViewById(R.id.rlPageZero);
        rlPageZero.setVisibility(View.GONE);
        RelativeLayout rlPageOne = dialog.findViewById(R.id.rlPageOne);
        rlPageOne.setVisibility(View.GONE);
        RelativeLayout rlPageTwo = dialog.findViewById(R.id.rlPageTwo);
        rlPageTwo.setVisibility(View.GONE);
        RelativeLayout rlPageThree = dialog.findViewById(R.id.rlPageThree);
        rlPageThree.setVisibility(View.VISIBLE);
        // resources is captured as final because the click handlers use it after show has
        // returned.
        final Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        final RelativeLayout rlSelection = dialog.findViewById(R.id.rlSelection);
        TextView textViewTitle = dialog.findViewById(R.id.textPopupTitle);
        final TextView textViewSelectionOne = dialog.findViewById(R.id.textPopupSelectionOne);
        final TextView textViewSelectionTwo = dialog.findViewById(R.id.textPopupSelectionTwo);
        final TextView tvThree = dialog.findViewById(R.id.textPopupSelectionThree);
        final ImageView ivArrow = (ImageView) dialog.findViewById(R.id.aa_popup_close_arrow);
        // Falls back to "None" when nothing is stored, so a first run highlights None and shows no
        // hint or ear image.
        String swipeForwardValue = PrefsUtil.getDefaultString("controls_swipe_left_forward_value", activity, "None");

        textViewTitle.setText(R.string.swipe_forward);
        textViewSelectionOne.setText(R.string.none);
        textViewSelectionTwo.setText(R.string.talkthru);
        tvThree.setVisibility(View.VISIBLE);
        tvThree.setText(R.string.ambientAware);

        // The stored strings are matched exactly. A value that is none of the three highlights
        // nothing and leaves the hint and ear image as the layout set them. Only the chosen option
        // is coloured here; the other two keep their current colour.
        if (swipeForwardValue.equals("None")) {
            textViewSelectionOne.setTextColor(activity.getResources().getColor(R.color.orange));
            textViewHintPageThree.setVisibility(View.GONE);
            imageViewEarsPageThree.setVisibility(View.GONE);
        } else if (swipeForwardValue.equals("TalkThru")) {
            textViewSelectionTwo.setTextColor(activity.getResources().getColor(R.color.orange));
            textViewHintPageThree.setVisibility(View.VISIBLE);
            imageViewEarsPageThree.setVisibility(View.VISIBLE);
            imageViewEarsPageThree.setImageResource(R.mipmap.tutorial_image_ear_l_direction);
        } else if (swipeForwardValue.equals("ambient_aware")) {
            tvThree.setTextColor(activity.getResources().getColor(R.color.orange));
            textViewHintPageThree.setVisibility(View.VISIBLE);
            imageViewEarsPageThree.setVisibility(View.VISIBLE);
            imageViewEarsPageThree.setImageResource(R.mipmap.tutorial_image_ear_l_direction);
        }

        // Slides the panel in by animating its bottom margin from minus 260 dp to 0 over 200 ms.
        // At a density of 2, that starts at -520 px.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(-LanguageDisplayUtils.dpToPx(activity, 260), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the new margin back through setLayoutParams, which requests a
                // layout pass so the panel actually moves.
                int value = (int) valueAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlSelection.getLayoutParams();
                layoutParams.bottomMargin = value;
                rlSelection.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();

        textViewSelectionOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each option handler writes its own value and sets all three colours, so exactly
                // one option ends up orange. The hint and ear image are shown only for a choice
                // other than None.
                PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "None", activity);

                textViewSelectionOne.setTextColor(resources.getColor(R.color.orange));
                textViewSelectionTwo.setTextColor(resources.getColor(R.color.white));
                tvThree.setTextColor(resources.getColor(R.color.white));
                textViewHintPageThree.setVisibility(View.GONE);
                imageViewEarsPageThree.setVisibility(View.GONE);
                // The reported labels differ from the stored values: none, talk_thru and
                // ambient_aware go to Firebase, while None, TalkThru and ambient_aware are saved.
                FirebaseReporter.reportGestureLeft( HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "none");
            }
        });

        textViewSelectionTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "TalkThru", activity);

                textViewSelectionOne.setTextColor(resources.getColor(R.color.white));
                textViewSelectionTwo.setTextColor(resources.getColor(R.color.orange));
                tvThree.setTextColor(resources.getColor(R.color.white));
                textViewHintPageThree.setVisibility(View.VISIBLE);
                imageViewEarsPageThree.setVisibility(View.VISIBLE);
                // TalkThru and ambient aware show the same ear image, so the image does not tell
                // them apart.
                imageViewEarsPageThree.setImageResource(R.mipmap.tutorial_image_ear_l_direction);
                FirebaseReporter.reportGestureLeft( HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "talk_thru");
            }
        });

        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "ambient_aware", activity);

                textViewSelectionOne.setTextColor(resources.getColor(R.color.white));
                textViewSelectionTwo.setTextColor(resources.getColor(R.color.white));
                tvThree.setTextColor(resources.getColor(R.color.orange));
                textViewHintPageThree.setVisibility(View.VISIBLE);
                imageViewEarsPageThree.setVisibility(View.VISIBLE);
                imageViewEarsPageThree.setImageResource(R.mipmap.tutorial_image_ear_l_direction);
                FirebaseReporter.reportGestureLeft( HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "ambient_aware");
            }
        });

        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden before the listener runs, so it is already gone whatever the
                // listener does next.
                rlSelection.setVisibility(View.GONE);

                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

    }
}
