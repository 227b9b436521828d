/*
 * A home-screen tutorial overlay that hands its steps to HomeTutorial. Setting the listener starts
 * the tutorial, and button state changes from the home screen are forwarded to HomeTutorial
 * together with this dialog.
 */
package com.quavorio.hkheadphone.tutorial;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.listener.OnItemCheckedListener;
import com.quavorio.hkheadphone.tutorial.home.HomeTutorial;

public class FlyTutorialDialog extends BaseTutorialDialog {
    public FlyTutorialDialog(HomeActivity activity) {
        super(activity, R.layout.dialog_tutorial_fly);
    }

    @Override
    public void setListener(OnItemCheckedListener listener) {
        super.setListener(listener);
        HomeTutorial.show(homeActivity, this);
    }


    @Override
    public void onButtonStatusChanged(int which, boolean isOn) {
        super.onButtonStatusChanged(which, isOn);
        HomeTutorial.onButtonStatusChanged(homeActivity, this, which, isOn);
    }
}
