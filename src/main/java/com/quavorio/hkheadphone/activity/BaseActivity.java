package com.quavorio.hkheadphone.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.prefs.PrefsUtil;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.fragment.BaseFragment;
import com.quavorio.hkheadphone.listener.OnEventDispatchListener;
import com.quavorio.hkheadphone.listener.OnEventListener;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.hkheadphone.utils.FirmwareUtil;
import com.quavorio.log.Logger;

/**
 * Base of the app's screens. While a screen is in front it is the connection and command
 * listener of BesConnectionManager: connection changes arrive in onConnectStatus and the
 * headphone's replies in onCommandReceived. Pages are fragments shown in R.id.containerLayout.
 */
public class BaseActivity extends AppCompatActivity implements OnEventListener, OnEventDispatchListener {

    private static final String TAG = "BaseActivity";

    protected Context context;
    /** Where the pages in front are shown; the one there gets the headphone's replies too. */
    private int pageContainerId = R.id.containerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BesConnectionManager.getInstance().setConnectionListener(this);
        BesConnectionManager.getInstance().setCommandListener(this);
    }

    @Override
    public void onEvent(Object... args) {
        onConnectStatus(args);
    }

    @Override
    public void onEventFired(CommandCode code, Object... args) {
        onCommandReceived(code, args);
        // the page in front gets the replies too
        Fragment page = getSupportFragmentManager().findFragmentById(pageContainerId);
        if (page instanceof BaseFragment) {
            ((BaseFragment) page).onEventFired(code, args);
        }
    }

    /** Connection changes; args[0] is true when connected. */
    public void onConnectStatus(Object... args) {
        Logger.d(TAG, "on connect status " + (args.length > 0 ? args[0] : null));
    }

    /** A reply or report from the headphone. */
    public void onCommandReceived(CommandCode command, Object... args) {
    }

    /** Swipe-back progress: status 0 moving out, 1 moving in; distance in px. */
    public void onSlide(int status, float distance) {
    }

    public void onEdgeTouch(boolean isTransparent) {
    }

    public void updateBluetoothState(boolean enabled) {
        Logger.d(TAG, "bluetooth enabled: " + enabled);
    }

    /**
     * The network is back: asks the firmware server whether newer firmware is offered, unless
     * the debug page has turned OTA checking off.
     */
    public void onNetworkConnected(Context context) {
        if (!PrefsUtil.getDefaultBoolean("key_disable_ota_checking", context)) {
            FirmwareUtil.check(context, info -> updateFirmwareView(info != null && info.available));
        }
    }

    /** Whether newer firmware than the headphone's is offered. */
    public void updateFirmwareView(boolean firmwareAvailable) {
    }

    public void showFragment(Fragment fragment, int animType) {
        switchFragment(fragment, animType, R.id.containerLayout);
    }

    public void switchFragment(Fragment fragment, int animType, int containerId) {
        pageContainerId = containerId;
        AppUtils.switchFragment(this, fragment, animType, containerId);
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public void clearFragments() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void exitSettings() {
        finish();
        applyExitTransition(this);
    }

    public void setupWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.BLACK);
    }

    public void applyExitTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    public void cleanUp() {
        BesConnectionManager.getInstance().setConnectionListener(null);
        BesConnectionManager.getInstance().setCommandListener(null);
    }

    public void goBackToScan() {
        AppUtils.openFindMyProducts(this);
        finish();
    }

    public boolean isActivityDestroyed() {
        return isDestroyed();
    }
}
