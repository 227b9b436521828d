/*
 * Builds the home page of the tutorial dialog around the noise-cancelling state of the connected
 * headphones. The device status chooses the image, the checkbox state and the tip text, and the
 * top offset returned for the image positions the tip. Tapping the checkbox swaps the image and
 * tip and reports the new state to the dialog's listener. onButtonStatusChanged lets outside
 * changes update the checkbox and tip without that report. The next button records the dashboard
 * tutorial as shown and moves on to the equalizer tutorial.
 */
package com.quavorio.hkheadphone.tutorial.home;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import app.prefs.PrefsUtil;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.tutorial.BaseTutorialDialog;
import com.quavorio.hkheadphone.tutorial.TutorialViews;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.log.Logger;

/**
 * 
 * The app guide feature
 * 
 */

public class HomeTutorial
{
    private static final String TAG = "a";
    
    public static void show(final HomeActivity homeActivity, final BaseTutorialDialog tutorial)
    {
        TutorialViews.setBackgroundColor(homeActivity, tutorial, R.color.black_alpha_dc);
        
        TutorialViews.initViews(homeActivity, tutorial);
        if (PrefsUtil.getBoolean("is_tutorial_dashboard_showed", homeActivity.getApplicationContext()))
        {
            TutorialViews.setSkipButtonVisible(tutorial, true);
        }
        TutorialViews.setTalkThroughVisible(tutorial, true);
        // The returned offset is used below to place tip one, so this call has to come before the
        // margin is computed.
        int topOffset = TutorialViews.setTutorialImage(homeActivity, tutorial,
                BesConnectionManager.getInstance().getDeviceStatus().isAncOn() ? R.mipmap.hk_aa_tut : R.mipmap.hk_none_tut);
        TutorialViews.setSkipButtonVisible(tutorial, true);
        TutorialViews.setSkipButtonListener(homeActivity, tutorial);
        TutorialViews.setAmbientVisible(tutorial, false);
        
        final CheckBox checkBox = (CheckBox) tutorial.findViewById(R.id.check_box_tutorial_a);
        TextView textViewTips0 = (TextView) tutorial.findViewById(R.id.text_view_tutorial_a);
        textViewTips0.setText(R.string.text_noise_canceling);
        // The checkbox and the first tip text start from the same ANC flag that chose the image
        // above.
        if (BesConnectionManager.getInstance().getDeviceStatus().isAncOn())
        {
            checkBox.setChecked(true);
            TutorialViews.setTipText(tutorial, 0, homeActivity.getString(R.string.tutorial_anc_on_tips));
        }
        else
        {
            checkBox.setChecked(false);
            TutorialViews.setTipText(tutorial, 0, homeActivity.getString(R.string.tutorial_anc_off_tips));
        }

        View tutorialTipsOne=(TextView) tutorial.findViewById(R.id.tutorialTips1);
        LayoutParams layoutParams= (LayoutParams) tutorialTipsOne.getLayoutParams();
        // The tip's top margin is the image offset minus 50 dp converted to pixels. For example,
        // an offset of 600 px with a 50 dp conversion of 100 px gives a margin of 500 px.
        layoutParams.topMargin=topOffset- LanguageDisplayUtils.dpToPx(homeActivity,50.0F);
        tutorialTipsOne.setLayoutParams(layoutParams);
        
        checkBox.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // By the time onClick runs, the checkbox has already toggled, so isChecked gives
                // the new state. The tip is then repositioned with a 20 dp gap instead of the 50
                // dp margin used at start.
                if (checkBox.isChecked())
                {
                    TutorialViews.setTipText(tutorial, 0, homeActivity.getString(R.string.tutorial_anc_on_tips));
                    int topOffset = TutorialViews.setTutorialImage(homeActivity, tutorial, R.mipmap.hk_aa_tut);
                    TutorialViews.positionTip(homeActivity, 0, tutorial, topOffset-LanguageDisplayUtils.dpToPx(homeActivity, 20.0F));
                }
                else
                {
                    TutorialViews.setTipText(tutorial, 0, homeActivity.getString(R.string.tutorial_anc_off_tips));
                    int topOffset = TutorialViews.setTutorialImage(homeActivity, tutorial, R.mipmap.hk_none_tut);
                    TutorialViews.positionTip(homeActivity, 0, tutorial, topOffset-LanguageDisplayUtils.dpToPx(homeActivity, 20.0F));
                }
                // Only user taps reach this call. setChecked in onButtonStatusChanged does not
                // fire a click listener, so a state pushed in from outside is not reported back to
                // the listener.
                tutorial.getListener().onItemChecked(0, checkBox.isChecked());
            }
        });
        
        TutorialViews.setTipVisible(tutorial, 0, true);
        
        TutorialViews.setNextButtonListener(tutorial, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Logger.debug(TAG, "next button clicked");
                // Marks the dashboard tutorial as shown before handing the dialog to the equalizer
                // tutorial.
                PrefsUtil.putBoolean("is_tutorial_dashboard_showed", true, homeActivity.getApplicationContext());
                tutorial.showEqTutorial();
            }
        });
        TutorialViews.setNextButtonVisible(tutorial, true);
    }
    
    public static void onButtonStatusChanged(HomeActivity homeActivity, Dialog tutorial, int which, boolean isOn)
    {
        CompoundButton checkBox = (CheckBox) tutorial.findViewById(R.id.check_box_tutorial_a);
        
        Logger.debug(TAG, "onButtonStatusChanged which: " + which + ", isOn: " + isOn);
        
        // Only index 0 is acted on. Any other which value leaves the checkbox and tip unchanged.
        if (which == 0)
        {
            checkBox.setChecked(isOn);
            if (isOn)
            {
                TutorialViews.setTipText(tutorial, 0, homeActivity.getString(R.string.tutorial_anc_on_tips));
            }
            else
            {
                TutorialViews.setTipText(tutorial, 0, homeActivity.getString(R.string.tutorial_anc_off_tips));
            }
        }
    }
    
}
