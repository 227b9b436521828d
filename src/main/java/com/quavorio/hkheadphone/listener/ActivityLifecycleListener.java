/*
 * Declares resume and pause callbacks plus access to the host Activity.
 */
package com.quavorio.hkheadphone.listener;

import android.app.Activity;

public interface ActivityLifecycleListener {
    void onResume();

    Activity getHostActivity();

    void onPause();
}
