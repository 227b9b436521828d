/*
 * Declares callbacks for a view click and a horizontal scroll offset.
 */
package com.quavorio.hkheadphone.listener;

import android.view.View;

public interface ViewCallback {

    void onViewClick(View view);

    void onViewScrolled(View view, int offsetX);
}
