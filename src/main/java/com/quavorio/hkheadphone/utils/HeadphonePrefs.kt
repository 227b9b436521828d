package com.quavorio.hkheadphone.utils

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import com.quavorio.hkheadphone.R
import com.quavorio.hkheadphone.activity.HKApplication
import com.quavorio.log.Logger

/**
 * Every typed getter and setter here uses the FILENAME file, except the string-set helpers, which
 * use MY_DEVICES_NAME, and the named-prefs helpers. A key read with a type other than the one it
 * was written with fails or falls back to a default.
 */
object HeadphonePrefs {
    private val TAG = HeadphonePrefs::class.java.simpleName

    // Name of the main preferences file
    const val FILENAME = "headphones_filename"

    /**
     * The string value, not the constant name, is the stored key. Changing a value orphans data
     * already saved under the old one, as with IS_TIPS_SHOWED, which is stored as
     * "is_tips_before".
     */
    const val SHOW_JBL_BRAND_FIRST_TIME = "show_jbl_brand_first_time"

    const val ACCESS_PERMISSION_FIRST_TIME = "access_permission_first_time"
    const val HEADPHONE_OTA = "HEADPHONE_OTA"
    const val CYCLE_OTA = "CYCLE_OTA"
    const val DIABLO_EXPIRED_KEY = "diablo_expired_key"


    const val USING_LOCAL_DJ_EQ = "using_local_dj_eq"

    const val CURRENT_DEVICE_NAME = "CURRENT_DEVICE_NAME"

    const val CURRENT_DEVICE = "current_device"

    const val DEVICE_CHANNEL = "device_channel"

    const val LANGUAGE_SELECTED_STRING = "languageSelectedString"

    const val IS_LANGUAGE_SELECTED = "IslanguageSelected"

    // Default Language string
    const val DEFAULT_LANGUAGE = "defaultLanguage"

    const val AFTER_OTA_RECONNECT_KEY = "after_ota_reconnect_key"

    const val NOISE_CHECK_SKIP = "NOISE_CHECK_SKIP"

    const val DEBUG_MID = "DEBUG_MID"

    const val DEBUG_USING_NEW_PRODUCT = "DEBUG_USING_NEW_PRODUCT"

    const val KEY_CLUB_SWITCH_EQ = "key_club_switch_eq"

    // Slide directions
    const val SLIDE_FROM_DOWN_TO_TOP = 0
    /**
     * These are int direction codes, not preference keys.
     */
    const val SLIDE_FROM_LEFT_TO_RIGHT = 1
    const val SLIDE_FROM_RIGHT_TO_LEFT = 2


    const val KEY_IS_FIRST_TIME_OPEN_ASC = "KEY_IS_FIRST_TIME_OPEN_ASC"

    const val IS_PROJECT_ROCK_ON = "is_project_rock_on"

    const val USER_FIRST_ENTERED_CUSTOM_EQ_SHOW_ADD_TIP = "user_fist_entered_custom_eq_show_add_tip"

    const val SETUP_CHECK_MY_BEST_FIT = "setup_check_my_best_fit"
    const val SETUP_VOICE_ASSISTANT = "setup_voice_assistant"
    const val SETUP_EAR_CANAL_TEST = "setup_ear_canal_test"

    const val SETUP_PRODUCT_TIPS = "setup_product_tips"

    /**
     * Stored in the FILENAME file, unlike the MY_DEVICES_NAME file used by the string-set helpers.
     */
    const val PRODUCT_DEVICE_LIST_PER_KEY = "my_device"
    const val CURRENT_DEVICE_FIREBASE_REPORT = "current_device_firebase_report"
    const val SETUP_CURRENT_DEVICE_OOBE = "current_device_oobe_setup"

    const val MY_DEVICES_NAME = "my_devices_name"
    const val KEY_DEVICE_NAME = "KEY_DEVICE_NAME"
    const val KEY_IS_DEVICE_FIRST_TIME_PAIRE_DONGLE =
        "KEY_IS_DEVICE_FIRST_TIME_PAIRE_DONGLE"

    const val KEY_SHOWED_LE_AUDIO_DIALOG = "KEY_SHOWED_LE_AUDIO_DIALOG"

    // get battery live data
    const val KEY_GET_LIVE_BATTERY = "get_live_battery"

    // using for the dongle upgrade card
    const val USER_CLOSE_DONGLE_UPGRADE_CARD_VERSION = "USER_CLOSE_DONGLE_UPGRADE_CARD_VERSION"

