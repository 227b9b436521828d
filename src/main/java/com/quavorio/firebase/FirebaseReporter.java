/*
 * Sends app and headphone usage reports to two sinks: Firebase Analytics events and the
 * DataAnalyticManager singleton, which receives integer setting codes and is asked to upload from
 * uploadAnalytics. Most public report methods follow one path. They strip the region suffix from
 * the device name and build a string map holding action_label and device_name. They send that map
 * through logFirebaseEvent, where the action becomes the event name, often add a select_content
 * event through selectContent, and then may write a setting code to the library. initCurrentDevice
 * registers a device with the library and seeds eleven setting defaults when that registration is
 * newly created. Shared state is the static firmwareVersionReported flag, which lets
 * reportFirmwareVersion send once, and the stored is_device_disconnected_last_time preference,
 * which reportDeviceDisconnect sets and uploadAnalytics consumes.
 */
package com.quavorio.firebase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.Tracker;
import app.analytics.TrackerCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavorio.log.Logger;
import com.quavorio.utils.DeviceUtils;
import com.quavorio.utils.Preferences;
import com.ralteto.awsdataanalysisilib.imp.DataAnalyticManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Every member is static, so callers never create an instance. Both back ends are looked up on
 * each call, through FirebaseAnalytics.getInstance(context) and DataAnalyticManager.getInstance(),
 * rather than being held in fields.
 */
public class FirebaseReporter {

    private static final String keyCategory = "category";
    private static final String keyAction = "action";
    /**
     * Parameter key for where a change came from. It is filled by reportAwarenessLevel,
     * reportAncToggle and the two ambient mode methods.
     */
    private static final String keyActionSource = "action_source";
    public static final String keyProductName = "product_name";
    public static final String keyMusicOnTime = "music_on_time";
    public static final String keySilentTime = "silent_time";
    /**
     * Parameter key for the auto off timer. sendAutoOffEnable puts the timer string under it, and
     * sendAutoOffDisable puts the literal never.
     */
    public static final String keyTimer = "timer";
    public static final String keyMode = "mode";
    /**
     * Parameter key for the device name. Report methods fill it with the name after
     * DeviceUtils.stripRegionSuffix, and reportEvent applies the same stripping to any caller
     * value stored under this key.
     */
    public static final String keyDeviceName = "device_name";

    /**
     * Tag passed to every Logger call in this class.
     */
    public static final String loggingTag = "FbAwsAnalyticsManager";

    public static final String cancel = "cancel";

    public static boolean analyticsReady;
    public static final String keyFeedbackName = "feedback_name";

    public static final String upgrade = "Upgrade";
    public static final String information = "Information";
    public static final String privacyStatement = "Vendor privacy statement";

    public static final String appFeedback = "app_feedback";

    public static final String productHelp = "Product help";
    public static final String faq = "FAQ";
    public static final String updateDevice = "Update device";

    public static final String doItLater = "Do it later";
    public static final String never = "never";

    /**
     * Parameter key under which most report methods put the chosen value, such as on or off, a
     * mode name, an EQ name or a firmware version, often lowercased first.
     */
    private static final String keyActionLabel = "action_label";
    public static final String popup = "popup";
    public static final String brandWebsite = "vendor.example";
    public static final String tips = "Tips";
    public static final String licenceAgree = "Licence agree";
    public static final String tutorial = "Tutorial";
    public static final String trueNote = "TruNote";

    public static final String voiceAssistant = "Voice assistant";
    public static final String voiceAssistantTutorial = "Voice assistant tutorial";

    public static final String openSourceLicenses = "Open Source licenses";
    public static final String eula = "EULA";
    public static final String privacyStatementAlt = "Vendor privacy statement";
    public static final String eqSettings = "EQ settings";
    public static final String editEq = "Edit EQ";
    public static final String eqMore = "EQ more";
    public static final String appSettings = "App settings";

    public static final String controlPanel = "Control Panel";

    public static final String myProducts = "My products";
    public static final String deviceSearching = "Device searching";
    public static final String productsGuide = "Products guide";
    public static final String howToPair = "How to pair";
    public static final String howToPairNext = "How to pair next";
    public static final String phoneBtSettings = "Phone's Bt settings";
    public static final String appSettingsAlt = "App settings";

    public static final String launch = "Launch";

    public static final String walkThrough = "WalkThrough";
    public static final String languageSelect = "Language select";

    public static final String controlPanelScreen = "Control Panel";
    public static final String connect = "Connect";

    public static final String eqStart = "EQ Start";
    public static final String eqEdit = "EQ Edit";
    public static final String eqManager = "EQ Manager";
    public static final String eqSettingsScreen = "EQ settings";

    public static final String soundxReady = "Soundx ready";
    public static final String soundxNoiseLevel = "Soundx real-time noise level";
    public static final String soundxQuestion = "Soundx question";
    public static final String soundxSwitch = "Soundx switch on-off";
    public static final String soundxAdvancedTuning = "Soundx advanced tuning";

    public static final String ambientAwareness = "Ambient awareness";

    public static final String autoOff = "Auto off";

    public static final String programmableSmartButton = "Programmable smart button";
    public static final String goStoreLowerCase = "go_store";


    /**
     * Returns whatever session id the library singleton currently holds; nothing here creates or
     * caches it.
     */
    public static String getAnalyticsId() {
        return DataAnalyticManager.getInstance().getSessionId();
    }

    /**
     * Nothing is sent when the event name or context is null. A null or empty label map still
     * sends the event, just with no parameters.
     */
    public static void reportEvent(Context context, String categoryEventName, HashMap<String, String> labelList) {
        Logger.debug(loggingTag, " reportEvent, categoryEventName: " + categoryEventName + " labelList: " + labelList);
        if (categoryEventName != null && context != null) {
            // Labels are copied into a fresh map, so stripping device names never changes the
            // caller's map.
            HashMap<String, String> hm = new HashMap<>();
            if (labelList != null && !labelList.isEmpty()) {
                for (Map.Entry<String, String> item : labelList.entrySet()) {
                    String key = item.getKey();
                    String value = item.getValue();
                    // Only the device_name entry is rewritten; every other key and value passes
                    // through unchanged.
                    if (keyDeviceName.equals(key)) {
                        value = DeviceUtils.stripRegionSuffix(value);
                    }
                    hm.put(key, value);
                }
            }
            // The name is passed as both category and action, and only the action becomes the
            // Firebase event name.
            logFirebaseEvent(context, categoryEventName, categoryEventName, hm);
            Logger.debug(loggingTag, " reportEvent,  hm: " + hm.toString());
        }
    }

