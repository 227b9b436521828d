/*
 * Shows the settings screen for the saved headphone model and keeps it in step with the device
 * connection. onCreate reads the model name, colour and connection status from preferences, builds
 * the rows, and registers this activity for connection and command callbacks through
 * BesConnectionManager. onResume then attaches the first fragment and re-enables touch. Row clicks
 * either debounce a switch change through a delayed runnable or push a detail fragment, while
 * onCommandReceived writes device replies back into the switches, texts and preferences. During a
 * swipe-back drag, onSlide moves a copy of the device image between this page and the home page
 * underneath it.
 */
package com.quavorio.hkheadphone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.permissions.PermissionUtils;
import app.prefs.PrefsUtil;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.fragment.AutoOffTimerFragment;
import com.quavorio.hkheadphone.fragment.FirmwareUpdateFragment;
import com.quavorio.hkheadphone.fragment.ProductHelpFragment;
import com.quavorio.hkheadphone.fragment.SmartButtonFragment;
import com.quavorio.hkheadphone.fragment.VoiceAssistantFragment;
import com.quavorio.hkheadphone.fragment.FindMyBudsFragment;
import com.quavorio.hkheadphone.listener.OnFinishListener;
import com.quavorio.hkheadphone.listener.OnItemCheckedListener;
import com.quavorio.hkheadphone.listener.OnLoadListener;
import com.quavorio.hkheadphone.listener.OnPositionSelectedListener;
import com.quavorio.hkheadphone.listener.OnRefreshListener;
import com.quavorio.hkheadphone.listener.ViewCallback;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.parse.ProductInfo;
import com.quavorio.hkheadphone.swipe.lib.SwipeBackActivity;
import com.quavorio.hkheadphone.tutorial.SettingsTutorialDialog;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.hkheadphone.utils.ConnectionStatus;
import com.quavorio.hkheadphone.utils.FastClickHelper;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.hkheadphone.view.BlurringView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.OtaHintPopup;
import com.quavorio.hkheadphone.view.VoiceAssistantPopup;
import com.quavorio.log.Logger;
import app.device.DeviceDescriptor;
import listeningmode.CommandType;
import listeningmode.Priority;
import listeningmode.SwitchState;
import stack.ActivityStack;

import java.util.Arrays;

/**
 * Also serves as the connection listener for BesConnectionManager, set again in onCreate,
 * showSettingsFragment and onRefresh, and as the OnRefreshListener of the firmware fragment opened
 * from the firmware row.
 */
public class SettingActivity extends SwipeBackActivity implements View.OnClickListener, OnRefreshListener {
    private final static String TAG = SettingActivity.class.getSimpleName() + "aa";
    /**
     * Values of the status argument of onSlide: a drag moving out ends once the offset reaches the
     * screen width, and a drag moving in ends once it is back at 0.
     */
    private final static int STATE_MOVING_OUT = 0;
    private final static int STATE_MOVING_IN = 1;
    private View containerView;
    private BlurringView blurView;
    private OtaHintPopup otaPopup;
    private VoiceAssistantPopup hintPopup;
    private String deviceName;
    private TextView autoOffLiveText;
    private Switch autoOffSwitch;
    private Switch voicePromptSwitch;
    private TextView firmwareVersionText;
    private ConnectivityReceiver networkReceiver;
    private ImageView deviceImage;
    private ImageView deviceImageCopy;
    /**
     * Created on the main thread with the activity, so every runnable posted here (device queries,
     * debounced switches, image retries) runs on the UI thread and can be cancelled by reference
     * with removeCallbacks.
     */
    private Handler handler = new Handler();
    private SettingsTutorialDialog tutorialDialog;
    /**
     * Loaded from the key_connection_status preference. Only the value 2 enables clicks, device
     * queries, command handling and network updates; onConnectStatus sets it to 2 when the saved
     * device shows up.
     */
    private int connectStatus;
    private Context activityContext;
    private int defaultMode = 1;
    private int deviceColor = 0;
    /**
     * Set only by requestDeviceInfo while connectStatus is 2; until then onCommandReceived drops
     * every command.
     */
    private boolean isCommandReady = false;
    private boolean wasDisconnected = false;
    /**
     * Read from the launch intent. When true the screen opens straight into the firmware update
     * fragment, back finishes the activity, and the tutorial and the posted swipe-back change are
     * skipped.
     */
    private boolean showOtaFragment;
    private Runnable hideDeviceImageRunnable = new Runnable() {
        @Override
        public void run() {
            tryHideDeviceImage();
        }
    };
    /**
     * Makes hideDeviceImage on the home page run at most once per resume; onResume clears it.
     */
    private boolean imageGoneDone = false;

