/*
 * Picks the home tutorial dialog from the device name: the TWS controls tutorial when
 * AppUtils.isFlyTws accepts the name, otherwise FlyTutorialDialog.
 */
package com.quavorio.hkheadphone.tutorial;

import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.utils.AppUtils;

public class TutorialFactory {
    public static final String TAG = "i";

    public static BaseTutorialDialog createTutorial(HomeActivity activity,String deviceName) {
        if(AppUtils.isFlyTws(deviceName)){
            return new TwsControlsTutorialDialog(activity);
        }else{
            return new FlyTutorialDialog(activity);
        }
    }
}
