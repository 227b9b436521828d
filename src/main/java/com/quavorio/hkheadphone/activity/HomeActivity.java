/*
 * Builds one headphone's control screen from the device DeviceManager3 returns, falling back to a
 * default name when there is none, and saves the name and connection status to preferences. On
 * resume it asks the headphone for its info, its status and, when flagged, the design EQ. Replies
 * come back through onCommandReceived, which feeds the EQ manager first and then the battery,
 * noise cancelling, ambient and EQ views. Pages opened over the screen freeze the EQ panel's
 * dragging until goBack restores it. Once shown, the tutorial is told of button changes, so its
 * steps follow the headphone.
 */
package com.quavorio.hkheadphone.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.device.DeviceDescriptor;
import app.prefs.AppKeys;
import app.prefs.PrefsUtil;
import com.quavorio.bluetooth.constants.EnumEqCategory;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.databinding.ActivityHomeBinding;
import com.quavorio.hkheadphone.databinding.ActivityMainHomeBinding;
import com.quavorio.hkheadphone.databinding.BatteryLayoutBinding;
import com.quavorio.hkheadphone.fragment.EqSettingUiManager;
import com.quavorio.hkheadphone.homeui.HomePanel;
import com.quavorio.hkheadphone.homeui.HomePanelFactory;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager2;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.receiver.HomeKeyReceiver;
import com.quavorio.hkheadphone.slidingup.SlidingUpPanelLayout;
import com.quavorio.hkheadphone.tutorial.BaseTutorialDialog;
import com.quavorio.hkheadphone.tutorial.TutorialFactory;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.log.Logger;
import listeningmode.CommandType;
import listeningmode.Priority;
import listeningmode.SwitchState;

