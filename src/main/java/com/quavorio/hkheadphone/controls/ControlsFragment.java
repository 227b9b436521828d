/*
 * Shows the headphone's touch-gesture controls for either its left or its right side. The user
 * switches sides by swiping or tapping the image strip, and changes some gestures through
 * ControlsDialog. On view creation the fragment binds its views, installs the touch listener and
 * asks BesEngine for the current gesture settings; each reply arrives through onCommand and is
 * posted to messageHandler, which redraws the visible side from preferences. The side being shown
 * is tracked both by isRightLayout and by the two images' scales, which showLeftLayout and
 * showRightLayout always set together. messageHandler also runs the two-step tutorial or the
 * one-time confirm page 500 ms after creation, and onDestroyView clears its queue.
 */
package com.quavorio.hkheadphone.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.fragment.BaseFragment;
import com.quavorio.hkheadphone.tutorial.TwsControlsTutorialDialog;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.hkheadphone.utils.FastClickHelper;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.log.Logger;

import app.prefs.PrefsUtil;
import listeningmode.ConnectedDevice;
import listeningmode.SwipeGesture;

/**
 * Nearly every method reads resources, dialogs or preferences through activity, so activity must
 * be set before onCreateView, either by the one-argument constructor or by onAttach.
 */
public class ControlsFragment extends BaseFragment implements View.OnClickListener{

    public static final String TAG = "ControlsFragment";
    private View rlImage;
    private View llImageLeft;
    private View llImageRight;
    private TextView textViewSwipeForward;
    private TextView textViewSwipeForwardResult;
    private TextView textViewTap;
    private TextView textViewTapResult;
    private TextView textViewTapTwice;
    private TextView textViewTapTwiceResult;
    private TextView textViewTapTwiceHint;
    private TextView textViewTapTriple;
    private TextView textViewTapTripleResult;
    private TextView textViewPressHold;
    private TextView textViewPressHoldResult;
    private TextView textViewPressHoldHint;

    private TextView textViewTapTwiceHold;

    private TextView textViewTapTwiceHoldResult;

    private TextView textViewTapTwiceHoldHint;

    private View rlTapTwice;
    private View rlTapTriple;
    private View rlTapTwiceHold;
    private ImageView imageViewArrowDown;
    private ImageView ivTapTwiceArrowDown;
    private ImageView ivTapTripleArrowDown;
    private HomeActivity activity;
    /**
     * x of the last ACTION_DOWN, relative to rlImage; currentX holds the x of the last
     * ACTION_MOVE. The sign of currentX - touchDownX gives the swipe direction, where negative
     * means the finger moved left.
     */
    private float touchDownX = 0;
    private float currentX;
    /**
     * Set on touch down to true when the right image was smaller than the left one, meaning the
     * left side was in front; a tap then switches to the right side. It keeps its old value when
     * both scales are equal, and it starts as true.
     */
    private boolean isRightScale = true;
    /**
     * Width of the display in pixels, set in onCreateView. Every snap and clamp position for the
     * two images is derived from it.
     */
    private int screenWidth;
    private int rightWidth;
    private float rightTranslationX;
    private float leftTranslationX;
    private ControlsDialog controlsDialog;
    private Boolean needShowTutorial = false;
    private TwsControlsTutorialDialog tutorialDialog;
    /**
     * True after showRightLayout and false after showLeftLayout; starts false. It picks the dialog
     * type for the arrow button and the preference keys that showTouchSettings reads.
     */
    private boolean isRightLayout = false;
    /**
     * Raw screen coordinates of the touch down and up, used to measure how far the finger
     * travelled whatever the view's own position.
     */
    private float touchDownRawX;
    private float touchDownRawY;
    private float upRawX;
    private float upRawY;
    /**
     * what codes handled by messageHandler; both are sent with a 500 ms delay from onCreateView.
     */
    public static final int MSG_SHOW_TUTORIAL = 1;
    public static final int MSG_SHOW_CONFIRM = 2;
    private ConnectedDevice device;

    /**
     * Used when the framework recreates the fragment; activity is then filled in by onAttach.
     */
    public ControlsFragment() {
    }

