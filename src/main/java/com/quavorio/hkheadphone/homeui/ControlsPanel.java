/*
 * Drives three home-screen slots: slot A opens the gestures screen, slot B toggles talk-thru and
 * slot C toggles ambient aware. A tap on B or C writes the ambient mode (0 off, 1 talk-thru, 2
 * ambient aware) into the shared device status held by BesConnectionManager. It also unchecks the
 * other box, so the two modes stay exclusive. For new devices it then sends the combined mode to
 * the headset. setAmbientValue moves the boxes and HomeActivity to a given value but sends nothing
 * to the headset.
 */
package com.quavorio.hkheadphone.homeui;

import static com.quavorio.log.Logger.log;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.controls.ControlsFragment;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import listeningmode.ListeningMode;

public class ControlsPanel extends HomePanel implements View.OnClickListener {

	private static final String TAG = "c";
    private Activity activity;
    private RelativeLayout layoutA;
    private CheckBox checkBoxA;
    private TextView textViewA;
    private RelativeLayout layoutB;
    private CheckBox checkBoxB;
    private TextView textViewB;
    private RelativeLayout layoutC;
    private CheckBox checkBoxC;
    private TextView textViewC;

    /**
     * Looks up the views in the activity's own layout. Both constructors then read the stored
     * ambient mode, so the boxes open in the state last saved for the device.
     */
    public ControlsPanel(Activity activity) {
        this.activity = activity;
        layoutA = (RelativeLayout) activity.findViewById(R.id.relative_layout_home_a);
        layoutA.setVisibility(View.VISIBLE);
        checkBoxA = (CheckBox) activity.findViewById(R.id.check_box_home_a);
        checkBoxA.setBackgroundResource(R.drawable.checkbox_controls_selector);
        checkBoxA.setVisibility(View.VISIBLE);
        textViewA = (CustomFontTextView) activity.findViewById(R.id.text_view_home_a);
        textViewA.setText(R.string.gestures);

        layoutB = (RelativeLayout) activity.findViewById(R.id.relative_layout_home_b);
        layoutB.setVisibility(View.VISIBLE);
        checkBoxB = (CheckBox) this.activity.findViewById(R.id.check_box_home_b);
        checkBoxB.setBackgroundResource(R.drawable.checkbox_talk_through_selector);
        checkBoxB.setOnClickListener(this);

        textViewB = (TextView) this.activity.findViewById(R.id.text_view_home_b);
        // Must come after the textViewB lookup, because syncTalkThruState sets that view's label.
        syncTalkThruState();
        layoutC = (RelativeLayout) activity.findViewById(R.id.relative_layout_home_c);
        layoutC.setVisibility(View.VISIBLE);
        checkBoxC = (CheckBox) this.activity.findViewById(R.id.check_box_home_c);
        checkBoxC.setBackgroundResource(R.drawable.checkbox_ambient_selector_1);
        checkBoxC.setOnClickListener(this);

        textViewC = (TextView) this.activity.findViewById(R.id.text_view_home_c);
        // Must come after the textViewC lookup, for the same reason.
        syncAmbientState();
    }


    /**
     * A CheckBox toggles itself before its click listener fires, so isChecked is already the new
     * state. Turning ambient aware on stores 2 and clears talk-thru; turning it off stores 0.
     */
    private void applyAmbientAware() {
        if (checkBoxC.isChecked()) {
            log(TAG, "set aa on");
            BesConnectionManager.getInstance().getDeviceStatus().setAmbientMode(2);
            // setChecked does not fire the OnClickListener, so this does not re-enter
            // applyTalkThru.
            checkBoxB.setChecked(false);
        } else {
            log(TAG, "set aa off");
            BesConnectionManager.getInstance().getDeviceStatus().setAmbientMode(0);
        }
        sendModeToDevice();
    }

