package com.quavorio.utils

import android.content.Context
import app.prefs.PrefsUtil

/**
 * Boolean settings on the app's default preferences, the same file PrefsUtil reads and writes.
 */
object Preferences {

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        return PrefsUtil.getDefaultBooleanOrDefault(key, defaultValue, context)
    }

    fun putBoolean(context: Context, key: String, value: Boolean) {
        PrefsUtil.putDefaultBoolean(key, value, context)
    }
}
