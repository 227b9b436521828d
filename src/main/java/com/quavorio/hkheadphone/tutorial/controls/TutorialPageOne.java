/*
 * Shows the first page of the controls tutorial inside the shared dialog and lines its highlight
 * up with a view in the home activity. The skip button gets its listener on every call but is made
 * visible only when the default preference is_tutorial_tws_showed is true. The highlight layout is
 * moved to that view's screen position, and the hint text sits 100 dp above it. Both the Next text
 * view and the checkbox dismiss the dialog and then open the controls screen with a flag asking it
 * to run its own tutorial.
 */
package com.quavorio.hkheadphone.tutorial.controls;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.controls.ControlsFragment;
import com.quavorio.hkheadphone.tutorial.TutorialViews;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;

import app.prefs.PrefsUtil;

public class TutorialPageOne {

    public static void show(final HomeActivity activity, final Dialog dialog) {
        TutorialViews.setSkipButtonListener(activity, dialog);

        if(PrefsUtil.getDefaultBoolean("is_tutorial_tws_showed", activity.getApplicationContext())) {
            TutorialViews.setSkipButtonVisible(dialog, true);
        }

        RelativeLayout rlPageZero = dialog.findViewById(R.id.rlPageZero);
        rlPageZero.setVisibility(View.GONE);
        RelativeLayout rlPageOne = dialog.findViewById(R.id.rlPageOne);
        rlPageOne.setVisibility(View.VISIBLE);
        final View rlControls = dialog.findViewById(R.id.rlControls);
        rlControls.setVisibility(View.VISIBLE);
        final CheckBox checkBox = dialog.findViewById(R.id.check_box_button_controls);
        final TextView textViewHintPageOne = dialog.findViewById(R.id.textViewHintPageOne);

        int[] location = new int[2];
        int x;
        int y;
        View txtHandPic = activity.findViewById(R.id.relative_layout_home_a);
        // getLocationOnScreen gives absolute screen coordinates, and the status bar height is
        // subtracted from y. For example, a screen y of 500 with a 75 px bar places the overlay at
        // 425. If this runs before the activity view is laid out, both values come back as 0.
        txtHandPic.getLocationOnScreen(location);
        x = location[0];
        y = location[1] - LanguageDisplayUtils.getStatusBarHeight(activity);

        rlControls.setX(x);
        rlControls.setY(y);

        textViewHintPageOne.setVisibility(View.VISIBLE);
        textViewHintPageOne.setText(activity.getResources().getString(R.string.live300_controls_guide));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)(textViewHintPageOne.getLayoutParams());
        // The hint's top margin comes from the same y, so the hint follows the overlay. An overlay
        // near the top of the screen gives a negative margin.
        layoutParams.topMargin = y - LanguageDisplayUtils.dpToPx(activity, 100);
        textViewHintPageOne.setLayoutParams(layoutParams);


        TextView textViewNextPageChange = dialog.findViewById(R.id.textViewNext);
        textViewNextPageChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openControls(activity);
            }
        });

        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openControls(activity);
            }
        });
    }

    /**
     * Builds a new ControlsFragment on each call and puts is_need_show_control_tutorial as true
     * into its arguments before handing it to the activity.
     */
    private static void openControls(final HomeActivity activity){
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_need_show_control_tutorial",true);
        ControlsFragment controlsFragment = new ControlsFragment(activity);
        controlsFragment.setArguments(bundle);
        activity.showFragment(controlsFragment,3);
    }
}