    /**
     * A null myDevice throws at the first field read. Unsupported devices return here, before
     * registration, so neither registerDevice nor logAppDeviceDiscovered runs for them.
     */
    public static void initCurrentDevice(DeviceInfo myDevice) {
        if (myDevice.supported == false) {
            Logger.debug(loggingTag, "initCurrentDevice device is not support");
            return;
        }
        Logger.debug(loggingTag, "initCurrentDevice deviceName: " + myDevice.name + ",myDevice.pid: " + myDevice.pid);
        // The product id is read as hexadecimal, so a pid of 1A becomes 26 and 0100 becomes 256. A
        // null pid, or one with non-hex characters, throws NumberFormatException before the device
        // is registered.
        int pidString = Integer.parseInt(myDevice.pid, 16);
        Logger.debug(loggingTag, "initCurrentDevice pid: " + pidString);
        // Registration hands the library the device id, the parsed pid, name, model, region and
        // serial. The returned status decides below whether defaults are seeded.
        Tracker.Status status = DataAnalyticManager.getInstance().registerDevice(myDevice.deviceId, pidString, myDevice.name, myDevice.model,
                myDevice.region, myDevice.serial);
        // logAppDeviceDiscovered() runs whatever status registerDevice returned.
        DataAnalyticManager.getInstance().logAppDeviceDiscovered();
        // Defaults are pushed only when registerDevice reports CREATED, so an existing
        // registration keeps the values it already has. Indexes 0 to 10 feed the log calls in this
        // fixed order, so reordering the list changes which setting gets which value.
        if (status == Tracker.Status.CREATED) {
            Logger.debug(loggingTag, "initCurrentDevice set default values");
            // When seeding, defaults must hold at least 11 entries. Otherwise get(10) throws after
            // the earlier ten values have already been written to the library.
            DataAnalyticManager.getInstance().logAppAnc(myDevice.defaults.get(0));
            DataAnalyticManager.getInstance().logAppAmbientAware(myDevice.defaults.get(1));
            DataAnalyticManager.getInstance().logAppTalkThru(myDevice.defaults.get(2));
            DataAnalyticManager.getInstance().logAppAutoOff(myDevice.defaults.get(3));
            DataAnalyticManager.getInstance().logAppAwareness(myDevice.defaults.get(4));
            DataAnalyticManager.getInstance().logAppDjStage(myDevice.defaults.get(5));
            DataAnalyticManager.getInstance().logAppSmartAssistant(myDevice.defaults.get(6));
            DataAnalyticManager.getInstance().logAppVoicePrompt(myDevice.defaults.get(7));
            DataAnalyticManager.getInstance().logAppSmartButton(myDevice.defaults.get(8));
            DataAnalyticManager.getInstance().logAppSmartAmbient(myDevice.defaults.get(9));
            DataAnalyticManager.getInstance().logPersoniFi(myDevice.defaults.get(10));
        }
    }

    /**
     * Uploads the cached analytics data once after the device was disconnected the last time.
     */
    public static void uploadAnalytics(Context context, boolean force, ResultCallback listener) {
        // The stored flag defaults to true, so the first call on a fresh install uploads. The flag
        // is cleared before the upload starts, so a later call before the next
        // reportDeviceDisconnect does nothing and never calls the listener, whatever the first
        // upload returned.
        Preferences preferences = Preferences.INSTANCE;
        boolean isDeviceDisconnectedLastTime = preferences.getBoolean(context, "is_device_disconnected_last_time", true);
        Logger.debug(loggingTag, "uploadToServer isDeviceDisconnectedLastTime: " + isDeviceDisconnectedLastTime);
        if (isDeviceDisconnectedLastTime) {
            preferences.putBoolean(context, "is_device_disconnected_last_time", false);
            // The callback relays the library's result to listener and reports force through
            // isForced. When listener is null the result is simply dropped.
            DataAnalyticManager.getInstance().upload(context, new TrackerCallback() {
                @Override
                public void onResult(boolean success) {
                    ResultCallback uploadListener = listener;
                    if (uploadListener != null) {
                        uploadListener.onResult(success);
                    }
                }

                @Override
                public boolean isForced() {
                    return force;
                }
            });
        }
    }

