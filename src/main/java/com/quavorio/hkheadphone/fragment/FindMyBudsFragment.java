/*
 * Lets the user make each earbud beep and shows a wave animation beside each bud that is beeping.
 * onCreateView binds the views, which also asks the headset for its beeping state, and then sizes
 * the wave frames to the screen width. onCommand applies CMD_EAR_BUDS_BEEPING reports to the
 * waves. Taps on the bud images toggle their wave locally and send start or stop commands, the
 * left image for the slave bud and the right for the master. The start helpers keep the two waves
 * in phase by copying progress from the one already playing.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.log.Logger;

import beeping.BeepingCommand;
import beeping.BeepingMode;

public class FindMyBudsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The left wave goes with the slave bud and the right wave with the master, both in the
     * commands sent from onClick and in the modes handled by onCommand.
     */
    private LottieAnimationView leftWave;
    private LottieAnimationView rightWave;
    private FrameLayout leftWaveFrame;
    private FrameLayout rightWaveFrame;
    private ImageView leftImage, rightImage;
    private TextView hintOne, hintTwo;


    private void bindViews() {

        rootView.findViewById(R.id.image_view_back).setOnClickListener(this);
        hintOne = rootView.findViewById(R.id.text_view_hint1);
        hintTwo = rootView.findViewById(R.id.text_view_hint2);
        leftWave = rootView.findViewById(R.id.wave_left);
        rightWave = rootView.findViewById(R.id.wave_right);
        leftWaveFrame = rootView.findViewById(R.id.fr_wave_left);
        rightWaveFrame = rootView.findViewById(R.id.fr_wave_right);
        leftImage = rootView.findViewById(R.id.image_left);
        leftImage.setOnClickListener(this);
        rightImage = rootView.findViewById(R.id.image_right);
        rightImage.setOnClickListener(this);

        // The answer comes back later as CMD_EAR_BUDS_BEEPING in onCommand, which then sets both
        // waves.
        BesEngine.getInstance().reqEarBudsBeeping();
    }

    private void adjustWaveSize() {

        int screenWides = getResources().getDisplayMetrics().widthPixels;

        // adjust size of the wave view
        FrameLayout.LayoutParams parames = (FrameLayout.LayoutParams) leftWaveFrame.getLayoutParams();
        // Each frame becomes a square as wide as the screen, pushed out by a quarter of that
        // width. On a screen 1080 pixels wide it is 1080 by 1080 with a margin of -270, so that
        // much of each wave lies past the screen edge.
        if (parames != null) {
            parames.height = screenWides;
            parames.width = screenWides;
            parames.leftMargin = -screenWides / 4;
            leftWaveFrame.setLayoutParams(parames);
        }

        FrameLayout.LayoutParams paramesRight = (FrameLayout.LayoutParams) rightWaveFrame.getLayoutParams();
        if (paramesRight != null) {
            paramesRight.height = screenWides;
            paramesRight.width = screenWides;
            paramesRight.rightMargin = -screenWides / 4;
            rightWaveFrame.setLayoutParams(paramesRight);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_find_my_buds, container, false);
        bindViews();
        adjustWaveSize();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Running animations are cancelled before the references are cleared, so they do not keep
        // playing once the view is torn down.
        if (rightWave.isAnimating()) {
            rightWave.cancelAnimation();
        }
        if (rightWave != null) {
            rightWave = null;
        }

        if (leftWave.isAnimating()) {
            leftWave.cancelAnimation();
        }
        if (leftWave != null) {
            leftWave = null;
        }
    }


    /**
     * When rightWave.isAnimating() holds, the left wave first takes the right wave's progress so the two
     * animations stay in phase.
     */
    private void startLeftWave() {
        if (rightWave.isAnimating()) {
            leftWave.setProgress(rightWave.getProgress());
            leftWave.resumeAnimation();
        } else {
            leftWave.playAnimation();
        }
        leftWave.setVisibility(View.VISIBLE);
        leftImage.setImageResource(R.mipmap.hk_bud_left_active);
    }

    /**
     * This mirrors startLeftWave, copying progress from the left wave when leftWave.isAnimating() holds.
     */
    private void startRightWave() {
        if (leftWave.isAnimating()) {
            rightWave.setProgress(leftWave.getProgress());
            rightWave.resumeAnimation();
        } else {
            rightWave.playAnimation();
        }
        rightWave.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.hk_bud_right_active);
    }

    private void stopLeftWave() {
        // cancelAnimation makes isAnimating() false, which onClick and the start helpers test to
        // choose their branch.
        leftWave.cancelAnimation();
        leftWave.setVisibility(View.INVISIBLE);
        leftImage.setImageResource(R.mipmap.hk_bud_left_mute);
    }

    private void stopRightWave() {
        rightWave.cancelAnimation();
        rightWave.setVisibility(View.INVISIBLE);
        rightImage.setImageResource(R.mipmap.hk_bud_right_mute);
    }

    @Override
    public void onCommand(CommandCode code, Object... objs) {
        super.onCommand(code, objs);

        Logger.d(TAG, "on receive: " + code);
        switch (code) {
            case CMD_EAR_BUDS_BEEPING:
                // objs[0] is cast to BeepingMode for this code, so the sender must put the mode
                // first.
                BeepingMode mode = (BeepingMode) objs[0];
                // MASTER drives the right wave and SLAVE the left, so MASTER_BEEPING leaves only
                // the right one running. Stops run before starts so a starting wave does not copy
                // progress from the one being stopped.
                switch (mode) {
                    case NO_BEEPING:
                        stopLeftWave();
                        stopRightWave();
                        break;
                    case ALL_BEEPING:
                        startLeftWave();
                        startRightWave();
                        break;
                    case MASTER_BEEPING:
                        stopLeftWave();
                        startRightWave();
                        break;
                    case SLAVE_BEEPING:
                        stopRightWave();
                        startLeftWave();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The left image sends SLAVE commands, matching SLAVE_BEEPING driving the left wave in
            // onCommand.
            case R.id.image_left:

                // The wave's isAnimating() state decides whether this tap stops or starts beeping. The UI
                // changes before the command is sent, and a later CMD_EAR_BUDS_BEEPING event
                // overrides it. Only starts are reported to Firebase.
                if (leftWave.isAnimating()) {
                    stopLeftWave();
                    BesEngine.getInstance().setEarBeeping(BeepingCommand.STOP_BEEPING_SLAVE);
                } else {
                    startLeftWave();
                    BesEngine.getInstance().setEarBeeping(BeepingCommand.START_BEEPING_SLAVE);
                    FirebaseReporter.reportFindMyBuds(HKApplication.getContext(), AppUtils.getDefaultDeviceName());
                }
                break;
            case R.id.image_right:

                if (rightWave.isAnimating()) {
                    stopRightWave();
                    BesEngine.getInstance().setEarBeeping(BeepingCommand.STOP_BEEPING_MASTER);
                } else {
                    startRightWave();
                    BesEngine.getInstance().setEarBeeping(BeepingCommand.START_BEEPING_MASTER);
                    FirebaseReporter.reportFindMyBuds(HKApplication.getContext(), AppUtils.getDefaultDeviceName());
                }
                break;
            case R.id.image_view_back:
                // getActivity() returns null once the fragment is detached, so the back press is
                // skipped then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
    }
}
