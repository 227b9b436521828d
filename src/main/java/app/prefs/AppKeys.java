/*
 * Holds the string constants used as lookup keys for stored settings and passed values: device
 * identity, feature toggles, tutorial and first-run flags, equalizer choice and test endpoint
 * keys. Each value is a plain string, and a lookup matches that exact string, case and spelling
 * included. The field name is only how code reaches the string. Nothing here reads or writes
 * storage itself.
 */
package app.prefs;

/**
 * Only static fields and no methods; the only run-time state is the three fields declared without
 * final.
 */
public class AppKeys {

    /**
     * Not final, unlike most neighbours, so any code can reassign it and every later reader sees
     * the new value. Because it is not a compile-time constant, each use reads the field at run
     * time.
     */
    static public String tutorialName = "tutorial";
    /**
     * A static final String with a literal value is a compile-time constant, which the compiler
     * copies into every class that reads it. A changed literal therefore takes effect only in
     * classes that are compiled again.
     */
    public static final String macAddressExtra = "com.ralteto.headset.mac_address";
    public static final String deviceNameExtra = "com.ralteto.headset.name";
    public static final String brandDeviceNameKey = "JBL_DEVICE_NAME";
    public static final String modelKey = "MODEL";
    public static final String receivePushKey = "RECEIVEPUSH";
    public static final String receiveReadyKey = "RECEIVE_READY";
    public static final String awarenessKey = "AWARENESS";
    public static final String ancValueKey = "ANC_VALUE";
    public static final String batteryValueKey = "BATTERY_VALUE";
    public static final String leftPersistKey = "LEFT_PERSIST";
    public static final String rightPersistKey = "RIGHT_PERSIST";
    public static final String productKey = "PRODUCT";
    public static final String appVersionKey = "APP_VERSION";
    public static final String rsrcVersionKey = "RSRC_VERSION";
    /**
     * Keys mix upper-case, camel-case and snake-case styles. A key must be used exactly as written
     * here, since data saved under one spelling is not found under another.
     */
    public static final String firmVersionKey = "FirmVersion";
    public static final String autoOffTimerKey = "AutoOffTimer";
    public static final String autoOffTimerEnableKey = "AutoOffTimerENABLE";
    public static final String voicePromptEnableKey = "VOICEPROMPTENABLE";
    public static final String languageSelectedStringKey = "languageSelectedString";
    public static final String defaultLanguageKey = "defaultLanguage";
    public static final String isLanguageSelectedKey = "IslanguageSelected";
    public static final String isPushNotificationKey = "is_push_notification";
    public static final String isResumeTutorialKey = "is_resume_tutorial";
    public static final String controlsSwipeLeftForwardValueKey = "controls_swipe_left_forward_value";
    public static final String controlsSwipeForwardBackwardValueKey = "controls_swipe_forward_backward_value";
    public static final String showBrandFirstTimeKey = "show_jbl_brand_first_time";
    public static final String controlsDoubleTapKey = "controls_double_tap";
    public static final String isTutorialDashboardShowedKey = "is_tutorial_dashboard_showed";
    public static final String controlsTrippleTapKey = "controls_tripple_tap";
    public static final String isTutorialEqShowedKey = "is_tutorial_eq_showed";
    public static final String isFistTimeTriggleSwipeKey = "is_fist_time_triggle_swipe";
    public static final String isTutorialEqDeleteShowedKey = "is_tutorial_eq_delete_showed";
    public static final String autoPlayPauseEnKey = "auto_play_pause_en";
    public static final String isTutorialSettingShowedKey = "is_tutorial_setting_showed";
    public static final String isShowBigDataAnalyticDialogKey = "is_show_big_data_analytic_dialog";
    public static final String isTutorialTwsShowedKey = "is_tutorial_tws_showed";
    public static final String isControlConfirmPageShowedKey = "is_control_confirm_page_showed";
    public static final String clickProductHelpDashboardTutorialKey = "click_product_help_dashboard_tutorial";
    public static final String accessPermissionFirstTimeKey = "access_permission_first_time";
    public static final String clickProductHelpEqTutorialKey = "click_product_help_eq_tutorial";
    public static final String isUploadedToServerKey = "is_uploaded_to_server";
    public static final String clickProductHelpDeleteEqTutorialKey = "click_product_help_delete_eq_tutorial";
    public static final String isShowAccessPermissionFirstTimeKey = "is_show_access_permission_first_time";
    public static final String clickProductHelpSettingTutorialKey = "click_product_help_setting_tutorial";
    public static final String clickProductHelpTwsTutorialKey = "click_product_help_tws_tutorial";
    public static final String isCalibrationShowedKey = "is_calibration_showed";
    public static final String isVoiceAssistantShowedKey = "is_voice_assistant_showed";
    public static final String firstLauncherKey = "first_launcher";
    public static final String firstConnectedKey = "first_connected";
    public static final String showNcPopKey = "show_nc_pop";
    public static final String connectedBeforeDevicesKey = "connected_before_devices";
    public static final String isAllDefaultEqInsertedKey = "isAllDefaultEqInserted";
    public static final String eqTypeKey = "eqType";
    /**
     * Like tutorialName, this and the next field can be reassigned at run time. Every reader then
     * gets the current value rather than a copy fixed at compile time.
     */
    static public String eqNameKey = "eqName";
    static public String eqNameExclusiveOffKey = "eqNameExclusiveOFF";
    public static final String connectDeviceNameKey = "connectDeviceName";
    public static final String connectDeviceTypeKey = "connectDeviceType";
    /**
     * The value is the name of an entry, not an address. The URL itself has to be looked up under
     * this key.
     */
    public static final String analyticsTestUrl = "ANALYTICS_TEST_URL";
    public static final String otaTestUrl = "OTA_TEST_URL";
    public static final String legalTestUrl = "LEGAL_TEST_URL";
}