    /**
     * Only new devices get a command; for others the change stays in the stored device status. The
     * mode is rebuilt from both boxes, and ambient aware wins: C checked gives AMBIENT_AWARE, only
     * B checked gives TALK_THRU, and neither gives OFF. The same ordinal is reported to Firebase,
     * tagged as coming from the app, before the request is sent.
     */
    private void sendModeToDevice(){
        if (BesConnectionManager.getInstance().isNewDevice()) {
            log(TAG, "tag: new device setBleAAComand" + checkBoxB.getTag());
            ListeningMode mode = ListeningMode.OFF;
            if (checkBoxC.isChecked()) {
                mode = ListeningMode.AMBIENT_AWARE;
            } else if (checkBoxB.isChecked()) {
                mode = ListeningMode.TALK_THRU;
            }
            log(TAG, "tag: new device value:" + mode.ordinal());
            FirebaseReporter.reportAmbientAwareMode(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), mode.ordinal(), "from app");
            BesEngine.getInstance().reqSetAaMode(mode);
        }
    }

    /**
     * Mirror of applyAmbientAware for slot B: on stores 1 and clears ambient aware, off stores 0,
     * and then the combined mode is sent.
     */
    private void applyTalkThru() {
        log(TAG, "set tt tag: " + checkBoxB.isChecked());
        if (checkBoxB.isChecked()) {
            BesConnectionManager.getInstance().getDeviceStatus().setAmbientMode(1);
            checkBoxC.setChecked(false);
        } else {
            BesConnectionManager.getInstance().getDeviceStatus().setAmbientMode(0);
        }
        sendModeToDevice();
    }


    @Override
    public boolean isButtonAChecked() {
        return super.isButtonAChecked();
    }

    /**
     * This drives slot B, the talk-thru box, and runs the same path as a tap, including the device
     * command.
     */
    @Override
    public void setButtonAChecked(boolean v) {
        checkBoxB.setChecked(v);
        applyTalkThru();
    }

    /**
     * Sets ambient aware from code and sends it exactly as a tap would.
     */
    @Override
    public void setButtonCChecked(boolean v) {
        checkBoxC.setChecked(v);
        applyAmbientAware();
    }

    // state 1 dims and disables the controls, state 2 restores them
    @Override
    public void setControlState(int deviceState) {
        super.setControlState(deviceState);
        if (deviceState == 1) {
            layoutA.setAlpha(0.5f);
            checkBoxA.setAlpha(0.5f);
            textViewA.setAlpha(0.5f);
            checkBoxA.setEnabled(false);
            checkBoxB.setAlpha(0.5f);
            checkBoxB.setEnabled(false);
            textViewB.setAlpha(0.5f);
            checkBoxC.setAlpha(0.5f);
            checkBoxC.setEnabled(false);
            textViewC.setAlpha(0.5f);
        } else if (deviceState == 2) {
            layoutA.setAlpha(1.0f);
            checkBoxA.setAlpha(1.0f);
            textViewA.setAlpha(1.0f);
            checkBoxA.setEnabled(true);
            // Slot A gets its click listener only here, so the gestures button cannot open its
            // screen before the first call with state 2.
            checkBoxA.setOnClickListener(this);
            checkBoxB.setAlpha(1.0f);
            checkBoxB.setEnabled(true);
            textViewB.setAlpha(1.0f);
            checkBoxC.setAlpha(1.0f);
            checkBoxC.setEnabled(true);
            textViewC.setAlpha(1.0f);
        }
    }

    @Override
    public void resetTitle() {
        super.resetTitle();
        // Puts back the fixed labels for slots B and C after the base class has reset its titles.
        textViewB.setText(R.string.talkthru);
        textViewC.setText(activity.getString(R.string.text_ambient_aware));
    }

    // 0: off, 1: talk-thru, 2: ambient aware
    @Override
    public void setAmbientValue(int v) {
        // Sets the boxes without calling sendModeToDevice, so nothing goes to the headset. For 0
        // the stored ambient mode is not written here. Example: v = 2 checks C, stores 2, clears B
        // and calls updateAmbientState(2, true, false).
        super.setAmbientValue(v);
        log(TAG, "aa value = " + v);
        if (v == 0) {
            checkBoxB.setChecked(false);
            checkBoxC.setChecked(false);
        } else if (v == 1) {
            BesConnectionManager.getInstance().getDeviceStatus().setAmbientMode(1);
            checkBoxB.setChecked(true);
            checkBoxC.setChecked(false);
        } else if (v == 2) {
            checkBoxC.setChecked(true);
            BesConnectionManager.getInstance().getDeviceStatus().setAmbientMode(2);
            checkBoxB.setChecked(false);
        }
        if (activity != null && activity instanceof HomeActivity) {
            ((HomeActivity) activity).updateAmbientState(v, v == 2 ? true : false, false);
        }
    }

    /**
     * Compares the stored mode with a ListeningMode ordinal, the same numbering that
     * sendModeToDevice transmits.
     */
    void syncTalkThruState() {
        if (BesConnectionManager.getInstance().getDeviceStatus().getAmbientMode() == ListeningMode.TALK_THRU.ordinal()) {
            checkBoxB.setChecked(true);
        } else {
            checkBoxB.setChecked(false);
        }
        textViewB.setText(R.string.talkthru);
    }

    @Override
    public void onClick(View v) {
        // Slot A is not a toggle here. It opens ControlsFragment through
        // HomeActivity.showFragment, passing 3, and does nothing when the host is another
        // activity.
        int id = v.getId();
        switch (id) {
            case R.id.check_box_home_a:
                if (activity != null && activity instanceof HomeActivity) {
                    ControlsFragment f = new ControlsFragment((HomeActivity) activity);
                    ((HomeActivity) activity).showFragment(f, 3);
                }
                break;
            case R.id.check_box_home_b:
                applyTalkThru();
                break;
            case R.id.check_box_home_c:
                applyAmbientAware();
                break;
            default:
                break;
        }
    }

    /**
     * Same rule as syncTalkThruState, for slot C: the box is checked only when the stored mode
     * matches the AMBIENT_AWARE ordinal.
     */
    void syncAmbientState() {
        if (BesConnectionManager.getInstance().getDeviceStatus().getAmbientMode() == ListeningMode.AMBIENT_AWARE.ordinal()) {
            checkBoxC.setChecked(true);
        } else {
            checkBoxC.setChecked(false);
        }
        textViewC.setText(R.string.text_ambient_aware);
    }

    /**
     * Same setup as the activity constructor, but each view is looked up under the given root
     * instead of the activity's content.
     */
    public ControlsPanel(Activity activity, View view) {
        this.activity = activity;
        layoutA = (RelativeLayout) view.findViewById(R.id.relative_layout_home_a);
        layoutA.setVisibility(View.VISIBLE);
        checkBoxA = (CheckBox) view.findViewById(R.id.check_box_home_a);
        checkBoxA.setBackgroundResource(R.drawable.checkbox_controls_selector);
        checkBoxA.setVisibility(View.VISIBLE);
        textViewA = (CustomFontTextView) view.findViewById(R.id.text_view_home_a);
        textViewA.setText(R.string.gestures);

        layoutB = (RelativeLayout) view.findViewById(R.id.relative_layout_home_b);
        layoutB.setVisibility(View.VISIBLE);
        checkBoxB = (CheckBox) view.findViewById(R.id.check_box_home_b);
        checkBoxB.setBackgroundResource(R.drawable.checkbox_talk_through_selector);
        checkBoxB.setOnClickListener(this);

        textViewB = (TextView) view.findViewById(R.id.text_view_home_b);
        syncTalkThruState();
        layoutC = (RelativeLayout) view.findViewById(R.id.relative_layout_home_c);
        layoutC.setVisibility(View.VISIBLE);
        checkBoxC = (CheckBox) view.findViewById(R.id.check_box_home_c);
        checkBoxC.setBackgroundResource(R.drawable.checkbox_ambient_selector_1);
        checkBoxC.setOnClickListener(this);

        textViewC = (TextView) view.findViewById(R.id.text_view_home_c);
        syncAmbientState();
    }
}