    const val USING_LOCAL_PRODUCT_LIST = "USING_LOCAL_PRODUCT_LIST"

    // Key value define for current device firmware version
    const val ONLINE_VERSION = "online_version"
    const val FirmVersion = "FirmVersion"

    const val IS_COLLAPSED = "is_collapsed"

    // To know whether the tips should be shown or not
    const val IS_TIPS_SHOWED = "is_tips_before"

    // To know whether the VA should be shown or not
    const val IS_VA_SHOWED = "is_va_showed_before"

    // To know whether the club pro welcome page showed already
    const val IS_CLUB_PRO_WELCOME_SHOWED = "is_club_pro_welcome_showed"

    // To know whether the club pro tips in custom eq page showed already
    const val IS_CLUB_PRO_TIPS_CUSTOM_EQ_SHOWED = "is_club_pro_tips_custom_eq_showed"

    // To know whether the update version should be shown or not
    const val USER_CLOSE_EARBUDS_UPGRADE_CARD_VERSION = "is_update_version_showed_before"

    // To know whether the update case version should be shown or not
    const val USER_CLOSE_CASE_UPGRADE_CARD_VERSION = "is_update_case_version_showed_before"

    // To know whether tutorial on dashboard finished or not
    const val IS_TUTORIAL_DASHBOARD_SHOWED = "is_tutorial_dashboard_showed"

    // To know whether tutorial on eq finished or not
    const val IS_TUTORIAL_EQ_SHOWED = "is_tutorial_eq_showed"

    // To know whether tutorial on eq_delete finished or not
    const val IS_TUTORIAL_EQ_DELETE_SHOWED = "is_tutorial_eq_delete_showed"

    // To know whether tutorial on setting finished or not
    const val IS_TUTORIAL_SETTINGS_SHOWED = "is_tutorial_setting_showed"

    // To know whether tutorial on live 300 finished or not
    const val IS_TUTORIAL_LIVE300_SHOWED = "is_tutorial_live_300_showed"

    // To know whether tutorial on club finished or not
    const val IS_TUTORIAL_CLUB_SHOWED = "is_tutorial_club_showed"

    // To know whether user has entered CustomEQ model page already
    const val IS_HAVE_ENTERED_CUSTOM_EQ_MODEL = "is_have_entered_custom_eq_model"

    // To know whether user has entered DJ model page already
    const val IS_HAVE_ENTERED_DJ_MODEL = "is_have_entered_dj_model"

    // Used for whether we should show club tips
    const val IS_SHOW_CLUB_TIPS = "is_show_club_tips"

    // To know whether tutorial finished or not
    const val IS_TUTORIAL_DONE = "is_tutorial_done"

    // To know whether tutorial is Check my best fit or not
    const val IS_CHECK_MY_BEST_FIT_DONE = "is_check_my_best_fit_done"

    // access permission pop up dialog first time
    const val KEY_PERMISSON_POP_UP = "KEY_PERMISSON_POP_UP"

    // To know whether user has entered ear canal test model page already
    const val IS_EAR_CANAL_TEST_DONE = "is_ear_canal_test_done"

    // the DJ eq is showed before or not
    const val IS_DJ_NEW_EQ_SHOWED = "is_dj_new_eq_showed"

    const val KEY_FROM_WHAT_PAGE = "key_from_what_page"

    // check whether it is entered from OOBE page
    const val FROM_OOBE_PAGE = "from_oobe_page"

    // check whether it is entered from DashBoard page
    const val FROM_DASHBOARD = "from_dashboard"

    const val FROM_GESTURE = "from_gesture"

    // For the user language store
    const val MULTI_LANGUAGE_VOICE_PROMPT = "multi_language_voice_prompt"

    const val KEY_SENT_FILE_SIZE = "key_sent_file_size"