    public ControlsFragment(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Replaces any activity passed to the constructor with the one the fragment is actually
        // attached to, provided it is a HomeActivity.
        if (context instanceof HomeActivity) {
            activity = (HomeActivity) context;
        }
    }
    /**
     * Space so that the right image is centred in the right layout, recomputed on each
     * ACTION_DOWN. For a 1080 px screen and two 300 px images it is 540 - 150 - 300 = 90. It stays
     * 0 until the first touch, so a showRightLayout before any touch places the right image
     * directly after the left one.
     */
    private int gapWidth = 0;
    /**
     * x positions of the two images at touch down; updateSwipeTransition adds the finger's travel
     * to these.
     */
    private float leftStartX;
    private float rightStartX;
    /**
     * Read in onCreateView before bindViews runs. A name containing "CN" swaps in alternate tap,
     * double-tap and press-and-hold texts whenever the left side is shown.
     */
    private String deviceName;


    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so its
     * callbacks run on that thread and can update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_SHOW_TUTORIAL:
                    // showTutorialDialog must run first, because showFirstTutorial calls methods
                    // on the tutorialDialog it creates.
                    showTutorialDialog();
                    showFirstTutorial();
                    break;
                case MSG_SHOW_CONFIRM:
                    // showControlsDialog only builds and sizes the dialog, so it must be shown
                    // here before showConfirm is called on it.
                    showControlsDialog();
                    controlsDialog.show();
                    controlsDialog.showConfirm();
                    // Recording this flag stops onCreateView from scheduling the confirm page
                    // again.
                    PrefsUtil.putDefaultBoolean("is_control_confirm_page_showed", true, HKApplication.getContext());
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Called from onStart, so the root view takes focus again every time the fragment starts.
     */
    private void setupBackKeyListener() {
        // A view only receives key events while it has focus, so the root view is made focusable
        // in touch mode and asked for focus.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.d(TAG, "click");
                // Reacting only on ACTION_DOWN keeps one press from running twice, once for down
                // and once for up. Returning true consumes the event so the activity's own back
                // handling does not also run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Logger.d(TAG, "click back");
                    closePage();
                    activity.goBack();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Snaps both images to one side from the sign of the finger's travel: a travel of +40 px gives
     * the left layout and -40 px gives the right layout. A travel of exactly 0 leaves the images
     * where updateSwipeTransition put them. currentX is only updated on move events.
     */
    private void settleSwipe() {
        // 根据touched的位置
        if (currentX - touchDownX > 0) {
            //让现在的图片在左侧一半展开
            showLeftLayout();
        }else if (currentX - touchDownX < 0) {
            //让现在的图片在右侧一半展开
            showRightLayout();

        }
    }

    /**
     * 显示controlsdialog
     */
    private void showControlsDialog(){
        // Builds and sizes a new ControlsDialog each time but does not show it; callers show and
        // configure it. On dismiss it redraws the swipe text, using the preference key of
        // whichever side is in front.
        controlsDialog = new ControlsDialog(activity, new ControlsDialog.DismissListener() {
            @Override
            public void onDismiss() {
                Logger.d(TAG, "controlsDialog is dismiss");
                String defaultString = activity.getResources().getString(R.string.none);
                String swipeLeftForwardValue;
                // 0.5 is exactly representable, so this equality holds whenever the scale was set
                // with setScaleX(0.5f), as the layout methods do. Here it means the left side is
                // in front.
                if (llImageRight.getScaleX() == 0.5) {
                    swipeLeftForwardValue = PrefsUtil.getDefaultString("controls_swipe_left_forward_value", HKApplication.getContext(), "None");
                    if (deviceName.contains("CN")) {
                        textViewTapResult.setText(R.string.controls_tap_triple_left);
                        textViewTapTwiceResult.setText(R.string.stop_xiaowei);
                        textViewPressHoldResult.setText(R.string.talk_to_xiaowei);
                    }else{
                        textViewTapResult.setText(activity.getResources().getString(R.string.cancel_google_assistant_engage_alexa));
                    }
                }else{
                    swipeLeftForwardValue = PrefsUtil.getDefaultString("controls_swipe_forward_backward_value", HKApplication.getContext(), "None");

                }
                AppUtils.setControlsText(textViewSwipeForwardResult,swipeLeftForwardValue);
                controlsDialog.dismiss();
            }
        });
        // Stretches the dialog window over the whole screen and turns dimming off, so the page
        // behind stays fully visible.
        Window window = controlsDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.dimAmount = 0;
        controlsDialog.getWindow().setAttributes(wl);
    }

    private void showTutorialDialog(){
        // The listener clears the field once the dialog reports dismissal, so the back button's
        // isShowing check is skipped when no tutorial is open.
        tutorialDialog = new TwsControlsTutorialDialog(activity, new TwsControlsTutorialDialog.DismissListener() {
            @Override
            public void onDismiss() {
                tutorialDialog = null;
            }
        });
        Window window = tutorialDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.dimAmount = 0;
        tutorialDialog.getWindow().setAttributes(wl);
    }

    /**
     * Looks up every view, wires the three arrow buttons and the back button to onClick, and fills
     * in the first texts. It reads deviceName, so onCreateView must set deviceName before calling
     * this method.
     */
    private void bindViews() {
        rootView.findViewById(R.id.imageViewBack).setOnClickListener(this);

        imageViewArrowDown = rootView.findViewById(R.id.imageViewArrowDown);
        imageViewArrowDown.setOnClickListener(this);
        rlImage = rootView.findViewById(R.id.rlImage);
        llImageLeft = rootView.findViewById(R.id.llImageLeft);
        llImageRight = rootView.findViewById(R.id.llImageRight);
        textViewSwipeForward = rootView.findViewById(R.id.textViewSwipeForward);
        textViewSwipeForwardResult = rootView.findViewById(R.id.textViewSwipeForwardResult);
        textViewTap = rootView.findViewById(R.id.textViewTap);
        textViewTapResult = rootView.findViewById(R.id.textViewTapResult);
        textViewTapTwice = rootView.findViewById(R.id.textViewTapTwice);
        textViewTapTwiceResult = rootView.findViewById(R.id.textViewTapTwiceResult);
        textViewTapTwiceHint = rootView.findViewById(R.id.textViewTapTwiceHint);
        textViewTapTriple = rootView.findViewById(R.id.textViewTapTriple);
        textViewTapTripleResult = rootView.findViewById(R.id.textViewTapTripleResult);
        textViewPressHold = rootView.findViewById(R.id.textViewPressHold);
        textViewPressHoldResult = rootView.findViewById(R.id.textViewPressHoldResult);
        textViewPressHoldHint = rootView.findViewById(R.id.textViewPressHoldHint);

        rlTapTwiceHold = rootView.findViewById(R.id.rlTapTwiceHold);
        textViewTapTwiceHold = (TextView) rootView.findViewById(R.id.textViewTapTwiceHold);
        textViewTapTwiceHoldResult = (TextView) rootView.findViewById(R.id.textViewTapTwiceHoldResult);
        textViewTapTwiceHoldHint = (TextView) rootView.findViewById(R.id.textViewTapTwiceHoldHint);

        rlTapTwice = rootView.findViewById(R.id.rlTapTwice);
        rlTapTriple = rootView.findViewById(R.id.rlTapTriple);
        ivTapTwiceArrowDown = rootView.findViewById(R.id.ivTapTwiceArrowDown);
        ivTapTripleArrowDown = rootView.findViewById(R.id.ivTapTrippleArrowDown);
        ivTapTwiceArrowDown.setOnClickListener(this);
        ivTapTripleArrowDown.setOnClickListener(this);

        String swipeLeftForwardValue;
        // The side shown at first is taken from the right image's scale as the layout inflated it:
        // 0.5 gives the left side texts, anything else the right side.
        if (llImageRight.getScaleX() == 0.5) {
            swipeLeftForwardValue = PrefsUtil.getDefaultString("controls_swipe_left_forward_value", HKApplication.getContext(), "None");
            if (!TextUtils.isEmpty(swipeLeftForwardValue)) {
                if (swipeLeftForwardValue.equals("None")) {
                    textViewTapResult.setText(activity.getResources().getString(R.string.cancel_google_assistant_engage_alexa));
                } else {
                    textViewTapResult.setText(activity.getResources().getString(R.string.cancel_google_assistant_engage_alexa));
                }
            }else{
                textViewTapResult.setText(activity.getResources().getString(R.string.cancel_google_assistant_engage_alexa));
            }

            // The left side has no hints and no double-tap-and-hold hint, so those views are
            // hidden.
            textViewTapTwiceHint.setVisibility(View.GONE);
            textViewPressHoldHint.setVisibility(View.GONE);
            textViewTapTwiceHoldHint.setVisibility(View.GONE);
            // Applied after the generic tap text, so for a "CN" device these three texts win.
            if (deviceName.contains("CN")) {
                textViewTapResult.setText(R.string.controls_tap_triple_left);
                textViewTapTwiceResult.setText(R.string.stop_xiaowei);
                textViewPressHoldResult.setText(R.string.talk_to_xiaowei);
            }

        } else {
            // Right side: its swipe value comes from a different key, and its hints are made
            // visible.
            swipeLeftForwardValue = PrefsUtil.getDefaultString("controls_swipe_forward_backward_value", HKApplication.getContext(), "None");
            textViewTapTwiceHint.setVisibility(View.VISIBLE);
            textViewPressHoldHint.setVisibility(View.VISIBLE);
            textViewTapTwiceHoldHint.setVisibility(View.VISIBLE);
        }
        AppUtils.setControlsText(textViewSwipeForwardResult,swipeLeftForwardValue);
    }

    private TextView swipeHint;

    /**
     * Moves and scales both images while the finger drags, using the travel since touch down.
     * rightScale grows and leftScale shrinks with the travel. For a 1080 px screen and a travel of
     * 108 px, 108 / 540 = 0.2 gives rightScale 0.7 and leftScale 0.8; at 270 px or more they reach
     * their limits of 1.0 and 0.5.
     */
    private void updateSwipeTransition() {
        // screenWidth / 2 is integer division, so an odd width is rounded down before dividing,
        // and the float result comes from the float numerator.
        float rightScale = Math.abs(currentX - touchDownX) / (screenWidth / 2) + 0.5f;
        if (rightScale >= 1){
            rightScale = 1.0f;
        }
        float leftScale = 1 - Math.abs(currentX - touchDownX) / (screenWidth / 2);
        if (leftScale <= 0.5f){
            leftScale = 0.5f;
        }

        // Dragging left moves both images left by the travel: the right image grows into the
        // centre and the left image shrinks toward the edge.
        if (currentX - touchDownX < 0) {
            Logger.d(TAG, "makeTransition Right");
            float rightTranslationMoved = touchDownX - currentX;
            Logger.d(TAG, "currentRightTransitionX:" + rightTranslationX + "currentLeftTransitionX:" + leftTranslationX + "transition:" + rightTranslationMoved);

            float rightNewTranslationX = (rightStartX - rightTranslationMoved);
            float leftNewTranslationX = (leftStartX - rightTranslationMoved);
            // Stops the right image at the spot showRightLayout uses and shows it at full size
            // once it gets there.
            if (rightNewTranslationX < (llImageLeft.getWidth() + gapWidth)) {
                rightNewTranslationX = llImageLeft.getWidth() + gapWidth;
                llImageRight.setAlpha(1.0f);
                llImageRight.setScaleX(1.0f);
                llImageRight.setScaleY(1.0f);
            } else {
                llImageRight.setAlpha(rightScale);
                llImageRight.setScaleX(rightScale);
                llImageRight.setScaleY(rightScale);
            }
            // Keeps the left image from leaving the screen at x = 0 and holds it at half size
            // there.
            if (leftNewTranslationX < 0) {
                llImageLeft.setAlpha(0.5f);
                llImageLeft.setScaleX(0.5f);
                llImageLeft.setScaleY(0.5f);

                leftNewTranslationX = 0;
            } else {
                llImageLeft.setAlpha(leftScale);
                llImageLeft.setScaleX(leftScale);
                llImageLeft.setScaleY(leftScale);
            }
            llImageRight.setX(rightNewTranslationX);
            llImageLeft.setX(leftNewTranslationX);

        }
        // Dragging right is the mirror case: the right image shrinks toward the right edge and the
        // left image grows into the centre.
        if (currentX - touchDownX > 0) {
            Logger.d(TAG, "makeTransition Left");
            float leftTranslationMoved = currentX - touchDownX;
            Logger.d(TAG, "currentRightTransitionX:" + rightTranslationX + "currentLeftTransitionX:" + leftTranslationX + "transition:" + leftTranslationMoved);
            float rightNewTranslationX = (rightStartX + leftTranslationMoved);
            float leftNewTranslationX = (leftStartX + leftTranslationMoved);
            // Stops the right image at the right edge, screenWidth minus its width, which is the
            // position showLeftLayout uses.
            if (rightNewTranslationX > (screenWidth - llImageRight.getWidth())) {
                rightNewTranslationX = screenWidth - llImageRight.getWidth();
                llImageRight.setAlpha(0.5f);
                llImageRight.setScaleX(0.5f);
                llImageRight.setScaleY(0.5f);
            } else {
                llImageRight.setAlpha(leftScale);
                llImageRight.setScaleX(leftScale);
                llImageRight.setScaleY(leftScale);
            }
            // Stops the left image where it is centred, (screenWidth - width) / 2, which is the
            // position showLeftLayout uses.
            if (leftNewTranslationX > (screenWidth - llImageLeft.getWidth())/2 ) {
                leftNewTranslationX = (screenWidth - llImageLeft.getWidth())/2 ;
                llImageLeft.setAlpha(1.0f);
                llImageLeft.setScaleX(1.0f);
                llImageLeft.setScaleY(1.0f);
            } else {
                llImageLeft.setAlpha(rightScale);
                llImageLeft.setScaleX(rightScale);
                llImageLeft.setScaleY(rightScale);
            }
            llImageRight.setX(rightNewTranslationX);
            llImageLeft.setX(leftNewTranslationX);
        }
    }

    /**
     * First tutorial step: points at the controls rows, then chains into showSecondTutorial when
     * the user dismisses it.
     */
    private void showFirstTutorial() {
        // Offset handed to the tutorial: the image strip's height plus 112 dp. rlImage.getHeight()
        // is 0 until the view has been laid out, and the delayed message from onCreateView lets
        // layout happen first.
        int tapHeight = rlImage.getHeight() + LanguageDisplayUtils.dpToPx(activity, 112);
        tutorialDialog.showControlsButtons(activity, tapHeight, textViewSwipeForwardResult, controlsDialog, tutorialDialog, new TwsControlsTutorialDialog.DismissListener() {
            @Override
            public void onDismiss() {
                tutorialDialog.dismiss();
                Logger.d(TAG, "controlsDialog is dismiss");
                // Redraws the swipe text from the left-side key, since the left side is the one on
                // screen during the first step.
                String swipeLeftForwardValue = PrefsUtil.getDefaultString("controls_swipe_left_forward_value", HKApplication.getContext(), "None");
                AppUtils.setControlsText(textViewSwipeForwardResult,swipeLeftForwardValue);
                showSecondTutorial();
            }
        });
        tutorialDialog.show();
    }

    /**
     * Second tutorial step; when it is dismissed the strip is turned to the right side.
     */
    private void showSecondTutorial() {
        // Builds a fresh controlsDialog without showing it, so the dialog field refers to a
        // current instance while this step runs.
        showControlsDialog();
        tutorialDialog.showControlsPage(activity,tutorialDialog,new TwsControlsTutorialDialog.DismissListener() {
            @Override
            public void onDismiss() {
                tutorialDialog.dismiss();
                llImageRight.setAlpha(1.0f);
                llImageRight.setScaleX(1.0f);
                llImageRight.setScaleY(1.0f);
                int width = llImageRight.getWidth();
                float rightTranslationX = llImageRight.getTranslationX();
                float leftTranslationX = llImageLeft.getTranslationX();
                // Integer arithmetic: for a 1080 px screen and a 300 px image this is 540 - 150 =
                // 390 px, subtracted from both translations.
                float widthGap = screenWidth/2 - width/2;
                llImageRight.setTranslationX(rightTranslationX - widthGap);
                llImageLeft.setAlpha(0.5f);
                llImageLeft.setScaleX(0.5f);
                llImageLeft.setScaleY(0.5f);
                llImageLeft.setTranslationX(leftTranslationX - widthGap);
                // showRightLayout then sets both x positions outright and fills in the right-side
                // texts.
                showRightLayout();
            }
        });
        tutorialDialog.show();
    }

    /**
     * Puts the left side in front, with the left image centred at full size and the right image at
     * half size against the right edge, and shows the left-side gesture texts.
     */
    private void showLeftLayout() {
        Logger.d(TAG,"turnToLeft");
        // For a 1080 px screen and 300 px images: right image x = 780 and left image x = 390,
        // which matches the clamps in updateSwipeTransition.
        float leftPlayLength = screenWidth - llImageRight.getWidth();
        float rightPlayLength = (screenWidth - llImageLeft.getWidth()) / 2;
        llImageRight.setAlpha(0.5f);
        llImageRight.setScaleX(0.5f);
        llImageRight.setScaleY(0.5f);
        llImageLeft.setAlpha(1.0f);
        llImageLeft.setScaleX(1.0f);
        llImageLeft.setScaleY(1.0f);
        llImageRight.setX(leftPlayLength);
        llImageLeft.setX(rightPlayLength);

        textViewSwipeForward.setText(R.string.swipe_forward);
        String swipeLeftForwardValue = PrefsUtil.getDefaultString("controls_swipe_left_forward_value", HKApplication.getContext(), "None");
        AppUtils.setControlsText(textViewSwipeForwardResult,swipeLeftForwardValue);

        if (!TextUtils.isEmpty(swipeLeftForwardValue)) {
            if (swipeLeftForwardValue.equals("None")) {
                textViewTapResult.setText(activity.getResources().getString(R.string.cancel_google_assistant_engage_alexa));
            } else {
                textViewTapResult.setText(activity.getResources().getString(R.string.cancel_google_assistant_engage_alexa));
            }
        }else{
            textViewTapResult.setText(activity.getResources().getString(R.string.cancel_google_assistant_engage_alexa));
        }
        textViewTap.setText(R.string.tap);
        textViewTapResult.setText(R.string.cancel_google_assistant_engage_alexa);
        textViewTapTwice.setText(R.string.tap_twice);
        textViewTapTwiceResult.setText(R.string.ga_call_out);
        textViewTapTwiceHint.setVisibility(View.GONE);
        textViewTapTriple.setText(R.string.tap_triple);
        textViewTapTripleResult.setText(R.string.controls_tap_triple_left);
        textViewPressHoldHint.setVisibility(View.GONE);
        textViewPressHold.setText(R.string.press_and_hold);
        textViewPressHoldResult.setText(R.string.controls_press_hold_left);


        // The double-tap-and-hold row exists only for the right side, so it and its hint are
        // hidden.
        rlTapTwiceHold.setVisibility(View.GONE);
        textViewTapTwiceHoldHint.setVisibility(View.GONE);

        // The per-gesture arrow buttons stay hidden on both sides, so in the shown code the
        // tap-twice and tap-triple dialogs are unreachable from these layouts.
        ivTapTwiceArrowDown.setVisibility(View.GONE);
        ivTapTripleArrowDown.setVisibility(View.GONE);
        rlTapTwice.setBackgroundResource(R.color.transparent);
        rlTapTriple.setBackgroundResource(R.color.transparent);
        // Applied last, so for a "CN" device these three texts override the ones set above.
        if (deviceName.contains("CN")) {
            textViewTapResult.setText(R.string.controls_tap_triple_left);
            textViewTapTwiceResult.setText(R.string.stop_xiaowei);
            textViewPressHoldResult.setText(R.string.talk_to_xiaowei);
        }
        // Read by the arrow button and showTouchSettings to pick left-side behaviour.
        isRightLayout = false;
    }

    /**
     * Puts the right side in front, with the right image at full size after the left image and the
     * gap and the left image at half size at x = 0, and shows the right-side gesture texts.
     */
    private void showRightLayout() {
        // For 300 px images and a 90 px gap the right image sits at x = 390, spanning 390 to 690,
        // so it is centred on a 1080 px screen.
        float leftGrayPlayLength = llImageLeft.getWidth() + gapWidth;
        llImageRight.setAlpha(1.0f);
        llImageRight.setScaleX(1.0f);
        llImageRight.setScaleY(1.0f);
        llImageLeft.setAlpha(0.5f);
        llImageLeft.setScaleX(0.5f);
        llImageLeft.setScaleY(0.5f);
        llImageRight.setX(leftGrayPlayLength);
        llImageLeft.setX(0);
        textViewSwipeForward.setText(R.string.swipe_forward_or_backward);
        String swipeForwardBackwardValue = PrefsUtil.getDefaultString("controls_swipe_forward_backward_value", HKApplication.getContext(), "None");
        AppUtils.setControlsText(textViewSwipeForwardResult,swipeForwardBackwardValue);
        if (!TextUtils.isEmpty(swipeForwardBackwardValue)){
            if (swipeForwardBackwardValue.equals(activity.getResources().getString(R.string.none))){
            }
        }
        textViewTap.setText(R.string.tap);
        textViewTapResult.setText(R.string.play_and_pause);
        textViewTapTwice.setText(R.string.tap_twice);
        // Each key has its own fallback when nothing is stored yet: "next_track" for the double
        // tap and "None" for the others.
        String doubleTapStr = PrefsUtil.getDefaultString("controls_double_tap", HKApplication.getContext(), "next_track");
        AppUtils.setModeText(textViewTapTwiceResult, doubleTapStr);
        textViewTapTwiceHint.setVisibility(View.VISIBLE);
        textViewTapTriple.setText(R.string.tap_triple);
        String trippleTapStr = PrefsUtil.getDefaultString("controls_tripple_tap", HKApplication.getContext(), "None");
        AppUtils.setPreviousTrackText(textViewTapTripleResult,trippleTapStr);
        textViewPressHold.setText(R.string.press_and_hold);
        textViewPressHoldResult.setText(R.string.bixby_vpa);
        textViewPressHoldHint.setVisibility(View.VISIBLE);
        // Shows the double-tap-and-hold row that showLeftLayout hides.
        rlTapTwiceHold.setVisibility(View.VISIBLE);
        textViewTapTwiceHold.setText(R.string.tap_twice_and_hold);
        textViewTapTwiceHoldResult.setText(R.string.enter_bt_pairing_mode);
        textViewTapTwiceHoldHint.setVisibility(View.VISIBLE);

        ivTapTwiceArrowDown.setVisibility(View.GONE);
        ivTapTripleArrowDown.setVisibility(View.GONE);
        isRightLayout = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: screenWidth and deviceName are read before bindViews and the layout
        // methods use them, and the touch listener needs the views bindViews looks up.
        rootView = inflater.inflate(R.layout.fragment_controls, container, false);
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        deviceName = PrefsUtil.getDefaultString("key_device_name", HKApplication.getContext(), "FLY ANC");

        bindViews();
        setupTouchListener();
        // Sends the device queries once the views exist, so the replies handled in
        // showTouchSettings have views to write into.
        readTouchSettings();
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Arguments with the tutorial flag set schedule the tutorial. Arguments without the
            // flag schedule nothing, not even the confirm page.
            needShowTutorial = bundle.getBoolean("is_need_show_control_tutorial");
            if (needShowTutorial) {
                messageHandler.sendEmptyMessageDelayed(MSG_SHOW_TUTORIAL, 500);
            }
        }else {
            // Without arguments the confirm page is shown once; the handler stores the flag that
            // skips it afterwards.
            if (!PrefsUtil.getDefaultBooleanOrDefault("is_control_confirm_page_showed", false, HKApplication.getContext())) {
                messageHandler.sendEmptyMessageDelayed(MSG_SHOW_CONFIRM,500);
            }
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Installs the back key handling again on each start, because focus can be lost while the
        // fragment is stopped.
        setupBackKeyListener();
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending message and runnable, so a delayed tutorial, confirm
        // page or posted refresh never runs after the view is gone.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                // Drops a back tap that FastClickHelper reports as too soon after the previous
                // one.
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                // An open tutorial is dismissed before leaving, so it does not stay on screen over
                // the previous page.
                if (tutorialDialog != null && tutorialDialog.isShowing()) {
                    tutorialDialog.dismiss();
                }
                closePage();
                activity.goBack();
                break;
            case R.id.imageViewArrowDown:
                // A new dialog is built only when none is showing, so repeated taps do not stack
                // dialogs.
                if (controlsDialog == null || !controlsDialog.isShowing()) {
                    showControlsDialog();
                    if (!isRightLayout) {
                        controlsDialog.show();
                        Logger.d(TAG, "type: 0");
                        // The first argument follows the visible side: 0 for the left layout and 1
                        // for the right one.
                        controlsDialog.configure(0, 0);
                    } else {
                        controlsDialog.show();
                        Logger.d(TAG, "type: 1");
                        controlsDialog.configure(1, 0);
                    }
                }
                break;
            case R.id.ivTapTrippleArrowDown:
                if (controlsDialog == null || !controlsDialog.isShowing()) {
                    // Tap-triple dialog, configured with second argument 2; on dismiss it redraws
                    // only the triple-tap text from its preference.
                    controlsDialog = new ControlsDialog(getContext(), new ControlsDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            Logger.d(TAG, "controlsDialog is dismiss");
                            String trippleTapString = PrefsUtil.getDefaultString("controls_tripple_tap", HKApplication.getContext(), "None");
                            AppUtils.setPreviousTrackText(textViewTapTripleResult,trippleTapString);
                            controlsDialog.dismiss();
                        }
                    });
                    controlsDialog.configure(0, 2);
                    controlsDialog.show();
                }
                break;
            case R.id.ivTapTwiceArrowDown:
                if (controlsDialog == null || !controlsDialog.isShowing()) {
                    // Tap-twice dialog, configured with second argument 1; on dismiss it redraws
                    // only the double-tap text from its preference.
                    controlsDialog = new ControlsDialog(getContext(), new ControlsDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            Logger.d(TAG, "controlsDialog is dismiss");
                            String doubleTapString = PrefsUtil.getDefaultString("controls_double_tap", HKApplication.getContext(), "next_track");
                            AppUtils.setModeText(textViewTapTwiceResult, doubleTapString);
                            controlsDialog.dismiss();
                        }
                    });
                    controlsDialog.configure(0, 1);
                    controlsDialog.show();
                }
                break;
        }
    }

    /**
     * Asks the headphone for its gesture settings. BesConnectionManager stores each reply in the
     * controls_* preferences, and onCommand shows them.
     */
    private void readTouchSettings() {
        // One request per gesture: the left swipe, the right swipe and the right double and triple
        // taps. Replies come back one at a time through onCommand.
        for (SwipeGesture gesture : new SwipeGesture[]{SwipeGesture.LEFT_SWIPE_FORWARD, SwipeGesture.RIGHT_SWIPE_FORWARD,
                SwipeGesture.RIGHT_DOUBLE_TAP, SwipeGesture.RIGHT_TRIPLE_TAP}) {
            BesEngine.getInstance().getTouchPanelStatus(gesture);
        }
    }

    @Override
    public void onCommand(CommandCode code, Object... args) {
        super.onCommand(code, args);
        // Other command codes are left to BaseFragment's handling only.
        if (code == CommandCode.RET_TOUCH_PANEL_STATUS) {
            // Posted: the manager stores the reported setting after passing it on.
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showTouchSettings();
                }
            });
        }
    }

    /**
     * Redraws only the texts that come from device settings for the side in front: on the right
     * side the swipe, double tap and triple tap, on the left side just the swipe. Each of the four
     * replies triggers a full redraw of that side.
     */
    private void showTouchSettings() {
        if (isRightLayout) {
            AppUtils.setControlsText(textViewSwipeForwardResult, PrefsUtil.getDefaultString("controls_swipe_forward_backward_value", HKApplication.getContext(), "None"));
            AppUtils.setModeText(textViewTapTwiceResult, PrefsUtil.getDefaultString("controls_double_tap", HKApplication.getContext(), "next_track"));
            AppUtils.setPreviousTrackText(textViewTapTripleResult, PrefsUtil.getDefaultString("controls_tripple_tap", HKApplication.getContext(), "None"));
        } else {
            AppUtils.setControlsText(textViewSwipeForwardResult, PrefsUtil.getDefaultString("controls_swipe_left_forward_value", HKApplication.getContext(), "None"));
        }
    }

    Runnable engineRunnable = new Runnable() {
        @Override
        public void run() {
            BesEngine.getInstance().setTouchPanelStatus(device);
        }
    };

    private void setupTouchListener(){
        // Tracks the finger on the image strip: a drag moves the images and then snaps them to a
        // side, and a tap switches to the other side.
        rlImage.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Captures everything the drag needs at touch down, so later moves are
                        // measured against a fixed starting state.
                        touchDownX = event.getX();
                        touchDownRawX = event.getRawX();
                        touchDownRawY = event.getRawY();

                        rightWidth = llImageRight.getWidth();
                        // The smaller image is the side in back; a tap will bring it forward.
                        if (llImageRight.getScaleX() < llImageLeft.getScaleX()) {
                            isRightScale = true;
                        } else if (llImageLeft.getScaleX() < llImageRight.getScaleX()) {
                            isRightScale = false;
                        }
                        rightTranslationX = llImageRight.getTranslationX();
                        leftTranslationX = llImageLeft.getTranslationX();
                        // For a 1080 px screen and two 300 px images: 540 - 150 - 300 = 90.
                        gapWidth = screenWidth / 2 - llImageLeft.getWidth() / 2 - llImageRight.getWidth();
                        leftStartX = llImageLeft.getX();
                        rightStartX = llImageRight.getX();
                        Logger.d(TAG, "ACTION_DOWN" + "isRightScale:" + isRightScale + "mPosX:" + touchDownX + "mCurPosX" + currentX + "x:" + llImageLeft.getX() + "xRight:" + llImageRight.getX());
                        break;

                    case MotionEvent.ACTION_MOVE:
                        Logger.d(TAG, "ACTION_MOVE" + "isRightScale:" + isRightScale + "mPosX:" + touchDownX + "mCurPosX" + currentX);
                        currentX = event.getX();

                        // A travel under 25 px leaves the images still, so small jitter during a
                        // tap does not shift them.
                        if (Math.abs(currentX - touchDownX) >= 25) {
                            updateSwipeTransition();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.d(TAG, "ACTION_UP" + "isRightScale:" + isRightScale + "mPosX:" + touchDownX + "mCurPosX" + currentX);
                        upRawX = event.getRawX();
                        upRawY = event.getRawY();

                        // Straight-line distance in screen pixels; a down at (100, 200) and an up
                        // at (103, 204) give sqrt(9 + 16) = 5.
                        double distance = Math.sqrt(Math.abs(touchDownRawX - upRawX) * Math.abs(touchDownRawX - upRawX) + Math.abs(touchDownRawY - upRawY) * Math.abs(touchDownRawY - upRawY));
                        Logger.d(TAG, " distance:" + distance);
                        // A release within dpToPx(activity, 5) of the touch down counts as a tap
                        // and flips to the side chosen by isRightScale, even if the images were
                        // dragged slightly.
                        if (distance <= LanguageDisplayUtils.dpToPx(activity, 5)){
                            if (isRightScale){
                                //让现在的图片在右侧一半展开
                                showRightLayout();

                            } else {
                                //让现在的图片在左侧一半展开
                                showLeftLayout();
                            }
                            // Returning false after a tap reports the up event as not consumed.
                            return false;
                        }
                        settleSwipe();
                        // falls through to the cancel handling
                    case MotionEvent.ACTION_CANCEL:
                        // Reached directly on cancel and also straight after the up case. It reads
                        // the raw coordinates of the same event, so after an up it gets the same
                        // distance as above.
                        Logger.d(TAG, "ACTION_CANCEL" + "isRightScale:" + isRightScale + "mPosX:" + touchDownX + "mCurPosX" + currentX);
                        upRawX = event.getRawX();
                        upRawY = event.getRawY();

                        double cancelDistance = Math.sqrt(Math.abs(touchDownRawX - upRawX) * Math.abs(touchDownRawX - upRawX) + Math.abs(touchDownRawY - upRawY) * Math.abs(touchDownRawY - upRawY));
                        Logger.d(TAG, " cancelDistance:" + cancelDistance);
                        if (cancelDistance <= LanguageDisplayUtils.dpToPx(activity, 5)){
                            if (isRightScale){
                                //让现在的图片在右侧一半展开
                                showRightLayout();

                            } else {
                                //让现在的图片在左侧一半展开
                                showLeftLayout();
                            }
                            return false;
                        }
                        // Snaps the images to a side using the last move position.
                        settleSwipe();
                        break;
                    default:
                        // Other actions, such as extra pointers, are consumed without effect.
                        return true;
                }

                return true;
            }
        });
    }
}
