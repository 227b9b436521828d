/*
 * Final step of the equalizer walkthrough, reached from the add button in step three. It hides the
 * add-setting overlay and switches the lower tip to the sixth tutorial text. It then opens the
 * equalizer edit dialog through the activity's settings manager, when there is one, and then shows
 * the EqualizerTutorialHelper built on the same dialog.
 */
package com.quavorio.hkheadphone.tutorial.eqpage;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.fragment.EqSettingUiManager;
import com.quavorio.hkheadphone.tutorial.TutorialViews;
import com.quavorio.hkheadphone.tutorial.EqualizerTutorialHelper;

/**
 * 
 * The eq tutorial step Four
 * 
 */

public class EqTutorialStepFour
{
    private static final String TAG = "d";

    public static void show(final HomeActivity activity, final Dialog dialog)
    {
        EqualizerTutorialHelper helper = new EqualizerTutorialHelper(dialog, activity);
        RelativeLayout eqAddSettingLayout = (RelativeLayout) dialog.findViewById(R.id.eqAddLayout);

        eqAddSettingLayout.setVisibility(View.GONE);

        TutorialViews.setTipVisible(dialog, 0, false);
        TutorialViews.setTipVisible(dialog, 1, true);
        TutorialViews.setTipText(dialog, 1, activity.getString(R.string.tutorial_tips_six));

        EqSettingUiManager eqSettingUiManager = activity.getEqSettingUiManager();
        // The activity may have no settings manager yet. In that case the edit dialog is skipped,
        // but the helper is still shown.
        if (eqSettingUiManager != null)
        {
            eqSettingUiManager.showEditDialog(true, false);
        }
        helper.show();
    }

}