    // record if click product help dashboard tutorial
    const val CLICK_PRODUCT_HELP_DASHBAORD_TUTORIAL = "click_product_help_dashboard_tutorial"
    // record if click product help eq tutorial
    const val CLICK_PRODUCT_HELP_EQ_TUTORIAL = "click_product_help_eq_tutorial"
    // record if click product help delete eq tutorial
    const val CLICK_PRODUCT_HELP_DELETE_EQ_TUTORIAL = "click_product_help_delete_eq_tutorial"
    // record if click product help setting tutorial
    const val CLICK_PRODUCT_HELP_SETTING_TUTORIAL = "click_product_help_setting_tutorial"
    // record if click product help live300 tutorial
    const val CLICK_PRODUCT_HELP_Live300_AATT_TUTORIAL = "click_product_help_live300_tutorial"
    // record if click product help club tutorial
    const val CLICK_PRODUCT_HELP_CLUB_TUTORIAL = "click_product_help_club_tutorial"
    // permission record audio version first time
    const val KEY_PERMISSION_RECORD_AUDIO_FIRST_TIME = "KEY_PERMISSION_RECORD_AUDIO_FIRST_TIME"
    const val KEY_SMART_AUDIO_VIDEO_VALUE = "key_smart_audio_video_value"
    const val KEY_STANDBY_TYPE_VALUE = "key_standby_type_value"
    const val KEY_VOICE_AWARE_VALUE = "key_voice_aware_value"
    const val IS_ENTER_FROM_HOME = "is_enter_from_home"
    // whether show sleep assistant
    const val IS_FIRST_TIME_SHOW_SLEEP_ASSISTANT = "is_first_time_show_sleep_assistant"
    // whether first time to show silent now
    const val IS_FIRST_TIME_SHOW_SILENT_NOW = "is_first_time_show_silent_now"
    const val IS_ENTER_FROM_OTA_HINT = "is_enter_from_ota_hint"
    const val ANC_LEVEL = "anc_level"
    const val ADAPTIVE_ANC = "adaptive_anc_switch"
    const val AUTO_COMPENSATION_SWITCH = "auto_compensation_switch"
    const val LEAKAGE_COMPENSATION = "leakage_compensation_switch"
    const val EAR_CANAL_COMPENSATION = "ear_canal_compensation_switch"
    const val KEY_AMBIENT_SOUND_CONTROL_MODE = "key_ambient_sound_control_mode"
    const val KEY_EQ_SWITCH_STATUS = "key_eq_switch_status"
    const val KEY_BRIGHTNESS_LEVEL = "key_brightness_level"
    // should show big data analytic dialog or not
    const val IS_SHOW_BIG_DATA_ANALYTIC_DIALOG = "is_show_big_data_analytic_dialog"

    const val IS_FROM_SETTING = "ISFromSetting"

    const val KEY_REQUEST_DESIGN_EQ = "key_request_design_eq"

    const val BLE_DESIGN_EQ = "ble_design_eq_key"

    const val CURR_EQ_NAME_EXCLUSIVE_OFF = "eqNameExclusiveOFF"

    const val SELECTED_EQ_NAME = "eqName"


    /**
     * With no stored name this returns the localized R.string.off text, so the result depends on
     * the current locale.
     */
    fun getCurrentDeviceName(): String {
        return getStringPref(
            CURRENT_DEVICE_NAME, HKApplication.getContext(), HKApplication.getContext()
                .getString(R.string.off)
        )
    }

    fun setCurrentDeviceName(deviceName: String) {
        Logger.d(TAG, "setCurrentDeviceName: $deviceName")
        putStringPref(CURRENT_DEVICE_NAME, deviceName, HKApplication.getContext())
    }

    /**
     * Clears every key in the MY_DEVICES_NAME file, including all sets written by
     * putStringSetPref. The FILENAME preferences are untouched.
     */
    fun clearMyDevices(context: Context) {
        // Mode 0 is Context.MODE_PRIVATE.
        val settings = context.getSharedPreferences(MY_DEVICES_NAME, 0)
        settings.edit().clear().apply()
    }

    fun getStringSetPref(context: Context, key: String?): Set<String?>? {
        val settings = context.getSharedPreferences(
            MY_DEVICES_NAME,
            0
        )
        // A missing key gives a new empty set. The returned set must not be modified in place;
        // copy it before changing it and write it back with putStringSetPref.
        return settings.getStringSet(key, HashSet())
    }

    fun putStringSetPref(context: Context, key: String?, values: Set<String?>?) {
        val settings = context.getSharedPreferences(
            MY_DEVICES_NAME,
            0
        )
        // Passing null values removes the key. apply() updates memory at once and writes to disk
        // in the background.
        settings.edit().putStringSet(key, values).apply()
    }