    /**
     * Called as the swipe-back drag moves, with distant as the horizontal offset in pixels. Every
     * call repositions the image copy, and the two end states decide which image stays visible.
     */
    @Override
    public void onSlide(int status, float distant) {
        super.onSlide(status, distant);
        Logger.i(TAG, "on Slider batteryLevelMaster distant: " + distant + "state:" + status);

        animateDeviceImage((int) distant);
        // Fully dragged out: the copy is hidden and hiding the home page image is tried now and
        // again in 200 ms, because the home page may still be sliding into place.
        if (status == STATE_MOVING_OUT && distant >= getScreenWidth()) {
            deviceImageCopy.setVisibility(View.GONE);
            tryHideDeviceImage();
            handler.postDelayed(hideDeviceImageRunnable, 200);
        } else if (status == STATE_MOVING_IN && distant <= 0) {
            deviceImageCopy.setVisibility(View.GONE);
            deviceImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Interpolates the copy from the 120 dp settings image to the home page image as the drag goes
     * from 0 to the screen width, and moves the home page image by the same offset. Example: width
     * 1080, home height 600, settings height 360 (120 dp at density 3), distant 540 gives percent
     * 0.5, height 480, centred x 300, dx = 300 − 540 + 120 × 0.5 = −180, scale 1 + (600/360 − 1) ×
     * 0.5 ≈ 1.33, and the home image goes to x 900.
     */
    private void animateDeviceImage(int distant) {
        Activity a = ActivityStack.getInstance().getPreviousActivity();

        // Only a live HomeActivity directly below this one in the stack takes part; otherwise
        // nothing moves and the images keep their visibility.
        if (a == null || a.isFinishing() || !(a instanceof HomeActivity)) {
            return;
        }
        HomeActivity mainActivity = (HomeActivity) a;
        int homeActivityImageHeight = mainActivity.getDeviceImageHeight();
        int settingsPageImageHeight = LanguageDisplayUtils.dpToPx(activityContext, 120.0F);

        float animationPercent = (float) distant / getScreenWidth();
        float currentDeviceImageHeight = (float)
                (homeActivityImageHeight - settingsPageImageHeight) * animationPercent + settingsPageImageHeight;
        // Caps the height at the home image size for drags past the screen width; only the centred
        // X below uses this value, the scale is computed separately.
        if (currentDeviceImageHeight >= homeActivityImageHeight) {
            currentDeviceImageHeight = homeActivityImageHeight;
        }
        float homeActivityDeviceImageX = (getScreenWidth() - currentDeviceImageHeight) / 2;
        float homeActivityDeviceImageY = getDeviceImageTop() - LanguageDisplayUtils.getStatusBarHeight(activityContext);
        float targetDeviceImageY = mainActivity.getDeviceImageY() - LanguageDisplayUtils.getStatusBarHeight(activityContext);

        // The half-difference term is integer division, so an odd height gap drops half a pixel.
        // It adds half of the size growth because the copy is scaled about its centre, which would
        // otherwise shift its visible edge.
        float dx = homeActivityDeviceImageX - distant + (homeActivityImageHeight - settingsPageImageHeight) / 2 * animationPercent;
        float dy = homeActivityDeviceImageY + (targetDeviceImageY - homeActivityDeviceImageY) * animationPercent
                + (homeActivityImageHeight - settingsPageImageHeight) / 2 * animationPercent;

        deviceImageCopy.setVisibility(View.VISIBLE);
        deviceImage.setVisibility(View.INVISIBLE);
        deviceImageCopy.setX(dx);
        deviceImageCopy.setY(dy);
        // Ratio of the two image heights; the scale grows linearly from 1 at offset 0 to this
        // ratio at a full screen width.
        float scale = (float) homeActivityImageHeight / settingsPageImageHeight;
        deviceImageCopy.setScaleX((scale - 1) * animationPercent + 1);
        deviceImageCopy.setScaleY((scale - 1) * animationPercent + 1);
        // The home page sits one screen width to the right in this page's coordinates, so its
        // image gets dx plus the width and the same y and scale.
        mainActivity.moveDeviceImage(dx + getScreenWidth(), dy, (scale - 1) * animationPercent + 1);
    }

    /**
     * Hides the home page image once the home page is on top and its window has slid back to a
     * translation of 0 or less. Until that holds it reposts itself every 200 ms, and imageGoneDone
     * keeps the hide call to one per resume.
     */
    private void tryHideDeviceImage() {
        Logger.i(TAG, "update device image to gone 1");
        int isPerformHomeImageGone;
        Activity a = ActivityStack.getInstance().getTopActivity();
        if (a != null && !a.isFinishing() && a instanceof HomeActivity
                && a.getWindow().getDecorView().getTranslationX() <= 0) {
            isPerformHomeImageGone = 1;
            if (!imageGoneDone) {
                ((HomeActivity) a).hideDeviceImage();
                Logger.i(TAG, "update device image to gone");
                imageGoneDone = true;
            }
        } else {
            isPerformHomeImageGone = 0;
        }
        // retry until the home page has slid back into place
        if (isPerformHomeImageGone == 0) {
            handler.postDelayed(hideDeviceImageRunnable, 200);
        }
    }

    /**
     * Removes the blur layer together with the OTA hint popup; also used as that popup's dismiss
     * listener.
     */
    private void dismissOtaPopup() {
        if (blurView != null) {
            blurView.setVisibility(View.GONE);
        }
        if (otaPopup != null) {
            otaPopup.dismiss();
        }
    }

    /**
     * Removes the blur layer together with the voice assistant hint popup.
     */
    private void dismissHintPopup() {
        if (blurView != null) {
            blurView.setVisibility(View.GONE);
        }
        if (hintPopup != null) {
            hintPopup.dismiss();
        }
    }

    /**
     * Runs on every resume. It sets this activity as the connection listener again, and in
     * firmware mode adds the firmware fragment only while the container is empty, so a later
     * resume does not stack a second one.
     */
    private void showSettingsFragment() {
        FirebaseReporter.logScreenView(SettingActivity.this, "App settings");
        BesConnectionManager.getInstance().setConnectionListener(this);
        if (showOtaFragment && getSupportFragmentManager().findFragmentById(R.id.containerLayout) == null) {
            // The bootloader flag from the intent is passed on as the lightXIsInBootloader
            // argument; without it the fragment gets no arguments.
            boolean isInBootLoader = getIntent().getBooleanExtra("is in bootloader", false);
            FirmwareUpdateFragment firmwareUpdateFragment = new FirmwareUpdateFragment();
            if (isInBootLoader) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("lightXIsInBootloader", true);
                firmwareUpdateFragment.setArguments(bundle);
            }
            showFragment(firmwareUpdateFragment, -1);
            // Reveals the root layout that onCreate hid for firmware mode.
            findViewById(R.id.rl_settings_activity).setVisibility(View.VISIBLE);
        }
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();
        Logger.i(TAG, "aa count = " + stackCount);
        // With nothing on the back stack, touch is re-enabled after 300 ms, except in firmware
        // mode where it stays disabled.
        if (stackCount <= 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!showOtaFragment) {
                        setTouchEnabled(true);
                    }
                }
            }, 300);
        }
    }

    /**
     * Queues the two device queries, but only while connectStatus is 2, the engine reports a
     * connection and device 2 is known. It also marks commands as accepted, which happens even
     * when the later checks return early.
     */
    private void requestDeviceInfo() {
        Logger.i(TAG, "get device info");
        if (connectStatus == 2) {
            isCommandReady = true;

            if (BesConnectionManager.getInstance().isConnected()) {
                if (DeviceManager3.getInstance().getDevice(2) == null) {
                    return;
                }
                // Removing before posting keeps repeated calls from queuing duplicate requests.
                // The info request goes out after 800 ms and the status request after 1000 ms, so
                // they reach the engine in that order.
                handler.removeCallbacks(queryStatusRunnable);
                handler.postDelayed(queryStatusRunnable, 800);

                handler.removeCallbacks(queryBatteryRunnable);
                handler.postDelayed(queryBatteryRunnable, 1000);
            }
        }
    }

    /**
     * Cancelled by the clicks that open detail fragments, so no query is sent after leaving the
     * list; onRefresh queues them again.
     */
    private Runnable queryStatusRunnable = new Runnable() {
        @Override
        public void run() {
            BesEngine.getInstance().reqDevInfo();
        }
    };
    private Runnable queryBatteryRunnable = new Runnable() {
        @Override
        public void run() {
            BesEngine.getInstance().reqDevStatus(Priority.MIDDLE, CommandType.ALL_STATUS);
        }
    };

    private int getScreenWidth() {
        return this.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Guards both register and unregister so neither runs twice for the same receiver.
     */
    private boolean isReceiverRegistered = false;

    /**
     * Does nothing before onCreate has set activityContext or while a receiver is already
     * registered.
     */
    private void registerConnectivityReceiver() {
        if (activityContext == null) return;
        if (isReceiverRegistered) return;
        networkReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        Logger.d(TAG, "registerConnectivity");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        isReceiverRegistered = true;
    }

    /**
     * Returns the Y coordinate of the device image on screen, taken from index 1 of
     * getLocationOnScreen.
     */
    public int getDeviceImageTop() {
        int[] location = new int[2];
        deviceImage.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Runs 500 ms after the last auto-off change and reads the switch at that moment, so rapid
     * toggles send only the final state. The device command goes out only when device 2 is known,
     * but the analytics event and the AutoOffTimerENABLE preference are written either way;
     * analytics reports "10" when on and "0" when off.
     */
    private Runnable autoOffRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceDescriptor des = DeviceManager3.getInstance().getDevice(2);
            if (des != null) {
                BesEngine.getInstance().reqSetAutoOff(autoOffSwitch.isChecked(), 10);
            }
            FirebaseReporter.logAutoOffTimer(HKApplication.getContext(), AppUtils.getDefaultDeviceName(),
                    autoOffSwitch.isChecked(), autoOffSwitch.isChecked() ? "10" : "0");
            PrefsUtil.putBoolean("AutoOffTimerENABLE", autoOffSwitch.isChecked(), SettingActivity.this);
            Logger.i(TAG, "AutoOffFeature " + autoOffSwitch.isChecked() + " sent");
        }
    };
    /**
     * Same 500 ms debounce for the voice prompt switch. This runnable sends no device command; it
     * records the final switch state in analytics and in the VOICEPROMPTENABLE preference.
     */
    private Runnable voicePromptRunnable = new Runnable() {
        @Override
        public void run() {
            FirebaseReporter.logVoicePrompt(HKApplication.getContext(), AppUtils.getDefaultDeviceName(),
                    voicePromptSwitch.isChecked(), SettingActivity.this, "App settings");
            PrefsUtil.putBoolean("VOICEPROMPTENABLE", voicePromptSwitch.isChecked(), SettingActivity.this);
            Logger.i(TAG, "VoicePrompt " + voicePromptSwitch.isChecked() + " sent");
        }
    };
    /**
     * Called by AutoOffTimerFragment after a timer is picked; rebuilds the live text from the
     * AutoOffTimerENABLE and AutoOffTimer preferences, for example "30" followed by the minutes
     * string, or the never string when disabled.
     */
    private AutoOffTimerFragment.TimerChangeListener autoOffListener = new AutoOffTimerFragment.TimerChangeListener() {
        @Override
        public void onTimerSelected() {
            boolean autoOffToggle = PrefsUtil.getBoolean("AutoOffTimerENABLE", SettingActivity.this);
            if (autoOffToggle) {
                String autoOffTime = PrefsUtil.getString("AutoOffTimer", SettingActivity.this, "0");
                autoOffLiveText.setText(autoOffTime + getString(R.string.min));
            } else {
                autoOffLiveText.setText(getString(R.string.never));
            }
        }
    };

    private void setAutoOffText() {
        TextView autoOffText = findViewById(R.id.text_view_settings_auto_off);
        autoOffText.setText(R.string.text_auto_off);
    }

    /**
     * ProductInfo.autoOffType selects the row: 0 shows the plain switch row, 1 shows the row with
     * the live minutes text that opens AutoOffTimerFragment, and any other value hides both rows.
     * Either row gets a click listener only when connectStatus is 2.
     */
    private void updateAutoOffView() {
        boolean autoOffToggle = PrefsUtil.getBoolean("AutoOffTimerENABLE", this);
        String autoOffTime = PrefsUtil.getString("AutoOffTimer", this,
                getString(R.string.never));
        // Returns before the product lookup when no model name is saved, leaving the rows as the
        // layout defines them.
        if (TextUtils.isEmpty(deviceName)) return;
        ProductInfo p = ProductConfig.getByKey(deviceName);
        if (p.autoOffType == 0) {
            View view = findViewById(R.id.relative_layout_settings_auto_off);
            view.setVisibility(View.VISIBLE);
            if (connectStatus == 2) {
                view.setOnClickListener(this);
            }

            setAutoOffText();

            autoOffSwitch.setChecked(autoOffToggle);
            Logger.i(TAG, "autoOffToggle:" + autoOffToggle);
        } else if (p.autoOffType == 1) {
            View view = findViewById(R.id.relative_layout_settings_auto_off_live);
            view.setVisibility(View.VISIBLE);

            if (connectStatus == 2) {
                view.setOnClickListener(this);
            }

            setAutoOffText();

            // When enabled the saved minutes are followed by the minutes string, e.g. "20" becomes
            // "20" plus that string; when disabled the never string is shown.
            if (autoOffToggle) {
                autoOffLiveText.setText(String.format("%s%s", autoOffTime, getString(R.string.min)));
            } else {
                autoOffLiveText.setText(getString(R.string.never));
            }
        } else {
            findViewById(R.id.relative_layout_settings_auto_off).setVisibility(View.GONE);
            findViewById(R.id.relative_layout_settings_auto_off_live).setVisibility(View.GONE);
        }
    }

    /**
     * The automatic play/pause row exists only for models AppUtils.isFlyTws accepts; its switch
     * starts from the auto_play_pause_en preference and reacts to clicks only when connectStatus
     * is 2.
     */
    private void updatePlayPauseView() {
        if (TextUtils.isEmpty(deviceName)) return;
        if (AppUtils.isFlyTws(deviceName)) {
            Switch switchAutoPlayPause = findViewById(R.id.switch_settings_play_pause_automation);
            if (connectStatus == 2) {
                switchAutoPlayPause.setOnClickListener(this);
            }
            boolean autoPlayPauseStatus = PrefsUtil.getBoolean("auto_play_pause_en", this);
            switchAutoPlayPause.setChecked(autoPlayPauseStatus);
            Logger.i(TAG, "auto play pause status:" + autoPlayPauseStatus);
            findViewById(R.id.relative_layout_settings_play_pause_automation).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.relative_layout_settings_play_pause_automation).setVisibility(View.GONE);
        }
    }

    /**
     * Called from onCreate and again from onConnectStatus once connectStatus turns 2, which is
     * when the listeners below first get attached if the screen opened with another status.
     */
    private void initViews() {
        deviceImage = findViewById(R.id.deviceImage);
        deviceImageCopy = findViewById(R.id.deviceImageCp);
        autoOffSwitch = findViewById(R.id.toggle_auto_off_timer);
        autoOffLiveText = findViewById(R.id.textview_auto_off_live);

        findViewById(R.id.image_view_settings_back).setOnClickListener(this);
        deviceImage.setOnClickListener(this);
        bindDeviceNameAndImage(deviceName, deviceImage, (TextView) findViewById(R.id.deviceName));
        voicePromptSwitch = findViewById(R.id.toggleVoicePrompt);
        if (connectStatus == 2) {
            voicePromptSwitch.setOnClickListener(this);
            autoOffSwitch.setOnClickListener(this);
            autoOffSwitch.setEnabled(true);
            findViewById(R.id.voice_prompt_layout).setOnClickListener(this);
            findViewById(R.id.text_view_settings_product_help).setOnClickListener(this);
            findViewById(R.id.relative_layout_settings_product_help).setOnClickListener(this);
            findViewById(R.id.relative_layout_settings_smart_button).setOnClickListener(this);
            // Full opacity marks the list as usable; the else branch dims it to half and disables
            // the auto-off switch.
            findViewById(R.id.scroll_view_settings).setAlpha(1.0f);
            // The find buds row is shown and wired only for models AppUtils.isFlyTws accepts.
            if (AppUtils.isFlyTws(deviceName)) {
                findViewById(R.id.relative_layout_settings_find_buds).setVisibility(View.VISIBLE);
                findViewById(R.id.relative_layout_settings_find_buds).setOnClickListener(this);
            }
        } else {
            autoOffSwitch.setEnabled(false);
            findViewById(R.id.scroll_view_settings).setAlpha(0.5f);
        }
    }

    /**
     * Shows the given row only when the product entry exists and its voicePrompt value is not 0;
     * the switch starts from the VOICEPROMPTENABLE preference.
     */
    private void updateVoicePromptView(View view) {
        ProductInfo p = ProductConfig.getByKey(deviceName);
        if (p != null && p.voicePrompt != 0) {
            view.setVisibility(View.VISIBLE);
            boolean voicePromptStatus = PrefsUtil.getBoolean("VOICEPROMPTENABLE", this);
            voicePromptSwitch.setChecked(voicePromptStatus);
            if (connectStatus == 2) {
                view.setOnClickListener(this);
            }

        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the auto-off and voice prompt rows from preferences and the product config.
     */
    private void updateSmartAssistantViews() {
        updateAutoOffView();
        updateVoicePromptView(findViewById(R.id.relative_layout_settings_smart_assistant));
    }

    /**
     * Because && binds tighter than ||, the tutorial is skipped when it was shown before and no
     * product-help request is pending, in firmware mode, or while finishing. So it appears on the
     * first visit and again whenever click_product_help_setting_tutorial is set.
     */
    private void showTutorialIfNeeded() {
        boolean isShown = PrefsUtil.getBooleanWithDefault("is_tutorial_setting_showed", false,
                this);
        boolean isProductHelpShown = PrefsUtil.getBooleanWithDefault("click_product_help_setting_tutorial",
                false, this);
        if (isShown && !isProductHelpShown
                || showOtaFragment || isFinishing()) {
            return;
        }

        tutorialDialog = new SettingsTutorialDialog(this);

        // The dialog fills the window with a dim amount of 0, so the settings list stays visible
        // underneath without darkening.
        WindowManager.LayoutParams params = tutorialDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.0f;
        tutorialDialog.getWindow().setAttributes(params);

        tutorialDialog.setUpTips(new OnItemCheckedListener() {
            @Override
            public void onItemChecked(int itemIndex, boolean isChecked) {
                // Item 0 drives the auto-off switch through the same 500 ms debounce as a click;
                // item 1 mirrors the play/pause click handling without the analytics event.
                if (itemIndex == 0) {
                    autoOffSwitch.setChecked(isChecked);
                    handler.removeCallbacks(autoOffRunnable);
                    handler.postDelayed(autoOffRunnable, 500);
                } else if (itemIndex == 1) {
                    Switch switchAutoPlayPause = findViewById(R.id.switch_settings_play_pause_automation);
                    switchAutoPlayPause.setChecked(isChecked);
                    if (switchAutoPlayPause.isChecked()) {
                        Logger.i(TAG, "auto play pause unchecked -> checked, set status on");
                        BesEngine.getInstance().setAutoPlayPause(SwitchState.ON);
                        PrefsUtil.putBoolean("auto_play_pause_en", true, context);
                    } else {
                        Logger.i(TAG, "auto play pause checked -> unchecked, set status off");
                        BesEngine.getInstance().setAutoPlayPause(SwitchState.OFF);
                        PrefsUtil.putBoolean("auto_play_pause_en", false, context);
                    }
                }
            }
        });

        // Both flags are written before showing, so the tutorial returns only if the product-help
        // flag is set again.
        PrefsUtil.putBoolean("is_tutorial_setting_showed", true, this);
        PrefsUtil.putBoolean("click_product_help_setting_tutorial", false, this);
        tutorialDialog.show();
    }

    /**
     * Blurs the fragment container to half opacity over 500 ms and shows the voice assistant popup
     * over the whole page; index is the scroll position reported by VoiceAssistantFragment.
     */
    private void showHintPopup(int index) {
        if (!isFinishing()) {
            blurView.setBlurredView(containerView);
            blurView.invalidate();
            blurView.setVisibility(View.VISIBLE);
            blurView.setAlpha(0f);
            blurView.animate()
                    .alpha(0.5f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Sets the final visibility and alpha again once the fade completes.
                            blurView.setVisibility(View.VISIBLE);
                            blurView.setAlpha(0.5f);
                        }
                    });

            hintPopup.setPositionSelectedListener(new OnPositionSelectedListener() {
                @Override
                public void onPositionSelected(int position) {
                    // A chosen position closes the popup and its blur, then reaches the current
                    // fragment only if it is a VoiceAssistantFragment.
                    dismissHintPopup();
                    Fragment fragment = getSupportFragmentManager().
                            findFragmentById(R.id.containerLayout);
                    if (fragment instanceof VoiceAssistantFragment) {
                        ((VoiceAssistantFragment) fragment).setMultiAi(position);
                    }
                }
            }, index);

            hintPopup.showAtLocation((View) findViewById(R.id.rl_settings_activity), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * The flag is cleared before unregistering, so even a failing call leaves the activity marked
     * unregistered and no later call tries again; exceptions are printed and swallowed.
     */
    private void unregisterConnectivityReceiver() {
        try {
            if (isReceiverRegistered) {
                isReceiverRegistered = false;
                Logger.d(TAG, "unregisterNetworkReceiverSafely");
                unregisterReceiver(networkReceiver);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Applies the saved language if it is non-empty and known, otherwise the default one, then
     * rewrites the fixed labels from resources.
     */
    private void updateLanguage() {
        String selectedLanguage = PrefsUtil.getString("languageSelectedString", this, "");

        if (!TextUtils.isEmpty(selectedLanguage) &&
                LanguageDisplayUtils.isKnownLanguage(selectedLanguage)) {
            LanguageDisplayUtils.setLanguage(selectedLanguage, this, false);
        } else {
            LanguageDisplayUtils.applyDefaultLanguage(this);
        }

        Logger.i(TAG, "updateLanguage");
        // The labels are rewritten only when the IslanguageSelected preference is set; otherwise
        // they keep the text they already have.
        if (PrefsUtil.getBoolean("IslanguageSelected", this)) {
            TextView tHome = findViewById(R.id.settings);
            tHome.setText(getString(R.string.text_settings));
            TextView tSB = findViewById(R.id.text_view_settings_smart_button);
            tSB.setText(getString(R.string.text_smart_button));
            TextView tTN = findViewById(R.id.text_view_settings_true_note);
            tTN.setText(getString(R.string.true_note));
            TextView tSA = findViewById(R.id.text_view_settings_smart_assistant);
            tSA.setText(getString(R.string.voice_assistant));
            TextView tVP = findViewById(R.id.text_view_settings_voice_prompt);
            tVP.setText(getString(R.string.text_voice_prompt));
            TextView tPH = findViewById(R.id.text_view_settings_product_help);
            tPH.setText(getString(R.string.text_product_help));
            TextView tFW = findViewById(R.id.text_view_settings_firmware);
            tFW.setText(getString(R.string.firmware));
        }
    }

    /**
     * Reacts to connection changes reported by BesConnectionManager. Connected with status 2 may
     * resume an OTA; connected with another status adopts the device if its name matches the saved
     * one or leaves settings if it differs; disconnected leaves settings unless an OTA is running
     * or must run again.
     */
    @Override
    public void onConnectStatus(Object... arg) {
        // The first argument must be a Boolean, otherwise the cast throws.
        boolean isConnected = (boolean) arg[0];
        Logger.d(TAG, "on connect status, isConnected = " + isConnected);

        if (isConnected) {
            if (connectStatus == 2) {
                Logger.d(TAG, "on connect status, isConnected = " + isConnected + "FirmwareUtil.isOtaDoing.get():" + ConnectionStatus.isOtaDoing.get() + "DeviceManager.getInstance(this).isNeedOtaAgain();" + DeviceManager.getInstance(this).isNeedOtaAgain());

                // An OTA in progress resumes in the firmware fragment, if that is the fragment
                // shown, only when the device manager says no fresh OTA is needed.
                if (ConnectionStatus.isOtaDoing.get()) {
                    if (!DeviceManager.getInstance(this).isNeedOtaAgain()) {
                        Fragment fragment = getSupportFragmentManager().
                                findFragmentById(R.id.containerLayout);
                        if (fragment instanceof FirmwareUpdateFragment) {
                            ((FirmwareUpdateFragment) fragment).continueOta();
                        }

                    }
                }

            } else {
                // Compared ignoring case with the saved name; a null device leaves the screen
                // unchanged.
                DeviceDescriptor des = DeviceManager3.getInstance().getDevice(2);
                if (des != null && deviceName.equalsIgnoreCase(des.deviceName)) {
                    connectStatus = 2;
                    deviceName = des.deviceName;
                    initViews();
                    // Persisting status 2 lets the next onCreate start with clicks and queries
                    // enabled.
                    PrefsUtil.putInt("key_connection_status", connectStatus, this);
                    updateSmartAssistantViews();
                    requestDeviceInfo();
                    registerConnectivityReceiver();
                    updateFirmwareView(false);
                    PrefsUtil.putBoolean("from_half_to_conencted", true,
                            HKApplication.getContext());
                } else if (des != null && !deviceName.equalsIgnoreCase(des.deviceName)) {
                    clearFragments();
                    exitSettings();
                }
            }
        } else {
            wasDisconnected = true;
            // While an OTA is running, or when the device manager says OTA must run again, the
            // screen stays open; in the running case the reconnect branch above can resume it.
            if (!ConnectionStatus.isOtaDoing.get()) {
                if (DeviceManager.getInstance(this).isNeedOtaAgain()) {
                    return;
                }

                clearFragments();
                exitSettings();
            }
        }
    }

    /**
     * Re-enables touch and reapplies the language and labels; public so other code can call it.
     */
    public void refreshUi() {
        setTouchEnabled(true);
        updateLanguage();
    }

    /**
     * firmwareAvailable shows the download icon and makes the firmware row clickable; false hides
     * the icon and removes both click listeners so the row cannot open the update fragment.
     */
    public void updateFirmwareView(boolean firmwareAvailable) {
        ImageView iconDownload = findViewById(R.id.image_view_settings_download);
        firmwareVersionText = findViewById(R.id.text_view_settings_firmware_version);

        if (firmwareAvailable) {
            iconDownload.setVisibility(View.VISIBLE);
            firmwareVersionText.setVisibility(View.GONE);
            findViewById(R.id.text_view_settings_firmware).setOnClickListener(this);
            findViewById(R.id.relative_layout_settings_firmware).setOnClickListener(this);
        } else {
            iconDownload.setVisibility(View.GONE);
            firmwareVersionText.setVisibility(View.VISIBLE);
            findViewById(R.id.text_view_settings_firmware).setOnClickListener(null);
            findViewById(R.id.relative_layout_settings_firmware).setOnClickListener(null);
        }

        // The version text is shown in both cases, because this runs after either branch.
        firmwareVersionText.setVisibility(View.VISIBLE);
        String appVersion = AppUtils.getSavedModel(this);
        // The version comes from a per-model preference file keyed by the saved model under
        // APP_VERSION, empty if none; onCommandReceived keeps it updated.
        String configFwVersion = PrefsUtil.getStringFromFile(appVersion, "APP_VERSION", activityContext, "");
        firmwareVersionText.setText(
                String.format("%s%s", getString(R.string.current_firmware_settings),
                        configFwVersion));
        firmwareVersionText.setAlpha(0.7f);
    }

    /**
     * Registered on the firmware fragment opened from the firmware row; sets the connection
     * listener again and queues the device queries that the row click had cancelled.
     */
    @Override
    public void onRefresh() {
        Logger.d(TAG, "onButtonDone");
        BesConnectionManager.getInstance().setConnectionListener(this);
        requestDeviceInfo();
    }

    /**
     * Runs when a drag starts at the edge; loads the model and colour image into the copy before
     * onSlide makes it visible.
     */
    @Override
    public void onEdgeTouch(boolean isTransparent) {
        super.onEdgeTouch(isTransparent);
        Logger.i(TAG, "drag onEdgeTouch");
        LanguageDisplayUtils.setImageForModel(deviceName, deviceColor, deviceImageCopy, this);
    }

    /**
     * Sets the trimmed model name and the model and colour image into the given views; an empty
     * name leaves both unchanged.
     */
    public void bindDeviceNameAndImage(String deviceName,
                                       ImageView deviceImageOne, TextView deviceNameOne) {
        if (TextUtils.isEmpty(deviceName)) {
            return;
        }
        LanguageDisplayUtils.setTrimmedText(deviceName, deviceNameOne);
        LanguageDisplayUtils.setImageForModel(deviceName, deviceColor, deviceImageOne, this);
    }

    /**
     * Ignores every command until connectStatus is 2 and requestDeviceInfo has run. Handled
     * replies update the switch or text and the matching preference; other commands fall through.
     */
    @Override
    public void onCommandReceived(CommandCode command, Object... object) {
        super.onCommandReceived(command, object);
        if (connectStatus != 2 ||
                !isCommandReady) {
            return;
        }
        Logger.d(TAG, "on receive cmd: " + command + ",object: " + Arrays.toString(object));
        switch (command) {
            // One argument carries only the enable flag. Two arguments carry the flag and a timer:
            // (true, 30) shows "30" plus the minutes string and saves "30" as AutoOffTimer, while
            // (false, 30) shows the never string and keeps the old timer.
            case CMD_AutoOffEnable:
                autoOffSwitch.setChecked((Boolean) object[0]);
                if (object.length == 1) {
                    PrefsUtil.putBoolean("AutoOffTimerENABLE", (Boolean) object[0], this);
                }
                if ((object.length > 1) && (object[1] != null)) {
                    Logger.i("on receive cmd:", "autooffEnable:" + object[0] + "autotimer:" + object[1]);
                    boolean autoOffToggle = (Boolean) object[0];
                    PrefsUtil.putBoolean("AutoOffTimerENABLE", autoOffToggle, this);
                    if (autoOffToggle) {
                        autoOffLiveText.setText(String.format("%s%s", String.valueOf(object[1]), getString(R.string.min)));
                        PrefsUtil.putString("AutoOffTimer", String.valueOf(object[1]), this);
                    } else {
                        autoOffLiveText.setText(getString(R.string.never));
                    }
                }
                break;
            case CMD_VoicePrompt:
                // The reply sets both the switch and the saved preference, without going through
                // the debounced click path.
                voicePromptSwitch.setChecked((Boolean) object[0]);
                PrefsUtil.putBoolean("VOICEPROMPTENABLE", (Boolean) object[0], this);
                break;
            case CMD_FIRMWARE_VERSION:
                // Argument 0 is the version string and argument 1 decides whether it is shown and
                // saved to the per-model file read by updateFirmwareView.
                String configFwVersion = (String) object[0];
                if ((boolean) object[1]) {
                    firmwareVersionText.setText(String.format("%s%s",
                            getString(R.string.current_firmware_settings), configFwVersion));
                    firmwareVersionText.setAlpha(0.7f);
                    PrefsUtil.putStringToFile(AppUtils.getSavedModel(HKApplication.getContext()),
                            "APP_VERSION", (String) object[0], this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reapplies the language first, then chooses by state: during an OTA back is swallowed, in
     * firmware mode it finishes, otherwise it pops a fragment or resets the swipe-back.
     */
    @Override
    public void onBackPressed() {
        updateLanguage();
        if (ConnectionStatus.isOtaDoing.get()) {
            Logger.i(TAG, "on back pressed, doing ota...");
        } else {
            if (showOtaFragment) {
                finish();
            } else {
                int count = getSupportFragmentManager().getBackStackEntryCount();
                // With a fragment shown, the click_product_help_dashboard_tutorial preference
                // makes back reset the swipe-back instead of popping.
                if (count >= 1) {
                    if (PrefsUtil.getBoolean("click_product_help_dashboard_tutorial",
                            this)) {
                        resetSwipeBack();
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    resetSwipeBack();
                }
                // The count is taken before popping, so 1 means the settings list is back in view
                // after this press and touch can be enabled again.
                if (count == 1) {
                    setTouchEnabled(true);
                }
            }

        }
    }

    /**
     * Acts only while swipe-back is disabled and this activity is on top; it shows the image copy
     * in place of the real image before the superclass runs.
     */
    @Override
    public void resetSwipeBack() {
        if (!isSwipeBackAllowed() && ActivityStack.getInstance().getTopActivity() instanceof SettingActivity) {
            deviceImage.setVisibility(View.INVISIBLE);
            deviceImageCopy.setVisibility(View.VISIBLE);
            super.resetSwipeBack();
        }
    }

    /**
     * Detail rows share one pattern: a FastClickHelper guard, a connectStatus 2 guard, hiding the
     * image copy, disabling touch, cancelling pending device queries, then showFragment with 2.
     * The find buds row skips cancelling the queries. Switches act at once or through a 500 ms
     * debounce.
     */
    @Override
    public void onClick(View view) {
        Fragment fragment;
        switch (view.getId()) {
            case R.id.relative_layout_settings_firmware:
            case R.id.text_view_settings_firmware:
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                if (connectStatus != 2) {
                    return;
                }

                deviceImageCopy.setVisibility(View.GONE);
                setTouchEnabled(false);
                handler.removeCallbacks(queryBatteryRunnable);
                handler.removeCallbacks(queryStatusRunnable);
                FirmwareUpdateFragment f = new FirmwareUpdateFragment();
                // Lets the firmware fragment call onRefresh to queue the device queries again.
                f.setOnRefreshListener(SettingActivity.this);
                showFragment(f, 2);
                break;
            case R.id.text_view_settings_product_help:
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                if (connectStatus != 2) {
                    return;
                }

                deviceImageCopy.setVisibility(View.GONE);
                FirebaseReporter.logScreenView(SettingActivity.this, "Product help");
                setTouchEnabled(false);
                handler.removeCallbacks(queryBatteryRunnable);
                handler.removeCallbacks(queryStatusRunnable);
                fragment = new ProductHelpFragment();
                showFragment(fragment, 2);
                break;
            case R.id.switch_settings_play_pause_automation:
                if (connectStatus != 2) {
                    return;
                }
                Switch switchAutoPlayPause = findViewById(R.id.switch_settings_play_pause_automation);
                // A Switch toggles itself before the click listener runs, so isChecked already
                // holds the new state sent to the engine.
                if (switchAutoPlayPause.isChecked()) {
                    Logger.i(TAG, "auto play pause unchecked -> checked, set status on");
                    BesEngine.getInstance().setAutoPlayPause(SwitchState.ON);
                    PrefsUtil.putBoolean("auto_play_pause_en", true, context);
                    FirebaseReporter.logAutoPlayPause(HKApplication.getContext(), AppUtils.getDefaultDeviceName(),
                            true);
                } else {
                    Logger.i(TAG, "auto play pause checked -> unchecked, set status off");
                    BesEngine.getInstance().setAutoPlayPause(SwitchState.OFF);
                    PrefsUtil.putBoolean("auto_play_pause_en", false, context);
                    FirebaseReporter.logAutoPlayPause(HKApplication.getContext(), AppUtils.getDefaultDeviceName(),
                            false);
                }
                break;
            case R.id.relative_layout_settings_auto_off_live:
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                if (connectStatus != 2) {
                    return;
                }
                deviceImageCopy.setVisibility(View.GONE);
                setTouchEnabled(false);
                handler.removeCallbacks(queryBatteryRunnable);
                handler.removeCallbacks(queryStatusRunnable);
                AutoOffTimerFragment auto = new AutoOffTimerFragment();
                auto.setTimerListener(autoOffListener);
                showFragment(auto, 2);
                break;
            case R.id.toggleVoicePrompt:
                if (connectStatus != 2) {
                    return;
                }
                // Removing first restarts the 500 ms wait on each click, so only the last state is
                // recorded.
                handler.removeCallbacks(voicePromptRunnable);
                handler.postDelayed(voicePromptRunnable, 500);
                break;
            case R.id.toggle_auto_off_timer:
                if (connectStatus != 2) {
                    return;
                }
                handler.removeCallbacks(autoOffRunnable);
                handler.postDelayed(autoOffRunnable, 500);
                break;
            case R.id.relative_layout_settings_smart_button:
            case R.id.text_view_settings_smart_button:
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                if (connectStatus != 2) {
                    return;
                }

                deviceImageCopy.setVisibility(View.GONE);
                setTouchEnabled(false);
                Logger.i(TAG, "smart button click");
                handler.removeCallbacks(queryBatteryRunnable);
                handler.removeCallbacks(queryStatusRunnable);
                fragment = new SmartButtonFragment();
                showFragment(fragment, 2);
                break;
            case R.id.image_view_settings_back:
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                resetSwipeBack();
                break;
            case R.id.relative_layout_settings_find_buds:
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                if (connectStatus != 2) {
                    return;
                }
                deviceImageCopy.setVisibility(View.GONE);
                setTouchEnabled(false);
                FindMyBudsFragment f1 = new FindMyBudsFragment();
                showFragment(f1, 2);
                break;
            case R.id.relative_layout_settings_smart_assistant:
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                if (connectStatus != 2) {
                    return;
                }
                deviceImageCopy.setVisibility(View.GONE);
                setTouchEnabled(false);
                handler.removeCallbacks(queryBatteryRunnable);
                handler.removeCallbacks(queryStatusRunnable);
                VoiceAssistantFragment f2 = new VoiceAssistantFragment();
                // The fragment's view click opens the OTA hint popup and its scroll opens the
                // voice assistant hint popup at the new position.
                f2.setListener(new ViewCallback() {
                    @Override
                    public void onViewClick(View view) {
                        showOtaHintPopupWindow(view);
                    }

                    @Override
                    public void onViewScrolled(View view, int newPosition) {
                        showHintPopup(newPosition);
                    }
                });
                showFragment(f2, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Sets up listeners, state and views in an order later steps rely on: listeners and status
     * before the layout, popups before any click can show them, and name, colour and status before
     * initViews.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The saved state is not handed to the superclass, so it has nothing to restore from.
        super.onCreate(null);
        if (savedInstanceState != null) {
            // After a recreation without the needed permissions the task is restarted from
            // SplashActivity; the rest of onCreate still runs for this instance.
            if (!PermissionUtils.hasPermissions(false, this)) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
        activityContext = this;
        BesConnectionManager.getInstance().setConnectionListener(this);
        BesConnectionManager.getInstance().setCommandListener(this);
        connectStatus = PrefsUtil.getInt("key_connection_status", this);
        // Touch stays disabled until showSettingsFragment turns it back on 300 ms after resume.
        setTouchEnabled(false);
        setContentView(R.layout.activity_settings);
        PrefsUtil.putBoolean("get_live_battery", false, HKApplication.getContext());
        showOtaFragment = getIntent().getBooleanExtra("is show ota fragment", false);

        if (showOtaFragment) {
            findViewById(R.id.rl_settings_activity).setVisibility(View.INVISIBLE);
        }

        containerView = findViewById(R.id.containerLayout);
        blurView = findViewById(R.id.view_blur);

        // The OTA hint popup's load end opens the firmware fragment, whose finish starts
        // VoiceAssistantActivity with the enter_from_ota extra; load start only closes the popup
        // and its blur.
        otaPopup = new OtaHintPopup(HKApplication.getContext(), new OnLoadListener() {
            @Override
            public void onLoadEnd() {
                dismissOtaPopup();
                FirmwareUpdateFragment fragment = new FirmwareUpdateFragment();
                fragment.setOnFinishListener(new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        SettingActivity.this.overridePendingTransition(R.anim.enter_from_right,
                                R.anim.exit_to_left);
                        Intent intent = new Intent(SettingActivity.this, VoiceAssistantActivity.class);
                        intent.putExtra("enter_from_ota", true);
                        startActivity(intent);
                    }
                });
                showFragment(fragment, 2);
            }

            @Override
            public void onLoadStart() {
                dismissOtaPopup();
            }
        });

        otaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissOtaPopup();
            }
        });

        // Its dismiss listener is empty, so the blur is removed only through dismissHintPopup.
        hintPopup = new VoiceAssistantPopup(SettingActivity.this, 1);
        hintPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Name defaults to "FLY ANC" when none is saved; colour and status come from their own
        // preference keys.
        connectStatus = PrefsUtil.getInt("key_connection_status", this);
        deviceColor = PrefsUtil.getInt("key_device_color", this);
        deviceName = PrefsUtil.getString("key_device_name", this, "FLY ANC");
        Logger.i(TAG, "on create, device name: " + deviceName + ",mConnectStatus: " + connectStatus);

        initViews();
        updateSmartAssistantViews();
        registerConnectivityReceiver();
        updateFirmwareView(false);
        updatePlayPauseView();
        // Posted so the change runs after onCreate returns; in firmware mode swipe-back is left as
        // the superclass set it.
        if (!showOtaFragment) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setSwipeBackEnabled(false);
                }
            });
        }

        CustomFontTextView tSa = findViewById(R.id.text_view_settings_smart_assistant);
        tSa.setText(getString(R.string.voice_assistant));
    }

    /**
     * Cancels the debounced switch runnables and drops their references, so any later post of them
     * is ignored by the handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(TAG, "on destroy");
        handler.removeCallbacks(autoOffRunnable);
        autoOffRunnable = null;
        handler.removeCallbacks(voicePromptRunnable);
        voicePromptRunnable = null;
        // The retry goes on only while a home page is on top to hide the image of.
        if (!(ActivityStack.getInstance().getTopActivity() instanceof HomeActivity)) {
            handler.removeCallbacks(hideDeviceImageRunnable);
        }
        // Safe to reach twice because of the registration flag.
        unregisterConnectivityReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i(TAG, "on pause");
    }

    /**
     * Each resume allows one more home image hide, reattaches the first fragment, and honours a
     * one-shot request to go back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "on resume");
        imageGoneDone = false;
        showSettingsFragment();
        // key_should_go_back is cleared before calling onBackPressed, so the request is acted on
        // only once.
        boolean shouldGoBack = PrefsUtil.getBooleanWithDefault("key_should_go_back", false, this);
        if (shouldGoBack) {
            PrefsUtil.putBoolean("key_should_go_back", false, this);
            onBackPressed();
        }
        updateBluetoothState(PermissionUtils.isBluetoothEnabled());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.i(TAG, "on stop");
    }

    /**
     * The tutorial is considered only on gaining focus, for products with autoOffType 0, and when
     * LanguageDisplayUtils.shouldShowMode accepts the status.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        ProductInfo info = ProductConfig.getByKey(deviceName);
        if (hasFocus && (info.autoOffType == 0) &&
                LanguageDisplayUtils.shouldShowMode(connectStatus, this)) {
            showTutorialIfNeeded();
        }
    }

    /**
     * Same blur and popup sequence as showHintPopup, but fading to full opacity and showing the
     * OTA hint popup.
     */
    public void showOtaHintPopupWindow(View view) {
        if (!isFinishing()) {
            blurView.setBlurredView(containerView);
            blurView.invalidate();
            blurView.setVisibility(View.VISIBLE);
            blurView.setAlpha(0f);
            blurView.animate()
                    .alpha(1f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            blurView.setVisibility(View.VISIBLE);
                            blurView.setAlpha(1f);
                        }
                    });
            otaPopup.showAtLocation((View) findViewById(R.id.rl_settings_activity),
                    Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    public int getSwipeDirection() {
        return 0;
    }


    /**
     * Follows connectivity changes only while connectStatus is 2; an active connected network
     * calls onNetworkConnected, any other state resets the firmware row to no update available.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d(TAG, "onReceive");
            if (connectStatus != 2) {
                return;
            }
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    onNetworkConnected(context);
                } else {
                    updateFirmwareView(false);
                }
            }
        }
    }

}
