/*
 * Third step of the equalizer walkthrough, entered from step two by a swipe or a tap on the eq
 * bar. It asks the activity to show its equalizer settings and hides the step-two bar, button and
 * arrows. It then shows the add-setting layout with the fifth tip and calls EqTutorialStepFour
 * when the add button is tapped.
 */
package com.quavorio.hkheadphone.tutorial.eqpage;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.prefs.PrefsUtil;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.tutorial.TutorialViews;
import com.quavorio.hkheadphone.view.AppImageView;

/**
 * 
 * The eq tutorial step Three
 * 
 */

public class EqTutorialStepThree
{
    private static final String TAG = "c";

    public static void show(final HomeActivity activity, final Dialog dialog)
    {

        // Skip button visibility is set both ways here: shown when the eq tutorial pref is true,
        // hidden otherwise. This way it does not depend on what the earlier step left behind.
        TutorialViews.initViews(activity, dialog);
        if (PrefsUtil.getBoolean("is_tutorial_eq_showed", activity.getApplicationContext()))
        {
            TutorialViews.setSkipButtonVisible(dialog, true);
        }
        else
        {
            TutorialViews.setSkipButtonVisible(dialog, false);
        }
        RelativeLayout eqSettingLayout = (RelativeLayout) dialog.findViewById(R.id.eqBarLayout);
        final Button eqSettingButton = (Button) dialog.findViewById(R.id.eqBarButton);
        final AppImageView mTripleUpArrows = (AppImageView) dialog.findViewById(R.id.eq_tutorial_triple_up_arrows_img);
        RelativeLayout eqAddSettingLayout = (RelativeLayout) dialog.findViewById(R.id.eqAddLayout);
        Button eqAddSettingButton = (Button) dialog.findViewById(R.id.eqAddButton);

        activity.showEqSettings();

        eqSettingButton.setVisibility(View.GONE);
        // Step two attached an animation to the arrows. It is cleared as well as hidden so it no
        // longer runs on the view.
        mTripleUpArrows.clearAnimation();
        mTripleUpArrows.setVisibility(View.GONE);
        eqSettingLayout.setVisibility(View.GONE);

        TutorialViews.setTipVisible(dialog, 0, false);
        TutorialViews.setTipVisible(dialog, 1, true);
        TutorialViews.setTipText(dialog, 1, activity.getString(R.string.tutorial_tips_five));

        mTripleUpArrows.setVisibility(View.GONE);
        eqAddSettingLayout.setVisibility(View.VISIBLE);
        RelativeLayout mid_controlPopRelativeLayout = (RelativeLayout) dialog.findViewById(R.id.relativeLayoutControlPop);
        // The control pop layout may not be found in the dialog, so it is hidden only when the
        // lookup returns a view.
        if (mid_controlPopRelativeLayout != null)
            mid_controlPopRelativeLayout.setVisibility(View.GONE);
        eqAddSettingButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (v.getId() == R.id.eqAddButton)
                {
                    EqTutorialStepFour.show(activity, dialog);
                }
            }
        });
    }

}
