/*
 * Base for the tutorial overlays shown over HomeActivity: it inflates the given layout in the
 * AppDialog style and keeps the activity and an item-checked listener for subclasses to use. It
 * also exposes the layout's root view. Subclasses override setListener to start their pages, and
 * override onButtonStatusChanged and onTutorialClosed to react to events; here those two hooks do
 * nothing.
 */
package com.quavorio.hkheadphone.tutorial;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.listener.OnItemCheckedListener;
import com.quavorio.hkheadphone.tutorial.eqpage.EqTutorialStepOne;
import com.quavorio.log.Logger;

public class BaseTutorialDialog extends Dialog {
    private static final String TAG = "a";

    public HomeActivity homeActivity;
    OnItemCheckedListener listener;
    private RelativeLayout rootLayout;

    public BaseTutorialDialog(HomeActivity activity, int layoutRes) {
        super(activity, R.style.AppDialog);
        setContentView(layoutRes);
        homeActivity = activity;
        // Runs after setContentView because the root is looked up in the layout just inflated.
        rootLayout = (RelativeLayout) findViewById(R.id.relative_layout_tutorial_dialog);
    }

    public OnItemCheckedListener getListener() {
        return listener;
    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    public void showEqTutorial() {
        Logger.log(TAG, "in showEqPage3");
        EqTutorialStepOne.show(homeActivity, this);
    }


    /**
     * Subclasses override this to react when a home-screen control changes state.
     */
    public void onButtonStatusChanged(final int which, boolean isOn) {
    }

    public void onTutorialClosed() {

    }

    public View getRootLayout() {
        return rootLayout;
    }
}