    /**
     * A null gestureLeft throws at toLowerCase before any event is sent. The label is lowercased,
     * but the select_content matches below are case-sensitive, so NONE sends gesture_left with
     * label none and no select_content.
     */
    public static void reportGestureLeft(Context context, String deviceName, String gestureLeft) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, gestureLeft.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "gesture_left", "gesture_left", hm);
        // Underscored values get spaces for select_content: talk_thru becomes talk thru and
        // ambient_aware becomes ambient aware. Any value other than these three sends no
        // select_content.
        if (gestureLeft.equals("none")) {
            selectContent(context, "gesture_left", "none");
        } else if (gestureLeft.equals("talk_thru")) {
            selectContent(context, "gesture_left", "talk thru");
        } else if (gestureLeft.equals("ambient_aware")) {
            selectContent(context, "gesture_left", "ambient aware");
        }

    }

    /**
     * Unlike reportGestureLeft, every value sends a select_content, using the same lowercased text
     * as the label and no underscore rewriting.
     */
    public static void reportGestureRight(Context context, String deviceName, String gestureRight) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, gestureRight.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "gesture_right", "gesture_right", hm);
        selectContent(context, "gesture_right", gestureRight.toLowerCase());
    }

    /**
     * Only timeInt drives the label and the bucket. time reaches only the library call at the end,
     * where it is passed together with timeInt.
     */
    public static void reportOtaDuration(Context context, String deviceName, int time, int timeInt, String firmwareVersionString) {
        Logger.debug(loggingTag, "reportOTADuration:" + timeInt);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        // The label is the minute count followed by min, so 12 gives 12min, and that value lands
        // in the about 10min bucket below.
        hm.put(keyActionLabel, timeInt + "min");
        hm.put(keyDeviceName, checkDeviceName);
        hm.put("firmware_version", firmwareVersionString);

        logFirebaseEvent(context, "firmware_update_duration", "firmware_update_duration", hm);
        // Buckets are tested in ascending order with inclusive upper bounds. Three or less,
        // including zero and negatives, is less than 3min; 4 to 7 is about 5min; 8 to 12 is about
        // 10min; 13 to 17 is about 15min; 18 to 22 is about 20min; 23 to 27 is about 25min. 28 or
        // more is more than 27min.
        if (timeInt <= 3) {
            selectContent(context, "firmware_update_duration", "less than 3min");
        } else if (timeInt <= 7) {
            selectContent(context, "firmware_update_duration", "about 5min");
        } else if (timeInt <= 12) {
            selectContent(context, "firmware_update_duration", "about 10min");
        } else if (timeInt <= 17) {
            selectContent(context, "firmware_update_duration", "about 15min");
        } else if (timeInt <= 22) {
            selectContent(context, "firmware_update_duration", "about 20min");
        } else if (timeInt <= 27) {
            selectContent(context, "firmware_update_duration", "about 25min");
        } else {
            selectContent(context, "firmware_update_duration", "more than 27min");
        }
        // submit data to aws
        DataAnalyticManager.getInstance().logOtaSuccess(time, timeInt);
    }

    /**
     * A null smartAmbient throws at toLowerCase before any event is sent.
     */
    public static void reportSmartAmbient(Context context, String deviceName, String smartAmbient) {
        Logger.debug(loggingTag, "reportSmartAmbient:" + smartAmbient);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, smartAmbient.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "smart_ambient_mode", "smart_ambient_mode", hm);
        // The mode is 2 for talk thru, 3 for ambient aware, and 0 otherwise. It is written on
        // every call, so an unrecognised value overwrites an earlier mode with 0.
        int mode = 0;
        // The talk thru test ignores case but the ambient aware test does not. TALK_THRU gives
        // mode 2, while AMBIENT_AWARE falls through to mode 0 with no select_content.
        if (smartAmbient.equalsIgnoreCase("talk_thru")) {
            selectContent(context, "smart_ambient_mode", "talk thru");
            mode = 2;
        } else if (smartAmbient.equals("ambient_aware")) {
            selectContent(context, "smart_ambient_mode", "ambient aware");
            mode = 3;
        }
        DataAnalyticManager.getInstance().logAppSmartAmbient(mode);
    }

    /**
     * Both awarenessLevel and awarenessSource must be non-null, as each is lowercased before the
     * first event is sent.
     */
    public static void reportAwarenessLevel(Context context, String deviceName, String awarenessLevel, String awarenessSource, Activity activity, String firebaseScreenName) {
        Logger.debug(loggingTag, "reportAwarenessLevel:" + awarenessLevel);

        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, awarenessLevel.toLowerCase());
        hm.put(keyActionSource, awarenessSource.toLowerCase(Locale.ENGLISH));
        hm.put(keyDeviceName, checkDeviceName);

        logFirebaseEvent(context, "awareness_level", "awareness_level", hm);

        // Two select_content events go out: one for the level under awareness_level, and one for
        // the lowercased source under awareness_level_source.
        selectContent(context, "awareness_level", awarenessLevel.toLowerCase());
        selectContent(context, "awareness_level_source", awarenessSource.toLowerCase());
        // submit data to aws
        int level = 1;
        // Matching is exact and case-sensitive even though the label was lowercased. Off writes
        // library level 1, and low, medium and high each write 2. Any other text, for example
        // Medium, sends no per-level event and writes the starting level 1.
        if (awarenessLevel.equals("off")) {
            sendAwarenessOff(context, checkDeviceName);
            level = 1;
        } else if (awarenessLevel.equals("low")) {
            sendAwarenessLow(context, checkDeviceName);
            level = 2;
        } else if (awarenessLevel.equals("medium")) {
            sendAwarenessMedium(context, checkDeviceName);
            level = 2;
        } else if (awarenessLevel.equals("high")) {
            sendAwarenessHigh(context, checkDeviceName);
            level = 2;
        }
        DataAnalyticManager.getInstance().logAppAwareness(level);
    }

    /**
     * The two events differ by one space: for a left change to 3, the Firebase label is left: 3
     * and the select_content item is left:3. Here select_content is sent first, and no library
     * value is written.
     */
    public static void reportAwarenessLevelChanged(Context context, String deviceName, int awarenessLevel, boolean isByLeft, Activity activity, String firebaseScreenName) {
        Logger.debug(loggingTag, "reportAwarenessLevelChanged:" + (isByLeft ? "left" : "right") + ": " + awarenessLevel);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, (isByLeft ? "left" : "right") + ": " + awarenessLevel);
        hm.put(keyDeviceName, checkDeviceName);

        selectContent(context, "awareness_level_change", (isByLeft ? "left" : "right") + ":" + awarenessLevel);
        logFirebaseEvent(context, "awareness_level_change", "awareness_level_change", hm);
    }

    public static void reportAncToggle(Context context, String deviceName, boolean anc, String ancSource) {
        // The library ANC value is updated first, 2 for on and 1 for off. A null ancSource then
        // throws at toLowerCase after the ANC value has already changed.
        DataAnalyticManager.getInstance().logAppAnc(anc ? 2 : 1);
        Logger.debug(loggingTag, "reportANCToggle:" + anc);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, anc ? "on" : "off");
        // The source is stored in the map as given. It is lowercased only for the
        // anc_toggle_source select_content.
        hm.put(keyActionSource, ancSource);
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "anc_toggle", "anc_toggle", hm);
        selectContent(context, "anc_toggle", anc ? "on" : "off");
        selectContent(context, "anc_toggle_source", ancSource.toLowerCase());
        // The per-state event anc_on or anc_off follows the generic anc_toggle event, and both
        // carry the stripped device name.
        if (anc) {
            sendAncOn(context, checkDeviceName);
        } else {
            sendAncOff(context, checkDeviceName);
        }
    }

    /**
     * Mode codes here are 1 for talk thru and 2 for ambient aware; every other value, for example
     * 0 or 3, counts as off. reportAmbientMode reads 2 and 3 for the same modes, so callers must
     * use the method that matches their numbering.
     */
    public static void reportAmbientAwareMode(Context context, String deviceName, int mode, String source) {
        String modeName;
        if (mode == 1) {
            modeName = "talk_thru";
        } else if (mode == 2) {
            modeName = "ambient_aware";
        } else {
            modeName = "off";
        }
        Logger.debug(loggingTag, "reportAmbientAwareMode:" + modeName);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, modeName.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        // A null source is stored in the map but then throws at toLowerCase, after
        // ambient_aware_mode has already been sent.
        hm.put(keyActionSource, source);
        logFirebaseEvent(context, "ambient_aware_mode", "ambient_aware_mode", hm);
        selectContent(context, "ambient_aware_mode_source", source.toLowerCase());
        // Ambient aware and talk thru are set as a pair per mode: off gives (1, 1), talk thru gives
        // ambient aware 1 and talk thru 2, and ambient aware gives ambient aware 2 and talk thru 1.
        // The pairs must stay equal to those in reportAmbientMode.
        if (modeName.equals("off")) {
            // modeName always holds one of the three names, so exactly one branch runs and the
            // library always receives an ambient aware and talk thru pair.
            selectContent(context, "ambient_aware_mode", "off");
            sendAmbientOff(context, checkDeviceName);
            DataAnalyticManager.getInstance().logAppAmbientAware(1);
            DataAnalyticManager.getInstance().logAppTalkThru(1);
        } else if (modeName.equals("talk_thru")) {
            selectContent(context, "ambient_aware_mode", "talk thru");
            sendAmbientTalkThru(context, checkDeviceName);
            DataAnalyticManager.getInstance().logAppTalkThru(2);
            DataAnalyticManager.getInstance().logAppAmbientAware(1);
        } else if (modeName.equals("ambient_aware")) {
            selectContent(context, "ambient_aware_mode", "ambient aware");
            sendAmbientAwareMode(context, checkDeviceName);
            DataAnalyticManager.getInstance().logAppAmbientAware(2);
            DataAnalyticManager.getInstance().logAppTalkThru(1);
        }
    }

    /**
     * Reports the same way as reportAmbientAwareMode, but with mode 2 for talk thru and 3 for
     * ambient aware. Mode 1 here means off, while in reportAmbientAwareMode it means talk thru.
     */
    public static void reportAmbientMode(Context context, String deviceName, int mode, String source) {
        String modeName;
        if (mode == 2) {
            modeName = "talk_thru";
        } else if (mode == 3) {
            modeName = "ambient_aware";
        } else {
            modeName = "off";
        }
        Logger.debug(loggingTag, "reportAmbientAwareMode:" + modeName);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, modeName.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        hm.put(keyActionSource, source);
        logFirebaseEvent(context, "ambient_aware_mode", "ambient_aware_mode", hm);
        selectContent(context, "ambient_aware_mode_source", source.toLowerCase());
        // Each case repeats the matching branch of reportAmbientAwareMode: the select_content, the
        // per-mode event, and the two library values in the same order.
        switch (modeName) {
            case "talk_thru":
                selectContent(context, "ambient_aware_mode", "talk thru");
                sendAmbientTalkThru(context, checkDeviceName);
                DataAnalyticManager.getInstance().logAppTalkThru(2);
                DataAnalyticManager.getInstance().logAppAmbientAware(1);
                break;
            case "ambient_aware":
                selectContent(context, "ambient_aware_mode", "ambient aware");
                sendAmbientAwareMode(context, checkDeviceName);
                DataAnalyticManager.getInstance().logAppAmbientAware(2);
                DataAnalyticManager.getInstance().logAppTalkThru(1);
                break;
            case "off":
                selectContent(context, "ambient_aware_mode", "off");
                sendAmbientOff(context, checkDeviceName);
                DataAnalyticManager.getInstance().logAppAmbientAware(1);
                DataAnalyticManager.getInstance().logAppTalkThru(1);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the generic toggle event, an on or off select_content, then play_pause_automation_on
     * or play_pause_automation_off. No library value is written.
     */
    public static void logAutoPlayPause(Context context, String deviceName, boolean playPauseAutomation) {
        Logger.debug(loggingTag, "reportPlayPauseAutomationToggle:" + playPauseAutomation);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, playPauseAutomation ? "on" : "off");
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "play_pause_automation_toggle", "play_pause_automation_toggle", hm);
        selectContent(context, "play_pause_automation_toggle", playPauseAutomation ? "on" : "off");
        if (playPauseAutomation) {
            sendPlayPauseAutomationOn(context, checkDeviceName);
        } else {
            sendPlayPauseAutomationOff(context, checkDeviceName);
        }
    }

    public static void reportSmartButtonChange(Context context, String deviceName, String smartButton, Activity activity, String firebaseScreenName) {
        Logger.debug(loggingTag, "reportSmartButtonChange:" + smartButton);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        // The label is stored exactly as given, without lowercasing, and is not checked for null
        // before it enters the map.
        hm.put(keyActionLabel, smartButton);
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "smart_button_select", "smart_button_select", hm);
        // Only the exact value "ambient aware" selects mode 2. Any other non-null value counts as
        // noise cancellation, mode 3. A null value throws here.
        if (smartButton.equals("ambient aware")) {
            selectContent(context, "smart_button_select", "ambient aware");
            sendSmartButtonAmbientAware(context, checkDeviceName);
            DataAnalyticManager.getInstance().logAppSmartButton(2);
        } else {
            selectContent(context, "smart_button_select", "noise cancellation");
            sendSmartButtonNoiseCancellation(context, checkDeviceName);
            DataAnalyticManager.getInstance().logAppSmartButton(3);
        }
    }

    /**
     * The null check comes after the debug log, so a null type is logged but nothing is sent. The
     * voice_assistant_select event carries only the device name; the chosen assistant goes out in
     * the select_content and in the per-assistant event.
     */
    public static void reportAssistantSwitch(Context context, String deviceName, AssistantSource assistantType, Activity activity, String firebaseScreenName) {
        Logger.debug(loggingTag, "reportAssistantTypeChange:" + assistantType);
        if (assistantType == null) {
            return;
        }
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "voice_assistant_select", "voice_assistant_select", hm);
        String eventName;
        int assistantIndex;
        // The assistant index is 1 for off, 2 for Alexa, 3 for Google Assistant, 4 for xiaowei and
        // 5 for native. It is written on every non-null call.
        if (assistantType == AssistantSource.OFF) {
            selectContent(context, "voice_assistant_select", "off");
            eventName = "voice_assistant_off";
            assistantIndex = 1;
        } else if (assistantType == AssistantSource.GA) {
            selectContent(context, "voice_assistant_select", "google assistant");
            eventName = "voice_assistant_google";
            assistantIndex = 3;
        } else if (assistantType == AssistantSource.ALEX) {
            selectContent(context, "voice_assistant_select", "amazon alexa");
            eventName = "voice_assistant_alexa";
            assistantIndex = 2;
        } else if (assistantType == AssistantSource.XIAOWEI) {
            selectContent(context, "voice_assistant_select", "xiaowei");
            eventName = "voice_assistant_xiaowei";
            assistantIndex = 4;
        } else if (assistantType == AssistantSource.NATIVE) {
            selectContent(context, "voice_assistant_select", "native");
            eventName = "voice_assistant_native";
            assistantIndex = 5;
        } else {
            // Types not listed still reach sendDeviceEvent, with an empty event name, no
            // select_content, and index 0.
            eventName = "";
            assistantIndex = 0;
        }
        // The per-assistant name is passed as eventName, so it becomes the Firebase event name.
        sendDeviceEvent(context, checkDeviceName, eventName, eventName);
        DataAnalyticManager.getInstance().logAppSmartAssistant(assistantIndex);
    }

    /**
     * Firebase events go out first and the library value last. The device name is stripped here
     * and again inside the per-state helper.
     */
    public static void logVoicePrompt(Context context, String deviceName, boolean voicePrompt, Activity activity, String firebaseScreenName) {
        Logger.debug(loggingTag, "reportVoicePromptToggle:" + voicePrompt);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, voicePrompt ? "on" : "off");
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "voice_prompt_toggle", "voice_prompt_toggle", hm);
        selectContent(context, "voice_prompt_toggle", voicePrompt ? "on" : "off");
        if (voicePrompt) {
            sendVoicePromptOn(context, checkDeviceName);
        } else {
            sendVoicePromptOff(context, checkDeviceName);
        }
        // The voice prompt value is 2 when voice prompts are on and 1 when they are off.
        DataAnalyticManager.getInstance().logAppVoicePrompt(voicePrompt ? 2 : 1);
    }

    /**
     * The volume text is lowercased into the label, so a null volume throws. No select_content or
     * library value is sent.
     */
    public static void reportVolume(Context context, String deviceName, String volume) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        Logger.debug(loggingTag, "reportVolumn:" + volume + "deviceName:" + checkDeviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, volume.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "device_volume", "device_volume", hm);
    }

    public static void reportRatingPopup(Context context, String deviceName) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "app_rating_popup", "app_rating_popup", hm);
    }

    /**
     * Sends the rating straight to select_content with no null check, unlike reportSelectContent.
     */
    public static void reportAppRating(Context context, String appRating) {
        selectContent(context, "app_rating", appRating);
    }

    /**
     * The stage preset written to the library comes from the signature name through djNameToIndex;
     * for example, Armin van Buuren gives 2. The -1 passed as preIdx is only logged. A null
     * stageSwitcher throws inside djNameToIndex after both Firebase events are sent.
     */
    public static void reportClubStageSwitcherOn(Context context, String deviceName, String stageSwitcher) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "club_stage_switcher_on", "club_stage_switcher_on", hm);
        selectContent(context, "club_stage_switcher", "on");
        // submit data to server
        reportDjStagePreset(djNameToIndex(stageSwitcher), -1);
    }

    /**
     * Switching off always writes stage value 1 to the library; preIdx is carried only into the
     * debug log.
     */
    public static void reportClubStageSwitcherOff(Context context, String deviceName, int preIdx) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "club_stage_switcher_off", "club_stage_switcher_off", hm);
        selectContent(context, "club_stage_switcher", "off");
        reportDjStagePreset(1, preIdx);
    }

    /**
     * djPosition reaches only the debug log. The label is lowercased, but djNameToIndex matches
     * the original text exactly, so nicky romero in lowercase gives preset 0 while Nicky Romero
     * gives 3.
     */
    public static void reportDjPosition(Context context, String deviceName, String djSignature, int djPosition, int preIdx) {
        Logger.debug(loggingTag, "reportDjPosition:" + djPosition);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, djSignature.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "club_dj_signature", "club_dj_signature", hm);
        selectContent(context, "club_dj_signature", djSignature.toLowerCase());
        // submit data to server
        reportDjStagePreset(djNameToIndex(djSignature), preIdx);
    }

    /**
     * Library-only report; no Firebase event is sent.
     */
    public static void reportPersonifiSetupCompleted() {
        DataAnalyticManager.getInstance().logPersonifiSetup();
        Logger.debug(loggingTag, "reportPersoniFiSetup completed");
    }


    public static void reportPersonifiStatus(Context context, int status) {
        DataAnalyticManager.getInstance().logPersoniFi(status);

        // Status 2 is reported as on and 1 as off. Other values send no select_content, but the
        // PersoniFi value is still set.
        if (status == 2) {
            selectContent(context, "personifi", "on");
        } else if (status == 1) {
            selectContent(context, "personifi", "off");
        }

        Logger.debug(loggingTag, "reportPersoniFiStatus: " + status);
        DataAnalyticManager.getInstance().logPersoniFi(status);

    }

    /**
     * The select_content uses the lowercased text, but the switch compares the original, so
     * Started sends select_content started with no library call. A null status throws before
     * anything is sent. Values other than the three listed only produce the select_content.
     */
    public static void reportPersonifiProfileStatus(Context context, String personifiStatus) {
        Logger.debug(loggingTag, "reportPersoniFiProfileStatus: " + personifiStatus);

        selectContent(context, "personifi_profile", personifiStatus.toLowerCase());
        switch (personifiStatus) {
            case "started":
                DataAnalyticManager.getInstance().logProfileStarted();
                break;
            case "completed":
                DataAnalyticManager.getInstance().logProfileCompleted();
                break;
            case "cancelled":
                DataAnalyticManager.getInstance().logProfileCanceled();
                break;
        }
    }

    public static void reportPersonifiStartSetup(Context context, String deviceName) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "personifi_start_setup", "personifi_start_setup", hm);
        DataAnalyticManager.getInstance().logPersonifiStartSetup();
    }

    /**
     * Works like reportPersonifiProfileStatus, but for the hearing test. Exact-case started,
     * completed and cancelled each trigger one library call; any other text only sends the
     * lowercased select_content.
     */
    public static void reportPersonifiHearingTestStatus(Context context, String personifiHT) {
        Logger.debug(loggingTag, "reportPersoniFiHTStatus: " + personifiHT);

        selectContent(context, "personifi_hearing_test", personifiHT.toLowerCase());
        switch (personifiHT) {
            case "started":
                DataAnalyticManager.getInstance().logHearingTestStarted();
                break;
            case "completed":
                DataAnalyticManager.getInstance().logHearingTestCompleted();
                break;
            case "cancelled":
                DataAnalyticManager.getInstance().logHearingTestCanceled();
                break;
        }
    }

    /**
     * The per-state event is chosen by an exact, case-sensitive match on started, completed or
     * skipped. The lowercased select_content is always sent last, and no library value is written.
     */
    public static void reportTutorial(Context context, String deviceName, String tutorial, Activity activity, String firebaseScreenName) {
        Logger.debug(loggingTag, "tutorial:" + tutorial);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, tutorial.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "tutorial", "tutorial", hm);
        if (tutorial.equals("started")) {
            sendTutorialStarted(context, checkDeviceName);
        } else if (tutorial.equals("completed")) {
            sendTutorialCompleted(context, checkDeviceName);
        } else if (tutorial.equals("skipped")) {
            sendTutorialSkipped(context, checkDeviceName);
        }
        selectContent(context, "tutorial", tutorial.toLowerCase());
    }

    /**
     * A null language gives the label language unknown, but the select_content still receives null
     * as its item id. device_name is added only when the stripped name is non-empty, so a null or
     * empty name leaves it out.
     */
    public static void reportLanguageSelected(Context context, String deviceName, String getLanguageSelected) {
        Logger.debug(loggingTag, "reportLanguageSelected:" + getLanguageSelected);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, getLanguageSelected != null ? getLanguageSelected : "language unknown");
        if (!TextUtils.isEmpty(checkDeviceName)) {
            hm.put(keyDeviceName, checkDeviceName);
        }
        logFirebaseEvent(context, "language_select", "language_select", hm);
        selectContent(context, "language_select", getLanguageSelected);

    }

    /**
     * A null version is labelled unknown. The start is also counted in the library through
     * logOtaTriggered.
     */
    public static void reportFirmwareUpdateStarted(Context context, String deviceName, String firmwareVersion) {
        Logger.debug(loggingTag, "reportFirmwareUpdateStarted:" + firmwareVersion);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, firmwareVersion == null ? "unknown" : firmwareVersion);
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "firmware_update_begun", "firmware_update_begun", hm);
        selectContent(context, "firmware_update", "update begun");
        DataAnalyticManager.getInstance().logOtaTriggered();
    }

    /**
     * The finish sends Firebase events only. In this class, reportOtaDuration is the method that
     * reports a successful update to the library.
     */
    public static void reportFirmwareUpdateComplete(Context context, String deviceName, String firmwareVersion) {
        Logger.debug(loggingTag, "reportFirmwareUpdateComplete:" + firmwareVersion);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, firmwareVersion == null ? "unknown" : firmwareVersion);
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "firmware_update_finished", "firmware_update_finished", hm);
        selectContent(context, "firmware_update", "update finished");
    }

    /**
     * The reason is lowercased only when present, and null becomes reason unknown. The library
     * records the failure through logOtaFail.
     */
    public static void reportFirmwareUpdateFailed(Context context, String deviceName, String reason) {
        Logger.debug(loggingTag, "reportFirmwareUpdateFailed:" + reason);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, reason != null ? reason.toLowerCase() : "reason unknown");
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "firmware_update_failed", "firmware_update_failed", hm);
        selectContent(context, "firmware_update", "update failed");
        DataAnalyticManager.getInstance().logOtaFail();
    }

    /**
     * Only otaMode 2 counts as fast; any other value, for example 0 or 1, is reported as normal.
     * The select_content goes first, and the chosen mode string is itself the Firebase event name.
     */
    public static void reportFirmwareUpgradeSpeedMode(Context mainActivity, String deviceName, int otaMode) {
        Logger.debug(loggingTag, "reportFirmwareUpgradeSpeedMode:" + otaMode + " deviceName: " + deviceName);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        String otaModeExplain = null;
        if (otaMode == 2) {
            selectContent(mainActivity, "ota_mode", "fast");
            otaModeExplain = "firmware_update_fast";
        } else {
            selectContent(mainActivity, "ota_mode", "normal");
            otaModeExplain = "firmware_update_normal";
        }
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(mainActivity, otaModeExplain, otaModeExplain, hm);
    }

    /**
     * Static flag that limits reportFirmwareVersion to one event per process for as long as it
     * stays true. It is public, and nothing in this class sets it back to false.
     */
    public static boolean firmwareVersionReported;

    public static void reportFirmwareVersion(Context context, String deviceName, String firmwareVersion, Activity activity, String firebaseScreenName) {
        // The flag is set before the event is built, so later calls skip even if building or
        // sending this one throws.
        if (!firmwareVersionReported) {
            firmwareVersionReported = true;
            String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
            HashMap<String, String> hm = new HashMap<>();
            hm.put(keyActionLabel, firmwareVersion != null ? firmwareVersion : "unknown");
            hm.put(keyDeviceName, checkDeviceName);
            logFirebaseEvent(context, "firmware_version", "firmware_version", hm);
        }

    }

    /**
     * Only the library records the failure; reason reaches the debug log alone.
     */
    public static void logToneFail(Context context, String deviceName, String reason) {
        Logger.debug(loggingTag, "logToneFail:" + reason);
        DataAnalyticManager.getInstance().logToneFail();
    }

    /**
     * Only toneIndex and toneLevel are passed to the library, and toneLevel is also written to the
     * debug log.
     */
    public static void logToneSuccess(Context context, String deviceName, int toneIndex, int toneLevel, String label) {
        Logger.debug(loggingTag, "logToneSuccess:" + toneLevel);
        DataAnalyticManager.getInstance().logToneSuccess(toneIndex, toneLevel);
    }

    /**
     * The tone name only reaches the debug log; the library call takes no arguments.
     */
    public static void logToneTriggered(Context context, String deviceName, String tone) {
        Logger.debug(loggingTag, "logToneTriggered:" + tone);
        DataAnalyticManager.getInstance().logToneTriggered();
    }

    /**
     * Reports to both back ends: a Firebase event carrying the device name, and a library call
     * with no arguments.
     */
    public static void reportFindMyBuds(Context context, String deviceName) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "find_my_buds", "find_my_buds", hm);
        DataAnalyticManager.getInstance().logAppFindMyBuds();
    }

    /**
     * Because logFirebaseEvent drops its category, eventName becomes the Firebase event name and
     * the action argument is not sent.
     */
    private static void sendDeviceEvent(Context context, String deviceName, String action, String eventName) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, action, eventName, hm);
    }

    /**
     * Public twin of sendDeviceEvent with the same body: eventName is the Firebase event name and
     * action is dropped.
     */
    public static void reportDeviceEvent(Context context, String deviceName, String action, String eventName) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, action, eventName, hm);
    }

    /**
     * The library value, 2 for on and 1 for off, follows the toggle alone. Turning the toggle on
     * with a null time takes the disable path: it sends auto_off_toggle on and auto_off_disable,
     * yet writes 2.
     */
    public static void logAutoOffTimer(Context context, String deviceName, boolean autoOffToggle, String autoOffTime) {
        Logger.debug(loggingTag, "reportAutoOffToggle:" + autoOffToggle);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, (autoOffToggle ? "on" : "off"));
        hm.put(keyDeviceName, checkDeviceName);

        logFirebaseEvent(context, "auto_off_toggle", "auto_off_toggle", hm);

        selectContent(context, "auto_off_toggle", (autoOffToggle ? "on" : "off"));

        if (autoOffToggle && autoOffTime != null) {
            sendAutoOffEnable(context, checkDeviceName, autoOffTime);
        } else {
            sendAutoOffDisable(context, checkDeviceName);
        }
        DataAnalyticManager.getInstance().logAppAutoOff(autoOffToggle ? 2 : 1);
    }

    /**
     * Color codes 0 to 9 each send one color_ event before the device_color report. colorName
     * starts as black, so code 0 and any unlisted code, for example 10 or -1, are both labelled
     * black; only code 0 sends color_black.
     */
    public static void reportDeviceColor(Context context, String deviceName, int color) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        String colorName = "black";
        if (color == 0) {
            sendColorEvent(context, checkDeviceName, "color_black");
        } else if (color == 1) {
            sendColorEvent(context, checkDeviceName, "color_white");
            colorName = "white";
        } else if (color == 2) {
            sendColorEvent(context, checkDeviceName, "color_blue");
            colorName = "blue";
        } else if (color == 3) {
            sendColorEvent(context, checkDeviceName, "color_red");
            colorName = "red";
        } else if (color == 4) {
            sendColorEvent(context, checkDeviceName, "color_green");
            colorName = "green";
        } else if (color == 5) {
            sendColorEvent(context, checkDeviceName, "color_purple");
            colorName = "purple";
        } else if (color == 6) {
            sendColorEvent(context, checkDeviceName, "color_goldsilver");
            colorName = "goldsilver";
        } else if (color == 7) {
            sendColorEvent(context, checkDeviceName, "color_silver");
            colorName = "silver";
        } else if (color == 8) {
            sendColorEvent(context, checkDeviceName, "color_grey");
            colorName = "grey";
        } else if (color == 9) {
            sendColorEvent(context, checkDeviceName, "color_beige");
            colorName = "beige";
        }
        Logger.debug(loggingTag, "reportDeviceColor:" + colorName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, colorName.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "device_color", "device_color", hm);
        selectContent(context, "device_color", colorName.toLowerCase());
    }

    public static void reportDeviceConnect(Context context, String deviceName) {
        // The parameter itself is replaced by the stripped name. When that name is null, the label
        // becomes unknown while device_name is stored as null.
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        Logger.debug(loggingTag, "reportDeviceConnect:" + deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, deviceName != null ? deviceName : "unknown");
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "device_connect", "device_connect", hm);
    }

    /**
     * After the event, the stored flag is set to true so that the next uploadAnalytics call
     * uploads. This is the only place in this class that sets it to true.
     */
    public static void reportDeviceDisconnect(Context context, String deviceName) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        Logger.debug(loggingTag, "reportDeviceDisconnect:" + checkDeviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, checkDeviceName != null ? checkDeviceName : "unknown");
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "device_disconnect", "device_disconnect", hm);
        Preferences.INSTANCE.putBoolean(context, "is_device_disconnected_last_time", true);
    }

    /**
     * device_module is passed as the category, which logFirebaseEvent drops, so this goes out as a
     * device_connect event carrying only the action label. The select_content uses device_module
     * as its content type and the stripped name as its item.
     */
    public static void reportDeviceModule(Context context, String deviceName) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        Logger.debug(loggingTag, "reportDeviceModule:" + checkDeviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, checkDeviceName);
        logFirebaseEvent(context, "device_module", "device_connect", hm);
        selectContent(context, "device_module", checkDeviceName);
    }

    /**
     * The FAQ text is stored as given, with no lowercasing or null check.
     */
    public static void reportFaqUsage(Context context, String deviceName, String faqString) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, faqString);
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "faq_usage", "faq_usage", hm);
    }

    /**
     * preIdx is only logged. The library receives the stage value first and then a change notice.
     */
    private static void reportDjStagePreset(int logAppDJStage, int preIdx) {
        DataAnalyticManager.getInstance().logAppDjStage(logAppDJStage);
        Logger.debug(loggingTag, "reportAwsDJStagePreset preIdx: " + preIdx + ",logAppDJStage: " + logAppDJStage);
        // logAppDjStageChange() follows every logAppDjStage made here.
        DataAnalyticManager.getInstance().logAppDjStageChange();
    }

    /**
     * This helper and the per-state helpers after it follow one pattern: each strips the name
     * again, builds a map holding only device_name, and sends one event whose fixed name is both
     * category and action.
     */
    private static void sendAwarenessOff(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "awareness_level_off", "awareness_level_off", hm);
    }

    private static void sendAwarenessLow(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "awareness_level_low", "awareness_level_low", hm);
    }

    private static void sendAwarenessMedium(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "awareness_level_medium", "awareness_level_medium", hm);
    }

    private static void sendAwarenessHigh(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "awareness_level_high", "awareness_level_high", hm);
    }

    /**
     * Sent by reportAncToggle after its generic anc_toggle event, when ANC is turned on.
     */
    private static void sendAncOn(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "anc_on", "anc_on", hm);
    }

    private static void sendAncOff(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "anc_off", "anc_off", hm);
    }

    /**
     * The three ambient mode helpers are shared by reportAmbientAwareMode and reportAmbientMode,
     * so both methods produce the same event names.
     */
    private static void sendAmbientOff(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "aamode_off", "aamode_off", hm);
    }

    private static void sendAmbientTalkThru(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "aamode_talk_thru", "aamode_talk_thru", hm);
    }

    private static void sendAmbientAwareMode(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "aamode_ambient_aware", "aamode_ambient_aware", hm);
    }

    /**
     * Sent by reportSelectedNewEq after the select_eq event when the type is off.
     */
    private static void sendEqOff(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "eq_off", "eq_off", hm);
    }

    /**
     * Sent by reportSelectedNewEq after select_eq when the type is jazz in any case.
     */
    private static void sendEqJazz(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "eq_jazz", "eq_jazz", hm);
    }

    /**
     * Sent by reportSelectedNewEq after select_eq when the type is vocal in any case.
     */
    private static void sendEqVocal(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "eq_vocal", "eq_vocal", hm);
    }

    private static void sendEqBass(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "eq_bass", "eq_bass", hm);
    }

    /**
     * Unlike the other EQ helpers, this one also sets the label, fixed to eq_custom whatever
     * customEQ holds.
     */
    private static void sendEqCustom(Context context, String deviceName, String customEQ) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, "eq_custom");
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "eq_custom", "eq_custom", hm);
    }


    /**
     * Sent by logAutoPlayPause after its generic toggle event, when automation is turned off.
     */
    private static void sendPlayPauseAutomationOff(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "play_pause_automation_off", "play_pause_automation_off", hm);
    }

    private static void sendPlayPauseAutomationOn(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "play_pause_automation_on", "play_pause_automation_on", hm);
    }

    /**
     * Two events with the same name are sent. The first carries only device_name and the second
     * only timer set to never, so the device and the timer never appear in one event.
     */
    private static void sendAutoOffDisable(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        HashMap<String, String> hm2 = new HashMap<>();
        hm2.put(keyTimer, "never");
        logFirebaseEvent(context, "auto_off_disable", "auto_off_disable", hm);
        logFirebaseEvent(context, "auto_off_disable", "auto_off_disable", hm2);
    }

    /**
     * Uses the same split as sendAutoOffDisable: one auto_off_enable event with the device name,
     * then one with the timer string as given.
     */
    private static void sendAutoOffEnable(Context context, String deviceName, String timeStr) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        HashMap<String, String> hm2 = new HashMap<>();
        hm2.put(keyTimer, timeStr);
        logFirebaseEvent(context, "auto_off_enable", "auto_off_enable", hm);
        logFirebaseEvent(context, "auto_off_enable", "auto_off_enable", hm2);
    }

    /**
     * Sent by reportSmartButtonChange for every value except the exact text ambient aware.
     */
    private static void sendSmartButtonNoiseCancellation(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "smart_button_noise_cancellation", "smart_button_noise_cancellation", hm);
    }

    private static void sendSmartButtonAmbientAware(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "smart_button_ambient_aware", "smart_button_ambient_aware", hm);
    }

    /**
     * The debug log already lowercases name, so a null name throws before anything is sent. The
     * select_content item id is the stripped device name, not the EQ name. The library gets a
     * change notice but no EQ code.
     */
    public static void reportModifyEq(Context context, String deviceName, String name, Activity activity, String firebaseScreenName) {
        Logger.debug(loggingTag, "reportModifyEQ:" + name.toLowerCase());
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, name.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "modify_eq", "modify_eq", hm);
        selectContent(context, "modify_eq", checkDeviceName);
        DataAnalyticManager.getInstance().logAppEqChange();
    }

    /**
     * Sends add_eq with the lowercased name, then a select_content whose item id is the device
     * name, then writes an EQ code and a change notice to the library.
     */
    public static void reportNewEq(Context context, String deviceName, String name, Activity activity, String firebaseScreenName) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        Logger.debug(loggingTag, "reportNewEQ:" + name.toLowerCase() + "deviceName:" + deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, name.toLowerCase());
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "add_eq", "add_eq", hm);
        selectContent(context, "add_eq", checkDeviceName);
        // 5 is the same EQ code that reportSelectedNewEq uses for a custom EQ.
        DataAnalyticManager.getInstance().logAppEq(5);
        DataAnalyticManager.getInstance().logAppEqChange();
    }

    /**
     * Matching uses the lowercased type, so Jazz and JAZZ both give code 2. A null eqType throws
     * at the debug log before any event is sent.
     */
    public static void reportSelectedNewEq(Context context, String deviceName, String eqType, Activity activity, String firebaseScreenName) {
        Logger.debug(loggingTag, "reportSelectedNewEQ" + eqType.toLowerCase());
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();

        // The -1 start value is always replaced. EQ codes are off 1, jazz 2, vocal 3,
        // bass 4, custom 5, club 6, studio 7, piano 8 and rock 9.
        int eqCode = -1;
        if (eqType.toLowerCase().equals("off")) {
            hm.put(keyActionLabel, eqType.toLowerCase());
            hm.put(keyDeviceName, checkDeviceName);
            logFirebaseEvent(context, "select_eq", "select_eq", hm);
            selectContent(context, "select_eq", eqType.toLowerCase());
            eqCode = 1;
            sendEqOff(context, checkDeviceName);
        } else if (eqType.toLowerCase().equals("jazz")) {
            hm.put(keyActionLabel, eqType.toLowerCase());
            hm.put(keyDeviceName, checkDeviceName);
            logFirebaseEvent(context, "select_eq", "select_eq", hm);
            selectContent(context, "select_eq", eqType.toLowerCase());
            eqCode = 2;
            sendEqJazz(context, checkDeviceName);
        } else if (eqType.toLowerCase().equals("vocal")) {
            hm.put(keyActionLabel, eqType.toLowerCase());
            hm.put(keyDeviceName, checkDeviceName);
            logFirebaseEvent(context, "select_eq", "select_eq", hm);
            selectContent(context, "select_eq", eqType.toLowerCase());
            eqCode = 3;
            sendEqVocal(context, checkDeviceName);
        } else if (eqType.toLowerCase().equals("bass")) {
            hm.put(keyActionLabel, eqType.toLowerCase());
            hm.put(keyDeviceName, checkDeviceName);
            logFirebaseEvent(context, "select_eq", "select_eq", hm);
            selectContent(context, "select_eq", eqType.toLowerCase());
            eqCode = 4;
            sendEqBass(context, checkDeviceName);
        } else if (eqType.toLowerCase().equals("club")) {
            hm.put(keyActionLabel, eqType.toLowerCase());
            hm.put(keyDeviceName, checkDeviceName);
            logFirebaseEvent(context, "select_eq", "select_eq", hm);
            selectContent(context, "select_eq", eqType.toLowerCase());
            eqCode = 6;
            sendEqBass(context, checkDeviceName);
        } else if (eqType.toLowerCase().equals("studio")) {
            hm.put(keyActionLabel, eqType.toLowerCase());
            hm.put(keyDeviceName, checkDeviceName);
            logFirebaseEvent(context, "select_eq", "select_eq", hm);
            selectContent(context, "select_eq", eqType.toLowerCase());
            eqCode = 7;
            sendEqBass(context, checkDeviceName);
        } else if (eqType.toLowerCase().equals("piano")) {
            hm.put(keyActionLabel, eqType.toLowerCase());
            hm.put(keyDeviceName, checkDeviceName);
            logFirebaseEvent(context, "select_eq", "select_eq", hm);
            selectContent(context, "select_eq", eqType.toLowerCase());
            eqCode = 8;
            sendEqBass(context, checkDeviceName);
        } else if (eqType.toLowerCase().equals("rock")) {
            hm.put(keyActionLabel, eqType.toLowerCase());
            hm.put(keyDeviceName, checkDeviceName);
            logFirebaseEvent(context, "select_eq", "select_eq", hm);
            selectContent(context, "select_eq", eqType.toLowerCase());
            eqCode = 9;
            sendEqBass(context, checkDeviceName);
        } else {
            // Any unmatched type, for example treble, is sent as eq_custom in both the label and
            // the select_content, so the original name is not reported to Firebase.
            hm.put(keyActionLabel, "eq_custom");
            hm.put(keyDeviceName, checkDeviceName);
            logFirebaseEvent(context, "select_eq", "select_eq", hm);
            selectContent(context, "select_eq", "eq_custom");
            eqCode = 5;
            sendEqCustom(context, checkDeviceName, eqType.toLowerCase());
        }
        // Whichever branch ran, the library always gets an EQ code and then a change notice, in
        // that order.
        DataAnalyticManager.getInstance().logAppEq(eqCode);
        DataAnalyticManager.getInstance().logAppEqChange();
    }


    /**
     * sensitivity is matched exactly against start, success and fail, and only start also calls
     * the library. The true_note event with the raw value always goes out first, and a null value
     * throws at the first comparison after that event.
     */
    public static void reportAutoCal(Context context, String deviceName, String sensitivity, Activity activity, String firebaseScreenName) {
        Logger.debug(loggingTag, "reportAutoCal:" + sensitivity);
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyActionLabel, sensitivity);
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, "true_note", "true_note", hm);
        if (sensitivity.equals("start")) {
            sendTrueNoteStart(context, checkDeviceName);
            DataAnalyticManager.getInstance().logAppAutoCalibration();
        } else if (sensitivity.equals("success")) {
            sendTrueNoteSuccess(context, checkDeviceName);
        } else if (sensitivity.equals("fail")) {
            sendTrueNoteFail(context, checkDeviceName);
        }
    }

    /**
     * Initializes the AWS data analysis library.
     *
     * @param context Current context.
     */
    public static void initAnalytics(Context context) {
        DataAnalyticManager.getInstance().initialize(context);
    }

    public static void setUserId(String id) {
        // The id goes to the library as its device info and is not set as a Firebase user id.
        DataAnalyticManager.getInstance().logDeviceInfo(id);
    }

    /**
     * Alias that forwards to reportScreen.
     */
    public static void logScreenView(Activity context, String screenName) {
        reportScreen(context, screenName);
    }

    public static void reportScreen(Activity context, String screenName) {
        // The screen class sent with the name is the activity's class name relative to the app
        // package, as returned by getLocalClassName.
        FirebaseAnalytics.getInstance(context).setCurrentScreen(context, screenName, context.getLocalClassName());
    }

    public static void reportSelectContent(Context context, String contentKey, String contentValue) {
        Logger.debug(loggingTag, " reportSelectContent, contentKey: " + contentKey + " contentValue: " + contentValue);
        // Unlike selectContent, this entry point checks all three arguments and logs an error
        // instead of sending when any of them is null.
        if (context != null && contentKey != null && contentValue != null) {
            selectContent(context, contentKey, contentValue);
            return;
        }
        Logger.error(loggingTag, " there is null value, fail to report content. ");
    }

    public static void selectContent(Context context, String contentType, String itemId) {
        // Builds the standard select_content event from a content type and an item id, with no
        // null checks; both values go into the bundle as they are.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    // The category is not sent; only the action is used as the Firebase event name.
    public static void logFirebaseEvent(Context context, String category, String action, Map<String, String> ccaMap) {
        // Every map entry becomes a string parameter of the event. A null map throws, and null
        // values go into the bundle as they are.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : ccaMap.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        FirebaseAnalytics.getInstance(context).logEvent(action, bundle);
    }

    // Maps a DJ signature name to its stage preset index; unknown names give 0.
    private static int djNameToIndex(String stageSwitcher) {
        // The starting 4 survives only for Sunnery James, whose case assigns nothing. Matching is
        // exact and case-sensitive, and a null name throws NullPointerException, as a switch on a
        // String does.
        int preIdx = 4;
        switch (stageSwitcher) {
            case "Armin van Buuren":
                preIdx = 2;
                break;
            case "Sunnery James":
                break;
            case "Ryan Marciano":
                preIdx = 6;
                break;
            case "Nicky Romero":
                preIdx = 3;
                break;
            case "Tigerlily":
                preIdx = 5;
                break;
            default:
                preIdx = 0;
                break;
        }
        return preIdx;
    }

    /**
     * Sends the given color_ event name as both category and action, with only the device name as
     * a parameter.
     */
    private static void sendColorEvent(Context context, String deviceName, String colorEvent) {
        String checkDeviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, checkDeviceName);
        logFirebaseEvent(context, colorEvent, colorEvent, hm);
    }

    private static void sendColorWhite(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "color_white", "color_white", hm);
    }

    private static void sendColorGreen(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "color_green", "color_green", hm);
    }

    /**
     * Sent by logVoicePrompt after its generic toggle event, when voice prompts are turned on.
     */
    private static void sendVoicePromptOn(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "voice_prompt_on", "voice_prompt_on", hm);
    }

    private static void sendColorBlack(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "color_black", "color_black", hm);
    }

    /**
     * Sent by logVoicePrompt after its generic toggle event, when voice prompts are turned off.
     */
    private static void sendVoicePromptOff(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "voice_prompt_off", "voice_prompt_off", hm);
    }

    private static void sendColorBlue(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "color_blue", "color_blue", hm);
    }

    private static void sendColorRed(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "color_red", "color_red", hm);
    }

    /**
     * Sent by reportTutorial when the value is exactly completed, before the select_content.
     */
    private static void sendTutorialCompleted(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "tutorial_completed", "tutorial_completed", hm);
    }

    /**
     * Sent by reportAutoCal after the generic true_note event when the value is exactly fail.
     */
    private static void sendTrueNoteFail(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "true_note_fail", "true_note_fail", hm);
    }

    /**
     * Sent by reportAutoCal when the value is exactly start, just before the library's
     * logAppAutoCalibration call.
     */
    private static void sendTrueNoteStart(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "true_note_start", "true_note_start", hm);
    }

    /**
     * Sent by reportAutoCal after the generic true_note event when the value is exactly success.
     */
    private static void sendTrueNoteSuccess(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "true_note_success", "true_note_success", hm);
    }

    /**
     * Sent by reportTutorial when the value is exactly skipped, before the select_content.
     */
    private static void sendTutorialSkipped(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "tutorial_skipped", "tutorial_skipped", hm);
    }

    /**
     * Sent by reportTutorial when the value is exactly started, before the select_content.
     */
    private static void sendTutorialStarted(Context context, String deviceName) {
        deviceName = DeviceUtils.stripRegionSuffix(deviceName);
        HashMap<String, String> hm = new HashMap<>();
        hm.put(keyDeviceName, deviceName);
        logFirebaseEvent(context, "tutorial_started", "tutorial_started", hm);
    }
}
