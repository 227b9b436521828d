/*
 * Reports analytics events to Firebase Analytics for the currently connected headphone: a
 * successful connection and a first entry to the dashboard. The init method stores the model name,
 * the MAC-derived id and the PID in object-level state, and the report methods read that state. If
 * they are called before init or after uninit, diModelName is null, so they log a warning and
 * return. Every event goes through logEvent, which sends it only while isUploadEnable is true. The
 * dashboard event is sent only once, tracked by an HKApplication flag keyed on the event name plus
 * the derived id.
 */
package com.quavorio.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.quavorio.hkheadphone.activity.HKApplication
import com.quavorio.hkheadphone.utils.AppUtils
import com.quavorio.log.Logger
import java.nio.charset.StandardCharsets
import java.util.Locale

object DeviceAnalytics {

    //Event
    private const val EVENT_DEVICE_CONNECT_SUCCESS = "event_device_connect_success"
    private const val EVENT_DEVICE_CONNECT_FAIL = "event_device_connect_fail"
    private const val EVENT_DASHBOARD = "event_dashboard"

    //parameter
    private const val DI_MODEL_NAME = "di_model_name"
    private const val DI_MODEL_PID = "di_model_pid"
    private const val DI_SERIES_NAME = "di_series_name"
    private const val DI_DEVICE_MID = "di_device_mid"
    private const val DI_FW_VERSION_LOCAL = "di_fw_version_local"
    private const val DI_FW_VERSION_LOCAL_LAST = "di_fw_version_local_last"
    private const val DI_DEVICE_UID = "di_device_uid"

    const val SUCCESS = "success"
    const val FAIL = "fail"

    val TAG = DeviceAnalytics::class.java.simpleName

    var isCurrentDeviceFbReported = false

    private var diModelName: String? = null
    private var btMac: String? = null
    private var diDeviceUid: String? = null
    private var diModelPid: String? = null

    private var isUploadEnable = true

    /**
     * The upload switch is checked on every call, so events sent while it is false are dropped,
     * not queued.
     */
    private fun logEvent(eventName: String, bundle: Bundle) {
        Logger.d(TAG, "logEvent, isUploadEnable: $isUploadEnable")

        if (isUploadEnable) {
            FirebaseAnalytics.getInstance(HKApplication.getContext()).logEvent(eventName, bundle)
        }
    }

    /** Call before [reportDeviceConnectSuccess] and [reportFeatureEnterDashboard]  */
    fun init(deviceName: String, btMac: String?, diModelPid: String?) {
        Logger.d(TAG, "init")
        // Every occurrence of "CN" is removed, in any case and at any position, so "Tune 520CN"
        // becomes "Tune 520".
        diModelName = deviceName.replace("CN", "", ignoreCase = true)
        this.btMac = btMac
        // Only the derived id is sent in events; the raw btMac stays in memory and in the logs.
        diDeviceUid = deriveDeviceUid(btMac)
        this.diModelPid = diModelPid
        Logger.d(TAG, "init, diModelName: $diModelName , btMac: $btMac , diDeviceUid: $diDeviceUid" + ", isUploadEnable: $isUploadEnable")
    }

    private fun deriveDeviceUid(btMac: String?): String? {
        if (btMac == null) {
            return null
        }
        // Uppercasing with Locale.ROOT makes "aa:bb" and "AA:BB" give the same id, whatever the
        // device locale.
        val mac12 = btMac.uppercase(Locale.ROOT)
        val uuid = AppUtils.getBytesMd5(mac12.toByteArray(StandardCharsets.UTF_8))
        Logger.d(TAG, "btMac: $btMac , uuid: $uuid")
        return uuid
    }

    /** Call after [init]  */
    fun reportDeviceConnectSuccess(mid: Int, diFwVersionLocal: String?) {
        if (diModelName == null) {
            Logger.w(TAG, "diModelName is null, not report")
            return
        }
        Logger.d(TAG, "reportDeviceConnectSuccess $diModelName $mid $diFwVersionLocal")
        val bundle = Bundle()
        bundle.putString(DI_MODEL_NAME, diModelName)
        // The mid is sent as its decimal text, so 3 becomes "3". The optional values below are
        // left out rather than stored as null.
        bundle.putString(DI_DEVICE_MID, "$mid")
        if (diFwVersionLocal != null) {
            bundle.putString(DI_FW_VERSION_LOCAL, diFwVersionLocal)
        }
        if (diDeviceUid != null) {
            bundle.putString(DI_DEVICE_UID, diDeviceUid)
        }
        logEvent(EVENT_DEVICE_CONNECT_SUCCESS, bundle)
    }

    fun reportFeatureEnterDashboard(diFwVersionLocal: String?) {
        if (diModelName == null) {
            Logger.w(TAG, "diModelName is null, not report")
            return
        }
        // The duplicate check runs before the null checks, using the current diDeviceUid in the
        // key.
        if (isEventReported(EVENT_DASHBOARD)) {
            Logger.w(TAG, "reportFeatureEnterDashboard isCurrentDeviceFbReported, not report")
            return
        }
        if (diDeviceUid == null) {
            Logger.w(TAG, "reportFeatureEnterDashboard diDeviceUid == null, not report")
            return
        }
        if (diModelPid == null) {
            Logger.w(TAG, "reportFeatureEnterDashboard diModelPid == null, not report")
            return
        }
        if (diFwVersionLocal == null) {
            Logger.w(TAG, "reportFeatureEnterDashboard diFwVersionLocal == null, not report")
            return
        }
        Logger.d(TAG, "reportFeatureEnterDashboard $diModelName")
        val bundle = Bundle()
        bundle.putString(DI_MODEL_NAME, diModelName)
        bundle.putString(DI_FW_VERSION_LOCAL, diFwVersionLocal)
        bundle.putString(DI_MODEL_PID, diModelPid)
        bundle.putString(DI_DEVICE_UID, diDeviceUid)
        logEvent(EVENT_DASHBOARD, bundle)
        // The flag is set once logEvent returns, even if uploading was disabled and nothing was
        // sent.
        setEventReported(EVENT_DASHBOARD, true)
    }

    /**
     * After this call, both report methods return early until init is called again.
     */
    fun uninit() {
        Logger.d(TAG, "unInit")
        diModelName = null
        btMac = null
        diDeviceUid = null
    }

    private fun isEventReported(eventSettingFeature: String): Boolean {
        // The key is the event name with the id appended. A missing flag counts as not reported.
        return HKApplication.getFlag(eventSettingFeature + diDeviceUid) ?: false
    }

    private fun setEventReported(eventSettingFeature: String, isReported: Boolean) {
        HKApplication.setFlag(eventSettingFeature + diDeviceUid, isReported)
    }
}
