/*
 * First step of the equalizer walkthrough. It dims the shared tutorial dialog, shows a single
 * lower tip and the equalizer name button inside its circle, and waits for a tap on that circle to
 * call EqTutorialStepTwo with the same activity and dialog. The next button is hidden, so progress
 * comes from the circle rather than from the next button.
 */
package com.quavorio.hkheadphone.tutorial.eqpage;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prefs.PrefsUtil;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.tutorial.TutorialViews;
import com.quavorio.log.Logger;

/**
 * 
 * The app guide feature
 * 
 */

public class EqTutorialStepOne
{
    private static final String TAG = "a";
    
    public static void show(final HomeActivity activity, final Dialog dialog)
    {
        Logger.debug(TAG, "show eq page 1");
        
        TutorialViews.setBackgroundColor(activity, dialog, R.color.black_alpha_88);
        
        TutorialViews.initViews(activity, dialog);
        // The skip button is only turned on when the eq tutorial pref is already true. Nothing
        // here turns it off, so otherwise it keeps whatever state it already had.
        if (PrefsUtil.getBoolean("is_tutorial_eq_showed", activity.getApplicationContext()))
        {
            TutorialViews.setSkipButtonVisible(dialog, true);
        }
        TutorialViews.setTalkThroughVisible(dialog, false);
        TutorialViews.setTipVisible(dialog, 0, false);
        TutorialViews.setTipVisible(dialog, 1, true);
        TutorialViews.setTipText(dialog, 1, activity.getString(R.string.tutorial_tips_three));
        TutorialViews.setNextButtonVisible(dialog, false);
        
        // Both middle layouts are hidden so they do not show alongside the equalizer name button
        // and its circle.
        RelativeLayout layoutMid = (RelativeLayout) dialog.findViewById(R.id.relative_layout_tutorial_a);
        layoutMid.setVisibility(View.GONE);
        RelativeLayout layoutMidToMove = (RelativeLayout) dialog.findViewById(R.id.relative_layout_tutorial_b);
        layoutMidToMove.setVisibility(View.GONE);
        TextView eqButton = (TextView) dialog.findViewById(R.id.eqNameButton);
        eqButton.setVisibility(View.VISIBLE);
        eqButton.setText(R.string.title_eq);
        RelativeLayout layoutEqName = (RelativeLayout) dialog.findViewById(R.id.relative_layout_eq_name_circle);
        layoutEqName.setVisibility(View.VISIBLE);
        layoutEqName.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is attached only to the circle layout, so a tap on it passes this
                // id check and hands the same activity and dialog to step two.
                if (v.getId() == R.id.relative_layout_eq_name_circle)
                {
                    EqTutorialStepTwo.show(activity, dialog);
                }
            }
        });
    }
    
}
