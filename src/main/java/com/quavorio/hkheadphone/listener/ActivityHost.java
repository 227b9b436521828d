/*
 * Declares a page-change callback and access to the host Activity.
 */
package com.quavorio.hkheadphone.listener;

import android.app.Activity;

public interface ActivityHost {
    void onPageChanged(int position);

    Activity getActivity();
}
