/*
 * Shows whether Bluetooth is on, whether the location permission is granted and whether location
 * services are on, each as an indicator image that is visible only when its condition holds.
 * onResume reads all three states through PermissionUtils, and the host can push later changes
 * through onBtStatusChanged and onLocationStatusChanged. Tapping a row whose indicator is hidden
 * sends the user to the matching system screen, or for the permission row hands the request back
 * to the listener. Each update queues MSG_REFRESH on a main-thread handler, which then calls
 * listener.onPause(); setListener must run before onResume for the state reads and taps to do
 * anything.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.permissions.PermissionUtils;
import app.prefs.PrefsUtil;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.listener.ActivityLifecycleListener;
import com.quavorio.log.Logger;

public class AccessFragment extends BaseFragment implements View.OnClickListener {

    private ImageView btIndicator; // 蓝牙指示灯

    private RelativeLayout btRow;

    private ImageView locationAccessIndicator; // 位置权限

    private RelativeLayout locationAccessRow;

    private ImageView locationIndicator; // 位置服务状态

    private RelativeLayout locationRow;

    private ActivityLifecycleListener listener; // 监听

    /**
     * True between onPause and onResume; while it is set, the status callbacks still update their
     * indicators but cancel any queued refresh instead of scheduling one.
     */
    private boolean hasPaused = false;

    private static final int MSG_REFRESH = 0;

    /**
     * Bound to the main looper, so MSG_REFRESH is handled on the UI thread whichever thread posts
     * it.
     */
    private ListenerHandler handler = new ListenerHandler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log(TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_access, container, false);
        btRow = rootView.findViewById(R.id.rl_Bt);
        locationAccessRow = rootView.findViewById(R.id.rl_location_access);
        locationRow = rootView.findViewById(R.id.rl_location);
        btRow.setOnClickListener(this);
        locationAccessRow.setOnClickListener(this);
        locationRow.setOnClickListener(this);
        btIndicator = rootView.findViewById(R.id.iv_bt_onOff);
        locationAccessIndicator = rootView.findViewById(R.id.iv_location_access_onOff);
        locationIndicator = rootView.findViewById(R.id.iv_location_onOff);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(TAG, "onDestroy");
    }

    public void onBtStatusChanged(boolean enable) {
        Logger.log(TAG, "onBtStatus: " + enable);
        setBtIndicatorVisible(enable);
        // Removing before sending keeps at most one refresh pending, so a burst of status changes
        // ends in a single listener.onPause() call; the zero delay still defers that call until
        // the current main-thread work returns.
        if (!hasPaused) {
            handler.removeMessages(MSG_REFRESH);
            handler.sendEmptyMessageDelayed(MSG_REFRESH, 0);
        } else {
            // While paused, any pending refresh is dropped; onResume re-reads every state and
            // schedules a fresh one.
            handler.removeMessages(MSG_REFRESH);
        }

    }

    public void onLocationStatusChanged(boolean isLocationEnable) {
        setLocationIndicatorVisible(isLocationEnable);
        if (!hasPaused) {
            handler.removeMessages(MSG_REFRESH);
            handler.sendEmptyMessageDelayed(MSG_REFRESH, 0);
        } else {
            handler.removeMessages(MSG_REFRESH);
        }
    }

    /**
     * Shows the permission as granted without checking it, then queues a refresh; unlike the
     * status callbacks it neither consults hasPaused nor removes a message that is already
     * pending.
     */
    public void refreshLocationAccess() {
        setLocationAccessIndicatorVisible(true);
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        hasPaused = true;
        Logger.log(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        hasPaused = false;
        Logger.log(TAG, "onResume");
        // Without a listener there is no host activity to query, so the indicators keep their
        // previous visibility; the refresh queued below then finds no listener either and does
        // nothing.
        if (null != listener) {
            Logger.log(TAG, "onResume listener is not null");
            setBtIndicatorVisible(PermissionUtils.isBluetoothEnabled());
            setLocationAccessIndicatorVisible(PermissionUtils.hasPermissions(false,
                    listener.getHostActivity()));
            setLocationIndicatorVisible(PermissionUtils.isLocationEnabled(listener.getHostActivity()));
        }
        handler.removeMessages(MSG_REFRESH);
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_Bt:
                try {
                    // A visible indicator means the condition already holds, so tapping its row
                    // does nothing; exceptions from opening the settings screen are only printed.
                    if (btIndicator.getVisibility() != View.VISIBLE) {
                        if (null != listener) {
                            PermissionUtils.openBluetoothSettings(listener.getHostActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_location:// 位置服务权限
                try {
                    if (locationIndicator.getVisibility() != View.VISIBLE) {
                        if (null != listener) {
                            PermissionUtils.openLocationSettings(listener.getHostActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_location_access:// 位置服务权限
                try {
                    if (locationAccessIndicator.getVisibility() != View.VISIBLE) {
                        if (null != listener) {
                            // First request, or the system may still show the dialog: ask again; otherwise open app settings
                            if (PrefsUtil.getDefaultBooleanOrDefault("access_permission_first_time", true,
                                    listener.getHostActivity())
                                    || PermissionUtils.shouldShowRationale(false,
                                    listener.getHostActivity())) {
                                // Clearing the flag before handing off means every later tap
                                // depends on shouldShowRationale alone; once that returns false,
                                // taps reach openAppSettings instead.
                                PrefsUtil.putDefaultBoolean("access_permission_first_time", false,
                                        listener.getHostActivity());
                                listener.onResume();
                            } else {
                                PermissionUtils.openAppSettings(listener.getHostActivity());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log(TAG, "onStop");
    }

    private void setBtIndicatorVisible(boolean isBtEnable) {
        // Only this setter checks for a listener, so Bluetooth updates that arrive before
        // setListener leave the indicator unchanged.
        if (null != listener) {
            btIndicator.setVisibility(isBtEnable ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(ActivityLifecycleListener listener) {
        this.listener = listener;
    }

    private void setLocationAccessIndicatorVisible(boolean isAccessEnable) {
        locationAccessIndicator.setVisibility(isAccessEnable ? View.VISIBLE : View.GONE);
    }

    private void setLocationIndicatorVisible(boolean isLocationEnable) {
        locationIndicator.setVisibility(isLocationEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the main looper and turns each MSG_REFRESH into listener.onPause(); other message
     * codes are ignored, and nothing happens while no listener is set.
     */
    private class ListenerHandler extends Handler {
        ListenerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH) {
                if (null != listener) {
                    listener.onPause();
                }
            }
        }
    }
}
