/*
 * Binds the equalizer tutorial views inside a dialog the caller has already inflated and shows a
 * starting point on the equalizer view. A touch start on that view just dismisses the dialog,
 * while an orientation-change callback marks the tutorial shown, reports completion to Firebase
 * and then dismisses it. show() is called after construction; it builds a local EqModel one past
 * the device's highest EQ id and plots its point in white before revealing the layout.
 */
package com.quavorio.hkheadphone.tutorial;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.data.DeviceProfile;
import com.quavorio.hkheadphone.listener.OnOrientationListener;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.view.EqualizerAddView;

import app.device.EqModel;
import app.prefs.PrefsUtil;

public class EqualizerTutorialHelper {

    private static final String TAG = "g";
    private Activity activity;

    private FrameLayout equalizerLayout;
    private RelativeLayout systemParentLayout;
    private EqualizerAddView equalizerView;

    public EqualizerTutorialHelper(Dialog dialog, Activity activity) {

        this.activity = activity;
        equalizerLayout = dialog.findViewById(R.id.tutorial_equalizerLayout);
        systemParentLayout = dialog.findViewById(R.id.tutorial_eq_system_parent_layout);
        equalizerView = dialog.findViewById(R.id.tutorial_equalizerView);
        equalizerView.setOnEqChangeListener(new OnOrientationListener() {
            @Override
            public void onOrientationChanged(float[] accXYZ, float[] point, float[] speed) {
                PrefsUtil.putDefaultBoolean("is_tutorial_eq_showed", Boolean.valueOf(true), EqualizerTutorialHelper.this.activity);
                FirebaseReporter.reportTutorial(HKApplication.getContext(), AppUtils.getDefaultDeviceName(),
                        "completed",EqualizerTutorialHelper.this.activity,"Tutorial");
                dialog.dismiss();
            }

            @Override
            public void onStart() {
                dialog.dismiss();
            }
        });
    }

    public void show() {
        EqModel currentEq = new EqModel();
        // The new model takes id and index maxEqId + 1, e.g. 5 when the highest id is 4, and the
        // current user profile, which yields the plotted point.
        int count = ((HKApplication) activity.getApplication()).deviceInfo.maxEqId;
        currentEq.id = count + 1;
        currentEq.index = count + 1;//eq的index
        currentEq.profile = DeviceProfile.User.getCurrent();
        equalizerView.showPoint(currentEq.getPointX(), currentEq.getPointY(), R.color.white);
        systemParentLayout.setVisibility(View.VISIBLE);
    }
}
