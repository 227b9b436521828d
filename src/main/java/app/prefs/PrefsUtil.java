/*
 * Static helpers that read and write SharedPreferences in three places: the application's default
 * preferences, the fixed file "my_devices_name" for string sets, and a file named by the caller,
 * where an empty name means the default preferences. Every write goes through apply(), which
 * updates the in-memory copy at once and saves to disk in the background, so a read right after a
 * write already sees the new value. Some methods catch and drop any exception and return a fixed
 * fallback. Others let exceptions such as a type mismatch reach the caller.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class PrefsUtil {

    /**
     * Removes every key in the device file, whatever its type. The default preferences and other
     * named files are left alone.
     */
    public static void clearDevicesPrefs(Context ctx) {
        ctx.getSharedPreferences("my_devices_name", 0).edit().clear().apply();
    }

    public static String getPrefString(String uriStr, String keyStr, Context context, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(uriStr, Context.MODE_PRIVATE);

        // An empty file name falls back to the default preferences
        if (TextUtils.isEmpty(uriStr)) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        // If the key holds a non-String value, getString throws ClassCastException, and this
        // method does not catch it.
        return sharedPreferences.getString(keyStr, defaultValue);
    }

    public static Set<String> getDevicesStringSet(Context context, String key) {
        // A missing key yields a new empty HashSet, never null, so callers can iterate without a
        // null check.
        return context.getSharedPreferences("my_devices_name", 0).getStringSet(key, new HashSet<>());
    }

    public static void putPrefString(String uriStr, String key, String value, Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(uriStr, Context.MODE_PRIVATE);

            if (TextUtils.isEmpty(uriStr)) {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            }

            // Any exception is dropped, so the caller gets no sign that the write failed.
            sharedPreferences.edit().putString(key, value).apply();
        } catch (Exception ignored) {}
    }

    public static void putDevicesStringSet(Context context, String key, Set<String> macAddresses_in) {
        // A null set removes the key. To change a set read through getDevicesStringSet, copy it
        // into a new set and pass the copy.
        context.getSharedPreferences("my_devices_name", 0).edit().putStringSet(key, macAddresses_in).apply();
    }

    public static boolean getDefaultBoolean(String key, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as false. A key stored with another type throws ClassCastException,
        // which is not caught here.
        return sharedPreferences.getBoolean(key, false);
    }

    public static boolean getDefaultBooleanOrDefault(String key, boolean defaultValue, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static float getDefaultFloat(String keyStr, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getFloat(keyStr, 0);
    }

    public static int getDefaultInt(String keyStr, Context context) {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPreferences.getInt(keyStr, 0);
        } catch (Exception ignored) {
        }
        // Reached only when the read throws, for example when the key holds a String. A type
        // mismatch and a missing key therefore both give 0.
        return 0;
    }

    public static String getDefaultString(String keyStr, Context context, String defaultValue) {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPreferences.getString(keyStr, defaultValue);
        } catch (Exception ignored) {
        }
        // Reached only when the read throws, and the result is then "" rather than defaultValue.
        // For example, if the key holds an int, getDefaultString(key, ctx, "x") returns "".
        return "";
    }

    public static void putDefaultBoolean(String key, boolean value, Context context) {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            sharedPreferences.edit().putBoolean(key, value).apply();
        } catch (Exception ignored) {
        }
    }

    public static void putDefaultFloat(String key, float value, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public static void putDefaultInt(String key, int value, Context context) {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            sharedPreferences.edit().putInt(key, value).apply();
        } catch (Exception ignored) {
        }
    }

    public static void putDefaultString(String key, String value, Context context) {
        // No try block, so an exception here reaches the caller, unlike in putDefaultBoolean and
        // putDefaultInt. A null value removes the key.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putString(key, value).apply();
    }

    // The short names callers use: the same default preferences as the Default* methods, and
    // the named files of getPrefString/putPrefString.
    public static boolean getBoolean(String key, Context context) {
        return getDefaultBoolean(key, context);
    }

    public static boolean getBooleanWithDefault(String key, boolean defaultValue, Context context) {
        return getDefaultBooleanOrDefault(key, defaultValue, context);
    }

    public static int getInt(String keyStr, Context context) {
        return getDefaultInt(keyStr, context);
    }

    public static String getString(String keyStr, Context context, String defaultValue) {
        return getDefaultString(keyStr, context, defaultValue);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        putDefaultBoolean(key, value, context);
    }

    public static void putInt(String key, int value, Context context) {
        putDefaultInt(key, value, context);
    }

    public static void putString(String key, String value, Context context) {
        putDefaultString(key, value, context);
    }

    /**
     * uriStr is a preferences file name; an empty one selects the default preferences, as in
     * getPrefString.
     */
    public static String getStringFromFile(String uriStr, String keyStr, Context context, String defaultValue) {
        return getPrefString(uriStr, keyStr, context, defaultValue);
    }

    public static void putStringToFile(String uriStr, String key, String value, Context context) {
        putPrefString(uriStr, key, value, context);
    }

}