/**
 * One connected headphone's control screen, opened from my products: the device's image, name and
 * battery, the home panel HomePanelFactory picks for the product, and the sliding-up EQ panel.
 * Pages (the controls page) open over it in R.id.container; the EQ pages in R.id.dragView.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "HomeActivity";

    /** The sliding EQ panel of the screen on top. */
    public static SlidingUpPanelLayout slidingLayout;

    private ActivityMainHomeBinding binding;
    private ActivityHomeBinding home;
    private BatteryLayoutBinding battery;
    private HomePanel homePanel;
    /**
     * Null until the tutorial is first created in onWindowFocusChanged; the button and ambient
     * updates forward to it only when it is set.
     */
    private BaseTutorialDialog tutorialDialog;
    private HomeKeyReceiver homeKeyReceiver;
    private EqSettingUiManager eqSettingUiManager;
    /**
     * Set once in onCreate and used to pick the product image, the panel and the tutorial, and to
     * label the report of noise cancelling toggles.
     */
    private String deviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Published for other classes; onDestroy nulls it only while it still holds this screen's
        // panel.
        slidingLayout = binding.slidingLayout;
        home = binding.list;
        // The battery views sit in an included layout, so they are bound from its container view.
        battery = BatteryLayoutBinding.bind(findViewById(R.id.battery_container));

        DeviceDescriptor device = DeviceManager3.getInstance().getDevice(2);
        // With no device the screen still opens, under the default name, with status 0 stored and
        // the panel's control state set to 1 instead of 2.
        deviceName = device != null ? device.deviceName : AppUtils.getDefaultDeviceName();
        PrefsUtil.putDefaultString("key_device_name", deviceName, this);
        PrefsUtil.putDefaultInt("key_connection_status", device != null ? 2 : 0, this);

        home.textViewHomeDeviceName.setText(deviceName);
        // The same drawable goes to the copy used by moveDeviceImage, so the moving copy matches
        // the real image.
        Drawable image = AppUtils.getProductDrawable(this, deviceName, 0);
        if (image != null) {
            home.imageViewHomeDeviceImage.setImageDrawable(image);
            home.imageViewHomeDeviceImageCp.setImageDrawable(image);
        }
        // Shows the last saved battery level until the headphone reports a new one in
        // CMD_BATTERY_LEVEL.
        showBattery(PrefsUtil.getDefaultInt("BATTERY_VALUE", this));

        homePanel = HomePanelFactory.create(this, deviceName);
        homePanel.setControlState(device != null ? 2 : 1);

        home.imageViewHomeBack.setOnClickListener(this);
        home.imageViewHomeSettings.setOnClickListener(this);
        binding.arrowUpImage.setOnClickListener(this);

        eqSettingUiManager = new EqSettingUiManager();
        eqSettingUiManager.initialize(this);
        // the EQ grid comes in as the panel opens and leaves as it shuts
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    eqSettingUiManager.showEqGrid();
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    eqSettingUiManager.refreshEqGrid();
                }
            }
        });

        homeKeyReceiver = new HomeKeyReceiver();
        // Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends when it closes system
        // dialogs, for example on a Home press; the receiver is unregistered in onDestroy.
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The EQ manager refreshes before any request goes out. With no BLE link nothing is
        // requested, so the screen keeps the stored values.
        eqSettingUiManager.onResumeUi();
        if (BesConnectionManager.getInstance().isBleConnected()) {
            BesEngine.getInstance().reqDevInfo();
            BesEngine.getInstance().reqDevStatus(Priority.MIDDLE, CommandType.ALL_STATUS);
            if (PrefsUtil.getDefaultBoolean("key_request_design_eq", this)) {
                BesEngine.getInstance().reqCurrentEq(EnumEqCategory.DESIGN_EQ);
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(homeKeyReceiver);
        if (slidingLayout == binding.slidingLayout) {
            slidingLayout = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConnectStatus(Object... args) {
        super.onConnectStatus(args);
        // An empty argument list counts as disconnected. On disconnect the stored status becomes
        // 0, the pages close and the screen finishes.
        boolean connected = args.length > 0 && Boolean.TRUE.equals(args[0]);
        PrefsUtil.putDefaultInt("key_connection_status", connected ? 2 : 0, this);
        homePanel.setControlState(connected ? 2 : 1);
        if (!connected) {
            clearFragments();
            finish();
        }
    }

    @Override
    public void onCommandReceived(CommandCode command, Object... args) {
        super.onCommandReceived(command, args);
        // Every command reaches the EQ manager before the switch; the cases below read args[0] as
        // an Integer.
        eqSettingUiManager.onCommand(command, args);
        switch (command) {
            case CMD_BATTERY_LEVEL:
                showBattery((Integer) args[0]);
                break;
            case CMD_ANC:
                // Any nonzero value means noise cancelling is on.
                homePanel.updateButtonA((Integer) args[0] != 0);
                break;
            case CMD_ACK_ANC:
                homePanel.onAncAckReceived(true);
                break;
            case CMD_AMBIENT_LEVELING:
                homePanel.setAmbientValue((Integer) args[0]);
                break;
            case CMD_GEQ_CURRENT_PRESET:
                showHeadphoneEq((Integer) args[0]);
                break;
            default:
                break;
        }
    }

    /**
     * The EQ the headphone plays (0 off, 1 jazz, 2 vocal, 3 bass, 4 a user EQ): a preset becomes
     * the chosen EQ on the panel; for a user EQ the custom EQ chosen here stays.
     */
    private void showHeadphoneEq(int preset) {
        // Values 0 to 3 index the first four entries of the EQ list. For example, 3 stores the
        // name of entry 3 as the chosen EQ and reloads the list, while 4 leaves the stored name
        // alone.
        if (preset < 4) {
            PrefsUtil.putDefaultString(AppKeys.eqNameKey, DeviceManager2.getInstance().getEqList(this).get(preset).eqName, this);
            eqSettingUiManager.loadEqList(false, false);
        }
    }

    private void showBattery(int level) {
        // A level of 80 fills the bar to 80 and shows 80%.
        battery.progressBar.setProgress(level);
        battery.batteryLevelText.setText(level + "%");
    }

    @Override
    public void onClick(View v) {
        if (v == home.imageViewHomeBack) {
            onBackPressed();
        } else if (v == home.imageViewHomeSettings) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (v == binding.arrowUpImage) {
            // Any state other than EXPANDED, such as one mid-drag, opens the panel.
            slidingLayout.setPanelState(slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                    ? SlidingUpPanelLayout.PanelState.COLLAPSED : SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    @Override
    public void onBackPressed() {
        // The order matters: an open page is closed first, then an expanded panel, and only after
        // that does the screen itself go back.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            // The page just popped may have changed the EQ, as the editor does when it saves, so
            // goBack reloads the list and restores dragging.
            goBack();
        } else if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /** Shows a page over the whole screen; the EQ panel keeps still under it. */
    @Override
    public void showFragment(Fragment fragment, int animType) {
        // Touch stays off until goBack, which onBackPressed calls after popping a page.
        setSlidingTouchEnabled(false);
        switchFragment(fragment, animType, R.id.container);
    }

    /** Adds a page into containerId (the EQ pages into R.id.dragView), over what it holds. */
    public void addFragment(Fragment fragment, int animType, int containerId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only animType 0 gets the vertical slide animations; any other value adds the page
        // without them. Each add goes on the back stack, so Back pops it.
        if (animType == 0) {
            transaction.setCustomAnimations(R.anim.enter_from_down, R.anim.exit_to_up, R.anim.enter_from_up, R.anim.exit_to_down);
        }
        transaction.add(containerId, fragment).addToBackStack(null).commit();
    }

    /** Back on the home page after a page over it closed. */
    public void goBack() {
        setSlidingTouchEnabled(true);
        eqSettingUiManager.loadEqList(false, false);
    }

    public EqSettingUiManager getEqSettingUiManager() {
        return eqSettingUiManager;
    }

    public void setSlidingTouchEnabled(boolean enabled) {
        slidingLayout.setTouchEnabled(enabled);
    }

    public void showEqSettings() {
        // Expanding fires the slide listener, which shows the EQ grid.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /** The EQ bar's indicator: 0 off, 1 jazz, 2 vocal, 3 bass, 4 a custom EQ. */
    public void updateEqIndicator(int which) {
        // Every value except 0 activates the divider, so both presets and custom EQs light it.
        binding.eqDividerView.setActivated(which != 0);
    }

    /** The user switched noise cancelling on the panel: sent to the headphone. */
    public void onAncChanged() {
        // The new state is read from BesConnectionManager's device status, and the report goes out
        // before the command is sent.
        boolean on = BesConnectionManager.getInstance().getDeviceStatus().isAncOn();
        FirebaseReporter.reportAncToggle(this, deviceName, on, "from app");
        BesEngine.getInstance().reqSetAnc(Priority.MIDDLE, on ? SwitchState.ON : SwitchState.OFF);
    }

    /** The headphone reported slot which (0: noise cancelling) on or off. */
    public void updateButtonState(int which, boolean on) {
        Logger.d(TAG, "button " + which + " on " + on);
        // Without a tutorial the update is only logged.
        if (tutorialDialog != null) {
            tutorialDialog.onButtonStatusChanged(which, on);
        }
    }

    /** The headphone's listening mode (0 off, 1 talk-thru, 2 ambient aware). */
    public void updateAmbientState(int value, boolean isAmbientAware, boolean fromUser) {
        Logger.d(TAG, "ambient state " + value + ", ambient aware " + isAmbientAware);
        if (tutorialDialog != null) {
            // Value 1 turns tutorial slot 0 on and value 2 turns slot 1 on; value 0 leaves both
            // off.
            tutorialDialog.onButtonStatusChanged(0, value == 1);
            tutorialDialog.onButtonStatusChanged(1, value == 2);
        }
    }

    /**
     * On the first visit, and again after product help's "Tutorial", the product's tutorial opens
     * over the screen; its taps act on the panel.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        String shownKey = AppUtils.isFlyTws(deviceName) ? "is_tutorial_tws_showed" : "is_tutorial_dashboard_showed";
        String helpKey = AppUtils.isFlyTws(deviceName) ? "click_product_help_tws_tutorial" : "click_product_help_dashboard_tutorial";
        boolean replay = PrefsUtil.getDefaultBoolean(helpKey, this);
        // A replay from product help rebuilds the tutorial whenever the window gains focus. The
        // first-visit case needs both no tutorial yet in this screen and the shown flag still
        // false. The help flag is cleared first, so one tap gives one replay.
        if (hasFocus && (replay || tutorialDialog == null && !PrefsUtil.getDefaultBoolean(shownKey, this))) {
            PrefsUtil.putDefaultBoolean(helpKey, false, this);
            tutorialDialog = TutorialFactory.createTutorial(this, deviceName);
            // Tutorial position 0 toggles button A; every other position toggles button C.
            tutorialDialog.setListener((position, checked) -> {
                if (position == 0) {
                    homePanel.setButtonAChecked(checked);
                } else {
                    homePanel.setButtonCChecked(checked);
                }
            });
            tutorialDialog.show();
        }
    }

    public int getDeviceImageHeight() {
        return home.imageViewHomeDeviceImage.getHeight();
    }

    /** The device image's top on the screen. */
    public int getDeviceImageY() {
        int[] location = new int[2];
        // Screen coordinates, unlike moveDeviceImage, which takes window coordinates.
        home.imageViewHomeDeviceImage.getLocationOnScreen(location);
        return location[1];
    }

    /** Moves the copy of the device image to x, y (window) at scale, while Settings slides. */
    public void moveDeviceImage(float x, float y, float scale) {
        ImageView copy = home.imageViewHomeDeviceImageCp;
        int[] parent = new int[2];
        // x and y become offsets within the image's frame by subtracting the frame's window
        // position; with the frame at window y 300, a y of 450 sets the copy's Y to 150.
        home.frameLayoutHomeDeviceImage.getLocationInWindow(parent);
        // The real image hides so that only the moving copy is seen.
        home.imageViewHomeDeviceImage.setVisibility(View.INVISIBLE);
        copy.setVisibility(View.VISIBLE);
        copy.setX(x - parent[0]);
        copy.setY(y - parent[1]);
        copy.setScaleX(scale);
        copy.setScaleY(scale);
    }

    /** Settings has slid away: the moving copy goes, the device image shows again. */
    public void hideDeviceImage() {
        // Undoes moveDeviceImage's swap; the copy keeps its last position and scale until it is
        // moved again.
        home.imageViewHomeDeviceImageCp.setVisibility(View.INVISIBLE);
        home.imageViewHomeDeviceImage.setVisibility(View.VISIBLE);
    }
}
