/*
 * Shows the second tutorial page: it hides pages zero and one and reveals the swipe-forward row at
 * vertical offset x. The row's text comes from the default preference
 * controls_swipe_left_forward_value, which defaults to None. The hint text is placed 120 dp above
 * the row. Tapping either the Next text view or the row itself calls the dismiss listener, and
 * nothing on this page changes the stored setting.
 */
package com.quavorio.hkheadphone.tutorial.controls;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.controls.ControlsDialog;
import com.quavorio.hkheadphone.tutorial.TwsControlsTutorialDialog.DismissListener;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;

import app.prefs.PrefsUtil;

public class TutorialPageTwo {
    public static void show(final HomeActivity activity, final Dialog dialog, final int x, final TextView textViewSwipeForwardResult, final ControlsDialog controlsDialog, final DismissListener dismissListener) {
        final TextView textViewHintPageTwo = dialog.findViewById(R.id.textViewHintPageTwo);

        RelativeLayout rlPageZero = dialog.findViewById(R.id.rlPageZero);
        rlPageZero.setVisibility(View.GONE);
        RelativeLayout rlPageOne = dialog.findViewById(R.id.rlPageOne);
        rlPageOne.setVisibility(View.GONE);
        RelativeLayout rlPageTwo = dialog.findViewById(R.id.rlPageTwo);
        rlPageTwo.setVisibility(View.VISIBLE);

        LinearLayout linearLayoutTutorialForward = dialog.findViewById(R.id.rlTutorialSwipeForward);
        linearLayoutTutorialForward.setVisibility(View.VISIBLE);

        TextView swipeForwardResult = dialog.findViewById(R.id.textViewSwipeForwardResult);
        String swipeForwardValue = PrefsUtil.getDefaultString("controls_swipe_left_forward_value", activity, "None");
        AppUtils.setControlsText(swipeForwardResult, swipeForwardValue);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)(linearLayoutTutorialForward.getLayoutParams());
        // x is used directly as the row's top margin in pixels.
        layoutParams.topMargin = x;
        linearLayoutTutorialForward.setLayoutParams(layoutParams);



        textViewHintPageTwo.setVisibility(View.VISIBLE);
        textViewHintPageTwo.setText(activity.getResources().getString(R.string.live300_controls_select));
        RelativeLayout.LayoutParams layoutParamsHint = (RelativeLayout.LayoutParams)(textViewHintPageTwo.getLayoutParams());
        // The hint offset is x minus 120 dp. For example, x of 600 at density 3 gives 600 - 360 =
        // 240 px. A small x makes the margin negative and pushes the hint above the layout's top.
        layoutParamsHint.topMargin = x - LanguageDisplayUtils.dpToPx(activity, 120);
        textViewHintPageTwo.setLayoutParams(layoutParamsHint);

        TextView textViewNextPageChange = dialog.findViewById(R.id.textViewNext);
        textViewNextPageChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing and the page stays shown.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        // The row is a second tap target with the same effect as Next.
        linearLayoutTutorialForward.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }
}
