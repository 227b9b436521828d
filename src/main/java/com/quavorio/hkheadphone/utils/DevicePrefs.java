/*
 * Stores device sets and EQ lists as JSON through one shared Gson. getDevices reads the fixed
 * device-list key, saveDevices writes under any key the caller gives, and removeDevice is a
 * read-modify-write of the fixed key.
 */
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
 * The saved headphones ("my_device", in HeadphonePrefs' file) and EQ settings (in the default
 * preferences), kept as JSON.
 */
public class DevicePrefs {

    private static final Gson gson = new Gson();

    public static void saveDevices(String key, Set<DeviceDescriptor> devices) {
        HeadphonePrefs.INSTANCE.putStringPref(key, gson.toJson(devices), HKApplication.getContext());
    }

    public static Set<DeviceDescriptor> getDevices() {
        // With nothing saved, the "[]" default yields an empty set.
        String json = HeadphonePrefs.INSTANCE.getStringPref(HeadphonePrefs.PRODUCT_DEVICE_LIST_PER_KEY, HKApplication.getContext(), "[]");
        // The HashSet TypeToken makes Gson build a mutable HashSet, which removeDevice changes.
        return gson.fromJson(json, new TypeToken<HashSet<DeviceDescriptor>>() {}.getType());
    }

    public static void removeDevice(DeviceDescriptor device) {
        Set<DeviceDescriptor> devices = getDevices();
        // Removal goes by DeviceDescriptor's equality, so only an entry equal to the argument is
        // dropped.
        devices.remove(device);
        saveDevices(HeadphonePrefs.PRODUCT_DEVICE_LIST_PER_KEY, devices);
    }

    public static void saveEqSettings(List<EqSettings> eqSettings, String key) {
        PrefsUtil.putDefaultString(key, gson.toJson(eqSettings), HKApplication.getContext());
    }
}
