/*
 * Sets up process-wide state when the app process starts. onCreate creates the device and
 * connection manager singletons and initializes the legal library. It then registers the lifecycle
 * tracker, writes default preference flags, stores the static context and loads saved devices.
 * After that it opens logging if enabled, applies the saved or default language, and starts
 * Firebase and Pinpoint. Last, it fetches remote config, which sets up rating prompts on success.
 * The static context and the FLAGS map are shared with the rest of the app through static
 * accessors.
 */
package com.quavorio.hkheadphone.activity;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quavorio.hkheadphone.BuildConfig;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.pinpoint.PinpointHelper;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.legallib.LegalLibrary;
import com.quavorio.log.LogFileInfo;
import com.quavorio.log.LogWriter;
import com.quavorio.log.Logger;

import java.util.HashMap;

import app.device.DeviceInfo;
import lifecycle.ActivityLifecycleTracker;
import prefs.DatabaseHelper;
import app.prefs.PrefsUtil;
import rating.RatingManager;
import remoteconfig.FetchListener;
import remoteconfig.RemoteConfigManager;

public class HKApplication extends Application {
    private static final String TAG = HKApplication.class.getSimpleName();
    /**
     * Set in onCreate, so getContext returns null for anything that calls it before that
     * assignment.
     */
    private static Context appContext;

    public boolean ready = false;

    /**
     * A static map that lives as long as the process and is shared through getFlag and setFlag.
     */
    private static final HashMap<String, Boolean> FLAGS = new HashMap<>();
    public DeviceInfo deviceInfo;

    /**
     * Opens a readable database through DatabaseHelper and closes it at once, and any exception is
     * only logged so that onCreate continues.
     */
    private void checkDatabase() {
        SQLiteDatabase db = null;
        try {
            DatabaseHelper dh = new DatabaseHelper(getApplicationContext());
            db = dh.getReadableDatabase();
        } catch (Exception e) {
            Logger.e("AnalyticsApplication", e.getMessage());
        } finally {
            // close the database
            if (db != null) {
                db.close();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG,"on create");
        DeviceManager.getInstance(null);
        DeviceManager3.getInstance();
        BesConnectionManager.getInstance();

        LegalLibrary.INSTANCE.init(
                this,
                BuildConfig.LEGAL_URL,
                "4.0.1"
        );

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());

        // Written as true on every process start, whatever was stored before.
        PrefsUtil.putBoolean("access_permission_first_time", true, this);
        // Assigned only here, so the singletons created earlier in onCreate run before getContext
        // returns a value.
        appContext = this;
        // Runs after appContext is set.
        DeviceManager3.getInstance().loadSavedDevices();

        boolean isOn =  PrefsUtil.getBoolean("key_use_release_open_log", this);
        // The log writer and log file info start only when this stored preference reads true.
        if (isOn) {
            // open log
            LogWriter mTS = new LogWriter();
            mTS.start(this);
            LogFileInfo.init(this);
        }

        // These three test-URL flags are forced to false on each launch, so a value left from an
        // earlier run does not carry over.
        PrefsUtil.putBoolean("OTA_TEST_URL", false, this);
        PrefsUtil.putBoolean("LEGAL_TEST_URL", false, this);
        PrefsUtil.putBoolean("ANALYTICS_TEST_URL", false, this);

        deviceInfo = new DeviceInfo();
        ProductConfig.init(this);
        checkDatabase();

        //init language
        String languageCode = PrefsUtil.getString("languageSelectedString", this, "");
        // An empty stored code, as on a first launch with the "" default, or an unrecognised one
        // falls back to the default language.
        if (TextUtils.isEmpty(languageCode) || !LanguageDisplayUtils.isKnownLanguage(languageCode)) {
            LanguageDisplayUtils.applyDefaultLanguage(this);
        } else {
            LanguageDisplayUtils.setLanguage(languageCode,this,false);
        }

        // Firebase failures are logged and swallowed, so the Pinpoint and remote config setup
        // below still runs.
        try {
            FirebaseApp.initializeApp(this); //init firebase
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        } catch (Exception e) {
            Logger.e(TAG, "Exception: " + e.getMessage());
        }
        // Pinpoint is ready before a push or a headphone's tags reach it
        PinpointHelper.getInstance().initialize(this);
        PinpointHelper.getInstance().initPinpoint();

        // Rating is set up only in onSuccess, from the "RatingInAppAndroid" value, and onFailure
        // does nothing.
        RemoteConfigManager.getInstance().fetch(new FetchListener() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {
                RatingManager.getInstance().setup(getApplicationContext(),
                        null,
                        RemoteConfigManager.getInstance().getValue("RatingInAppAndroid"));
            }
        });


        AppUtils.configure(this, false);
    }

    /**
     * Returns null for a name that was never set, so unboxing the result into a boolean would
     * throw.
     */
    public static Boolean getFlag(String flagName){
        return FLAGS.get(flagName);
    }
    /**
     * Overwrites any earlier value for the same name.
     */
    public static void setFlag(String flagName, Boolean value) {
        FLAGS.put(flagName, value);
    }

    public static Context getContext() {
        return appContext;
    }



}
