/*
 * Lets the user choose which action a headset touch gesture triggers: a left-ear swipe, a
 * right-ear swipe, a double tap or a triple tap. configure stores the ear side and gesture type,
 * then populateOptions labels up to three option views, reads the stored choice from preferences,
 * highlights it in orange, sizes the selection panel and slides it up into view. A click on an
 * option writes the new choice to preferences, builds ConnectedDevice settings and sends them to
 * BesEngine, and recolours the labels. For swipes it also reports the choice to FirebaseReporter.
 * earSide and gestureType are shared by both paths, so configure has to run before option clicks
 * mean anything; until then both fields default to 0, the left-ear swipe.
 */
package com.quavorio.hkheadphone.controls;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.tutorial.TwsControlsTutorialDialog;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.BlurringView;

import app.prefs.PrefsUtil;
import listeningmode.ConnectedDevice;
import listeningmode.SwipeAction;
import listeningmode.SwipeGesture;
import listeningmode.SwitchState;

/**
 * The confirm button dismisses the dialog itself, while the close icon and the close arrow only
 * notify the DismissListener.
 */
public class ControlsDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = "ControlsDialog";
    private TwsControlsTutorialDialog tutorial;
    // 0 = swipe, 1 = double tap, 2 = triple tap
    private int gestureType = 0;
    // 0 = left ear, otherwise right ear
    private int earSide;
    /**
     * The Handler is built without a Looper argument, so it binds to the looper of the thread that
     * creates the dialog. Runnables posted from onClick run on that thread after the current click
     * handler returns.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler();

    private HomeActivity homeActivity;
    private DismissListener dismissListener;
    private ImageView earImage;
    private AppButton confirmButton;
    private TextView selectHint;
    private TextView firstTimeHint;
    private TextView labelText;

    private ImageView closeButton;
    private View popupLayout;
    private BlurringView blurView;
    private RelativeLayout selectionLayout;
    private int defaultPanelHeight;
    private TextView titleText;
    private TextView optionOne;
    private TextView optionTwo;
    private TextView optionThree;

    private static final int GESTURE_TYPE_COUNT = 3;
    private ControlsPopWindow listener;
    private Context context;
    /**
     * Holds the setting picked for a left-ear swipe, a double tap or a triple tap.
     * sendSettingRunnable reads it when the posted run executes, not when it was posted, so an
     * assignment made before that run replaces what is sent.
     */
    private ConnectedDevice pendingSetting;

    // Sends the pending gesture setting to the headset.
    Runnable sendSettingRunnable = new Runnable() {
        @Override
        public void run() {
            BesEngine.getInstance().setTouchPanelStatus(pendingSetting);
        }
    };

    /**
     * Inflates the layout, caches each view and registers this dialog as the click listener for
     * the confirm button, the close icon, the three options and the close arrow.
     */
    public ControlsDialog(@NonNull Context context, DismissListener dismissListener) {
        super(context, R.style.AppDialog);
        this.context = context;
        this.dismissListener = dismissListener;
        setContentView(R.layout.dialog_controls);

        earImage = (ImageView) findViewById(R.id.imageViewEars);
        confirmButton = (AppButton) findViewById(R.id.buttonConfirm);
        selectHint = (TextView) findViewById(R.id.textViewSelectHint);
        firstTimeHint = (TextView) findViewById(R.id.textViewFirstTimeHint);
        confirmButton.setOnClickListener(this);

        closeButton = (ImageView) findViewById(R.id.imageViewClose);
        closeButton.setOnClickListener(this);

        popupLayout = findViewById(R.id.relativeLayoutControlPop);
        blurView = (BlurringView) findViewById(R.id.view_blur);
        selectionLayout = (RelativeLayout) findViewById(R.id.rlSelection);
        // Captured once, before any resize. populateOptions restores this height first, so a
        // three-option view opened after a two-option one is not left at the 200dp height.
        defaultPanelHeight = selectionLayout.getLayoutParams().height;
        titleText = (TextView) findViewById(R.id.textPopupTitle);
        optionOne = (TextView) findViewById(R.id.textPopupSelectionOne);
        optionTwo = (TextView) findViewById(R.id.textPopupSelectionTwo);
        optionThree = (TextView) findViewById(R.id.textPopupSelectionThree);
        closeArrow = (ImageView) findViewById(R.id.aa_popup_close_arrow);

        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        closeArrow.setOnClickListener(this);
    }

    /**
     * Declared after the constructor but still assigned in it; a field without an initializer is
     * not overwritten by its declaration position.
     */
    private ImageView closeArrow;

    /**
     * Animates the view's bottom margin from startMargin to endMargin over duration milliseconds
     * by rewriting its RelativeLayout params on every frame; the cast fails for a view whose
     * parent is not a RelativeLayout. Callers pass minus the panel height as the start, for
     * example -260dp to 0 in 200 ms, so the panel rises from below the bottom edge.
     */
    private void animateBottomMargin(final View view, int startMargin, int endMargin, int duration) {
        final ValueAnimator animator = ValueAnimator.ofInt(startMargin, endMargin);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int margin = (Integer) animator.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                params.bottomMargin = margin;
                // Passing the params back to setLayoutParams requests a new layout, so the view
                // moves on each frame instead of waiting for some other relayout.
                view.setLayoutParams(params);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Rebuilds the panel for the current gestureType and earSide. It sets the title and the option
     * labels, highlights the stored choice, shows or hides the ear image and the select hint,
     * slides the panel in, and hides the confirm controls.
     */
    private void populateOptions() {
        // Reset to the constructor's height and to all-white labels first, because each branch
        // below turns at most one label orange and only the two-option branches change the height.
        RelativeLayout.LayoutParams resetParams = (RelativeLayout.LayoutParams) selectionLayout.getLayoutParams();
        resetParams.height = defaultPanelHeight;
        selectionLayout.setLayoutParams(resetParams);
        optionOne.setTextColor(context.getResources().getColor(R.color.white));
        optionTwo.setTextColor(context.getResources().getColor(R.color.white));
        optionThree.setTextColor(context.getResources().getColor(R.color.white));
        if (gestureType == 0) {
            // Both keys default to "None", and the stored strings must match the ones onClick
            // writes. Left values are "None", "TalkThru" or "ambient_aware"; the right value is
            // "None" or "volume_up_down".
            String left_vs = PrefsUtil.getDefaultString("controls_swipe_left_forward_value", context, "None");
            String right_vs = PrefsUtil.getDefaultString("controls_swipe_forward_backward_value", context, "None");
            if (earSide == 0) {
                titleText.setText(R.string.swipe_forward);
                optionOne.setText(R.string.none);
                optionTwo.setText(R.string.talkthru);
                optionThree.setVisibility(View.VISIBLE);
                optionThree.setText(R.string.ambientAware);
                // If the stored left value matches none of the three strings, no label is
                // highlighted and the ear image and hint keep their previous visibility.
                if (left_vs.equals("None")) {
                    earImage.setVisibility(View.GONE);
                    selectHint.setVisibility(View.GONE);
                    optionOne.setTextColor(context.getResources().getColor(R.color.orange));
                } else if (left_vs.equals("TalkThru")) {
                    optionTwo.setTextColor(context.getResources().getColor(R.color.orange));
                    earImage.setImageResource(R.mipmap.tutorial_image_ear_l_direction);
                    earImage.setVisibility(View.VISIBLE);
                    selectHint.setVisibility(View.VISIBLE);
                } else if (left_vs.equals("ambient_aware")) {
                    optionThree.setTextColor(context.getResources().getColor(R.color.orange));
                    earImage.setImageResource(R.mipmap.tutorial_image_ear_l_direction);
                    earImage.setVisibility(View.VISIBLE);
                    selectHint.setVisibility(View.VISIBLE);
                }
            } else {
                titleText.setText(R.string.swipe_forward_or_backward);
                optionOne.setText(R.string.none);
                optionTwo.setText(R.string.controls_swipe_forward_backward_vol);
                optionThree.setVisibility(View.GONE);
                // The right ear offers only two options, so the panel shrinks to 200dp, and the
                // slide-in below starts 200dp down to match.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectionLayout.getLayoutParams();
                params.height = LanguageDisplayUtils.dpToPx(context, 200.0f);
                selectionLayout.setLayoutParams(params);
                if (right_vs.equals("None")) {
                    earImage.setVisibility(View.GONE);
                    selectHint.setVisibility(View.GONE);
                    optionOne.setTextColor(context.getResources().getColor(R.color.orange));
                } else {
                    optionTwo.setTextColor(context.getResources().getColor(R.color.orange));
                    earImage.setImageResource(R.mipmap.tutorial_image_ear_r_ditection);
                    earImage.setVisibility(View.VISIBLE);
                    selectHint.setVisibility(View.VISIBLE);
                }
            }


            // The start offset follows the panel's size: the left ear's three-option panel starts
            // 260dp down, the right ear's 200dp panel starts 200dp down.
            if (earSide == 0) {

                animateBottomMargin(selectionLayout, -LanguageDisplayUtils.dpToPx(context, 260.0f), 0, 200);

            } else {
                animateBottomMargin(selectionLayout, -LanguageDisplayUtils.dpToPx(context, 200.0f), 0, 200);
            }

        } else if (gestureType == 1) {
            titleText.setText(R.string.tap_twice);
            optionOne.setText(R.string.next_track);
            optionTwo.setText(R.string.talkthru);
            optionThree.setVisibility(View.VISIBLE);
            optionThree.setText(R.string.ambientAware);
            // The default is "next_track", so before anything is stored the first option is the
            // one highlighted.
            String currentVal = PrefsUtil.getDefaultString("controls_double_tap", context, "next_track");
            if (currentVal.equals("next_track")) {
                optionOne.setTextColor(context.getResources().getColor(R.color.orange));
                // Full opacity is set explicitly here, so the highlighted label shows at full
                // strength whatever alpha the layout gives it.
                optionOne.setAlpha(1.0f);
                selectHint.setVisibility(View.GONE);
                earImage.setVisibility(View.VISIBLE);
                earImage.setImageResource(R.mipmap.tws_gestures_r_doubletap);
            } else if (currentVal.equals("TalkThru")) {
                optionTwo.setTextColor(context.getResources().getColor(R.color.orange));
                optionTwo.setAlpha(1.0f);
                selectHint.setVisibility(View.GONE);
                earImage.setVisibility(View.VISIBLE);
                earImage.setImageResource(R.mipmap.tws_gestures_r_doubletap);
            } else if (currentVal.equals("ambient_aware")) {
                optionThree.setTextColor(context.getResources().getColor(R.color.orange));
                optionThree.setAlpha(1.0f);
                selectHint.setVisibility(View.GONE);
                earImage.setVisibility(View.VISIBLE);
                earImage.setImageResource(R.mipmap.tws_gestures_r_doubletap);
            }
            animateBottomMargin(selectionLayout, -LanguageDisplayUtils.dpToPx(context, 260.0f), 0, 200);

        } else if (gestureType == 2) {
            titleText.setText(R.string.tap_triple);
            optionOne.setText(R.string.none);
            optionTwo.setText(R.string.previous_track);
            optionThree.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectionLayout.getLayoutParams();
            params.height = LanguageDisplayUtils.dpToPx(context, 200.0f);
            selectionLayout.setLayoutParams(params);


            // This key has to stay identical to the one onClick writes for triple-tap choices, or
            // the stored choice would never be read back.
            String tripleTapValue = PrefsUtil.getDefaultString("controls_tripple_tap", context, "None");
            if (tripleTapValue.equals("None")) {
                optionOne.setTextColor(context.getResources().getColor(R.color.orange));
                optionOne.setAlpha(1.0f);
                selectHint.setVisibility(View.GONE);
                earImage.setVisibility(View.GONE);
            } else if (tripleTapValue.equals("previous_track")) {
                optionTwo.setTextColor(context.getResources().getColor(R.color.orange));
                optionTwo.setAlpha(1.0f);
                selectHint.setVisibility(View.GONE);
                earImage.setVisibility(View.VISIBLE);
                earImage.setImageResource(R.mipmap.tws_gestures_r_tripletap);
            }


            // The triple-tap panel is the 200dp two-option size, so it starts 200dp down.
            animateBottomMargin(selectionLayout, -LanguageDisplayUtils.dpToPx(context, 200.0f), 0, 200);
        }
        // In option mode the confirm button, the close icon and the first-time hint stay hidden;
        // showConfirm brings the confirm button and the hint back.
        closeButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        firstTimeHint.setVisibility(View.GONE);
    }

    /**
     * For example, configure(1, 0) gives the right-ear swipe view with two options and a 200dp
     * panel, and configure(0, 2) gives the triple-tap view. Any nonzero earSide counts as the
     * right ear.
     */
    public void configure(int earSide, int gestureType) {
        this.earSide = earSide;
        this.gestureType = gestureType;
        populateOptions();
    }

    /**
     * Shows the confirm button and the first-time hint, and swaps in the plain left-ear image; it
     * leaves the option panel and its labels as they are.
     */
    public void showConfirm() {
        confirmButton.setVisibility(View.VISIBLE);
        firstTimeHint.setVisibility(View.VISIBLE);
        earImage.setImageResource(R.mipmap.tutorial_image_ear_l);

    }

    /**
     * Dispatches on the clicked view's id. Each option case stores the same preference strings
     * that populateOptions reads, sends the matching ConnectedDevice(state, gesture, action) to
     * the headset, and moves the orange highlight to the clicked label.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.buttonConfirm:
                this.dismiss();
                break;
            case R.id.textPopupSelectionOne: {
                if (gestureType == 0) {
                    if (earSide == 0) {
                        PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "None", context);
                        pendingSetting = new ConnectedDevice(SwitchState.OFF, SwipeGesture.LEFT_SWIPE_FORWARD, SwipeAction.DEFAULT);
                        // Posting defers the send until after this click handler returns, and the
                        // runnable then reads whatever pendingSetting holds at that moment.
                        handler.post(sendSettingRunnable);
                    FirebaseReporter.reportGestureLeft(HKApplication.getContext(),AppUtils.getDefaultDeviceName(),"none");
                    } else {
                        // A right-ear swipe covers two gestures, so two settings are sent directly
                        // and in order, forward then backward, and both are OFF with the DEFAULT
                        // action.
                        PrefsUtil.putDefaultString("controls_swipe_forward_backward_value", "None", context);
                        ConnectedDevice setting2 = new ConnectedDevice(SwitchState.OFF, SwipeGesture.RIGHT_SWIPE_FORWARD, SwipeAction.DEFAULT);
                        BesEngine.getInstance().setTouchPanelStatus(setting2);
                        ConnectedDevice setting3 = new ConnectedDevice(SwitchState.OFF, SwipeGesture.RIGHT_SWIPE_BACKWARD, SwipeAction.DEFAULT);
                        BesEngine.getInstance().setTouchPanelStatus(setting3);
                        FirebaseReporter.reportGestureRight(HKApplication.getContext(),AppUtils.getDefaultDeviceName(),"none");

                    }
                    // With "None" there is no direction to illustrate, so the image and the hint
                    // are hidden, as populateOptions does for a stored "None".
                    earImage.setVisibility(View.GONE);
                    selectHint.setVisibility(View.GONE);
                } else if (gestureType == 1) {
                    selectHint.setVisibility(View.GONE);
                    earImage.setVisibility(View.VISIBLE);
                    earImage.setImageResource(R.mipmap.tws_gestures_r_doubletap);
                    PrefsUtil.putDefaultString("controls_double_tap", "next_track", context);
                    // The first double-tap option is the next track, so unlike the other first
                    // options this one is sent as ON rather than OFF.
                    pendingSetting = new ConnectedDevice(SwitchState.ON, SwipeGesture.RIGHT_DOUBLE_TAP, SwipeAction.NEXT_TRACK);
                    handler.post(sendSettingRunnable);
                } else if (gestureType == 2) {
                    selectHint.setVisibility(View.GONE);
                    earImage.setVisibility(View.GONE);
                    PrefsUtil.putDefaultString("controls_tripple_tap", "None", context);
                    // "None" for the triple tap turns the gesture OFF with the DEFAULT action,
                    // matching the swipe "None" choices.
                    pendingSetting = new ConnectedDevice(SwitchState.OFF, SwipeGesture.RIGHT_TRIPLE_TAP, SwipeAction.DEFAULT);
                    handler.post(sendSettingRunnable);


                }
                // The highlight follows the click instead of re-reading preferences, so the
                // colours match the value just stored.
                optionOne.setTextColor(context.getResources().getColor(R.color.orange));
                optionTwo.setTextColor(context.getResources().getColor(R.color.white));
                optionThree.setTextColor(context.getResources().getColor(R.color.white));
                break;
            }

            case R.id.textPopupSelectionTwo: {
                if (gestureType == 0) {
                    if (earSide == 0) {
                        earImage.setImageResource(R.mipmap.tutorial_image_ear_l_direction);
                        PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "TalkThru", context);
                        pendingSetting = new ConnectedDevice(SwitchState.ON, SwipeGesture.LEFT_SWIPE_FORWARD, SwipeAction.TALK_THRU);
                        handler.post(sendSettingRunnable);
                    FirebaseReporter.reportGestureLeft(HKApplication.getContext(),AppUtils.getDefaultDeviceName(),"talk_thru");
                    } else {
                        earImage.setImageResource(R.mipmap.tutorial_image_ear_r_ditection);
                        // "volume_up_down" is the stored marker for the volume choice;
                        // populateOptions only checks that the value is not "None".
                        PrefsUtil.putDefaultString("controls_swipe_forward_backward_value", "volume_up_down", context);
                        // Forward swipe maps to VOLUME_UP and backward swipe to VOLUME_DOWN, both
                        // sent immediately, forward first.
                        ConnectedDevice setting2 = new ConnectedDevice(SwitchState.ON, SwipeGesture.RIGHT_SWIPE_FORWARD, SwipeAction.VOLUME_UP);
                        BesEngine.getInstance().setTouchPanelStatus(setting2);
                        ConnectedDevice setting3 = new ConnectedDevice(SwitchState.ON, SwipeGesture.RIGHT_SWIPE_BACKWARD, SwipeAction.VOLUME_DOWN);
                        BesEngine.getInstance().setTouchPanelStatus(setting3);
                    FirebaseReporter.reportGestureRight(HKApplication.getContext(),AppUtils.getDefaultDeviceName(),"vol + / vol -");

                    }
                    earImage.setVisibility(View.VISIBLE);
                    selectHint.setVisibility(View.VISIBLE);
                } else if (gestureType == 1) {
                    selectHint.setVisibility(View.GONE);
                    earImage.setVisibility(View.VISIBLE);
                    earImage.setImageResource(R.mipmap.tws_gestures_r_doubletap);
                    PrefsUtil.putDefaultString("controls_double_tap", "TalkThru", context);
                    pendingSetting = new ConnectedDevice(SwitchState.ON, SwipeGesture.RIGHT_DOUBLE_TAP, SwipeAction.TALK_THRU);
                    handler.post(sendSettingRunnable);
                } else if (gestureType == 2) {
                    selectHint.setVisibility(View.GONE);
                    earImage.setVisibility(View.VISIBLE);
                    earImage.setImageResource(R.mipmap.tws_gestures_r_tripletap);
                    PrefsUtil.putDefaultString("controls_tripple_tap", "previous_track", context);
                    pendingSetting = new ConnectedDevice(SwitchState.ON, SwipeGesture.RIGHT_TRIPLE_TAP, SwipeAction.PREVIOUS_TRACK);
                    handler.post(sendSettingRunnable);
                }
                optionOne.setTextColor(context.getResources().getColor(R.color.white));
                optionTwo.setTextColor(context.getResources().getColor(R.color.orange));
                optionThree.setTextColor(context.getResources().getColor(R.color.white));
                break;
            }
            // The third option is visible only for the left-ear swipe and the double tap, because
            // populateOptions hides it for the right-ear swipe and the triple tap.
            case R.id.textPopupSelectionThree: {
                if (gestureType == 0) {
                    if (earSide == 0) {
                        earImage.setImageResource(R.mipmap.tutorial_image_ear_l_direction);
                        PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "ambient_aware", context);
                        pendingSetting = new ConnectedDevice(SwitchState.ON, SwipeGesture.LEFT_SWIPE_FORWARD, SwipeAction.AMBIENT_AWARE);
                    FirebaseReporter.reportGestureLeft(HKApplication.getContext(),AppUtils.getDefaultDeviceName(),"ambient_aware");
                    }
                    handler.post(sendSettingRunnable);
                    earImage.setVisibility(View.VISIBLE);
                    selectHint.setVisibility(View.VISIBLE);
                } else if (gestureType == 1) {
                    selectHint.setVisibility(View.GONE);
                    earImage.setVisibility(View.VISIBLE);
                    earImage.setImageResource(R.mipmap.tws_gestures_r_doubletap);
                    PrefsUtil.putDefaultString("controls_double_tap", "ambient_aware", context);
                    pendingSetting = new ConnectedDevice(SwitchState.ON, SwipeGesture.RIGHT_DOUBLE_TAP, SwipeAction.AMBIENT_AWARE);
                    handler.post(sendSettingRunnable);
                }
                optionOne.setTextColor(context.getResources().getColor(R.color.white));
                optionTwo.setTextColor(context.getResources().getColor(R.color.white));
                optionThree.setTextColor(context.getResources().getColor(R.color.orange));
                break;
            }
            // Both close controls only notify the listener, and the null check lets the dialog be
            // built without one; this case never calls dismiss.
            case R.id.aa_popup_close_arrow:
            case R.id.imageViewClose:
                if (dismissListener != null) dismissListener.onDismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callback the close icon and the close arrow invoke; the confirm button dismisses the dialog
     * without calling it.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
