/*
 * Polls the Bluetooth A2DP profile for connected devices whose names ProductConfig recognizes and
 * hands newly seen ones to DeviceManager3. startPolling posts pollTask, which requests a profile
 * proxy, and profileListener then processes the connected list on the same Handler before closing
 * the proxy. Known descriptors only get their status adjusted, while unknown ones are built,
 * stored in preferences and passed to updateDevices. The devices set is shared by these steps and
 * rebuilt on every query.
 */
package com.quavorio.hkheadphone.manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.text.TextUtils;

import app.device.DeviceDescriptor;
import app.permissions.PermissionUtils;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.DevicePrefs;
import com.quavorio.log.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceManager {
    /**
     * The no-argument Handler binds to the Looper of the thread that first creates this singleton,
     * so both polling and list processing run there.
     */
    private Handler handler = new Handler();
    /**
     * Holds only descriptors created during the latest A2DP query.
     */
    private Set<DeviceDescriptor> devices = new HashSet<>();
    private boolean scanning = false;
    // Queries the A2DP profile proxy and reschedules itself every two seconds
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            try {
                Logger.log(TAG, "a2dp runnable ----- ");
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // Location must be on as well as Bluetooth; if either is off, no proxy is
                // requested but the task still reschedules below.
                if (adapter != null && adapter.isEnabled() && PermissionUtils.isLocationEnabled(HKApplication.getContext())) {
                    int state = adapter.getState();
                    if (state == BluetoothAdapter.STATE_ON) {
                        adapter.getProfileProxy(HKApplication.getContext(), profileListener, BluetoothProfile.A2DP);
                    }
                }
                // Sits after the checks so polling continues while Bluetooth is off; an exception
                // before this line ends the chain until startPolling runs again.
                handler.postDelayed(pollTask, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceDisconnected(int profile) {
        }

        @Override
        public void onServiceConnected(final int profile, final BluetoothProfile proxy) {
            // Posting moves the work onto the handler thread, where pollTask also runs, so the
            // devices set is touched from one thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (profile == BluetoothProfile.A2DP) {
                            List<BluetoothDevice> deviceList = proxy.getConnectedDevices();
                            // Cleared per query, so the set reported below never carries entries
                            // from an earlier poll.
                            devices.clear();
                            for (BluetoothDevice btDevice : deviceList) {
                                if (btDevice != null) {
                                    String btName = btDevice.getName();
                                    String btAddress = btDevice.getAddress();
                                    if (!TextUtils.isEmpty(btAddress) && btName != null && ProductConfig.hasName(btName)) {
                                        // A device DeviceManager3 already tracks is not added to
                                        // the set; for example, status 0 becomes 1, while status 2
                                        // is kept.
                                        DeviceDescriptor descriptor = DeviceManager3.getInstance().getDevice(btDevice.getAddress());
                                        if (descriptor != null) {
                                            if (descriptor.connectStatus != 2) {
                                                descriptor.connectStatus = 1;
                                            }
                                        } else {
                                            DeviceDescriptor deviceInfo = AppUtils.createDeviceInfo(btAddress, btName,
                                                    1, null, 0, "");
                                            devices.add(deviceInfo);
                                            Logger.log(TAG, "onServiceConnected a2dp, create myDevice: " + btName + ",address = " + btAddress);
                                        }
                                        // Runs for every matching device, so storage is rewritten
                                        // even when that device was already known.
                                        DevicePrefs.saveDevices("my_device", devices);
                                    }
                                }
                            }
                            Logger.log(TAG, "onServiceConnected a2dp, deviceList = " + deviceList);
                            // With one known and one unknown matching device connected, this
                            // passes a set of size one; with none matching, an empty set.
                            DeviceManager3.getInstance().updateDevices(devices);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Outside the try so the proxy is released even when processing throws; each
                    // poll acquires a fresh one.
                    BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy);
                }
            });
        }
    };

    private static DeviceManager instance;

    public boolean isInitialized() {
        return initialized;
    }

    private boolean listening = false;

    private static boolean initialized;
    private static final String TAG = "DeviceManagerAa";

    private DeviceManager() {

    }

    public static DeviceManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    public void initDeviceManager() {
        Logger.log(TAG, "initDeviceManager");
    }


    public void startPolling() {
        // Removing first stops repeated calls from running two overlapping chains.
        handler.removeCallbacks(pollTask);
        handler.post(pollTask);
    }

    public boolean isScanning() {
        return scanning;
    }

    public boolean isListening() {
        return listening;
    }

    /** The same flag as isListening: set when a firmware update failed and has to run again. */
    public boolean isNeedOtaAgain() {
        return listening;
    }

    public void setScanning(boolean b) {
        scanning = b;
    }

    public void setListening(boolean b) {
        listening = b;
    }

    public void stopPolling() {
        handler.removeCallbacks(pollTask);
    }

}