    fun getStringFromNamedPrefs(
        name: String?, key: String?, context: Context?,
        defaultValue: String?
    ): String? {
        // With a null context this stays "", not defaultValue, so callers cannot tell "no context"
        // from an empty stored string.
        var retVal: String? = ""
        if (context != null) {
            // The named file is opened even when name is empty; only the default-preferences
            // branch below is then read.
            val prefs = context.getSharedPreferences(
                name,
                Context.MODE_PRIVATE
            )
            // An empty file name falls back to the default preferences
            val preference =
                if (TextUtils.isEmpty(name)) PreferenceManager.getDefaultSharedPreferences(
                    context
                ) else prefs
            retVal = preference.getString(key, defaultValue)
        }
        return retVal
    }

    /**
     * Any failure is swallowed, so a write can be lost without notice. An empty name writes to the
     * default preferences, matching getStringFromNamedPrefs.
     */
    fun putStringInNamedPrefs(
        name: String?,
        key: String?,
        value: String?,
        context: Context
    ) {
        try {
            val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            val preference =
                if (TextUtils.isEmpty(name)) PreferenceManager.getDefaultSharedPreferences(
                    context
                ) else prefs
            preference.edit().putString(key, value).apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Returns "" rather than defaultValue when reading fails, for example when the key holds a
     * non-String value. A stored value is never null here, since putting null removes the key, so
     * the elvis only satisfies the non-null return type.
     */
    fun getStringPref(key: String?, context: Context, defaultValue: String): String {
        return try {
            val settings = context.getSharedPreferences(
                FILENAME,
                Context.MODE_PRIVATE
            )
            settings.getString(key, defaultValue) ?: ""
        } catch (e: Exception) {
            Logger.e(TAG, "getString error: " + e.localizedMessage)
            ""
        }
    }

    /**
     * A null value removes the key.
     */
    fun putStringPref(key: String?, value: String?, context: Context) {
        val settings = context.getSharedPreferences(
            FILENAME,
            Context.MODE_PRIVATE
        )
        settings.edit().putString(key, value).apply()
    }

    /**
     * Unlike the int and string getters there is no try here, so a key stored with another type
     * throws ClassCastException to the caller.
     */
    fun getBooleanPref(key: String?, context: Context): Boolean {
        val settings = context.getSharedPreferences(
            FILENAME,
            Context.MODE_PRIVATE
        )
        return settings.getBoolean(key, false)
    }

    fun getBooleanPrefOrDefault(key: String?, defaultValue: Boolean, context: Context): Boolean {
        val settings = context.getSharedPreferences(
            FILENAME,
            Context.MODE_PRIVATE
        )
        return settings.getBoolean(key, defaultValue)
    }

    /**
     * Write failures are swallowed, as in putIntPref.
     */
    fun putBooleanPref(key: String?, value: Boolean, context: Context) {
        try {
            val settings = context.getSharedPreferences(
                FILENAME,
                Context.MODE_PRIVATE
            )
            settings.edit().putBoolean(key, value).apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Returns 0 both for a missing key and for a key stored with another type, so 0 cannot mean
     * "unset".
     */
    fun getIntPref(key: String?, context: Context): Int {
        return try {
            val settings = context.getSharedPreferences(
                FILENAME,
                Context.MODE_PRIVATE
            )
            settings.getInt(key, 0)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * On a read failure the caller's default is returned. getIntPref returns 0 in the same case.
     */
    fun getIntPrefOrDefault(key: String?, defaultValue: Int, context: Context): Int {
        var defaultValue = defaultValue
        try {
            val settings = context.getSharedPreferences(
                FILENAME,
                Context.MODE_PRIVATE
            )
            defaultValue = settings.getInt(key, defaultValue)
        } catch (e: Exception) {
        }
        return defaultValue
    }

    fun putIntPref(key: String?, value: Int, context: Context) {
        try {
            val settings = context.getSharedPreferences(
                FILENAME,
                Context.MODE_PRIVATE
            )
            settings.edit().putInt(key, value).apply()
        } catch (e: Exception) {
        }
    }

    /**
     * No try here, so a key stored as a non-float throws to the caller. A missing key reads as 0f.
     */
    fun getFloatPref(key: String?, context: Context): Float {
        val settings = context.getSharedPreferences(
            FILENAME,
            Context.MODE_PRIVATE
        )
        return settings.getFloat(key, 0f)
    }

    fun putFloatPref(key: String?, value: Float, context: Context) {
        val settings = context.getSharedPreferences(
            FILENAME,
            Context.MODE_PRIVATE
        )
        settings.edit().putFloat(key, value).apply()
    }
}
