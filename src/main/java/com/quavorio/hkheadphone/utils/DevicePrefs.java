package com.quavorio.hkheadphone.utils;

import app.device.DeviceDescriptor;
import app.prefs.PrefsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorio.hkheadphone.activity.HKApplication;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import listeningmode.EqSettings;

/**
 * The saved headphones ("my_device") and EQ settings, kept as JSON in the default preferences.
 */
public class DevicePrefs {

    private static final String MY_DEVICE = "my_device";

    private static final Gson gson = new Gson();

    public static void saveDevices(String key, Set<DeviceDescriptor> devices) {
        PrefsUtil.putDefaultString(key, gson.toJson(devices), HKApplication.getContext());
    }

    public static void removeDevice(DeviceDescriptor device) {
        String json = PrefsUtil.getDefaultString(MY_DEVICE, HKApplication.getContext(), "[]");
        Set<DeviceDescriptor> devices = gson.fromJson(json, new TypeToken<HashSet<DeviceDescriptor>>() {}.getType());
        devices.remove(device);
        saveDevices(MY_DEVICE, devices);
    }

    public static void saveEqSettings(List<EqSettings> eqSettings, String key) {
        PrefsUtil.putDefaultString(key, gson.toJson(eqSettings), HKApplication.getContext());
    }
}
