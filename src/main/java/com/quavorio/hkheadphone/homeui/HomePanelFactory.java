/*
 * Picks the home panel by model number. Models that AppUtils.isFlyTws accepts get ControlsPanel
 * and all others get NoiseCancelPanel. createWithView looks the views up under a given root, while
 * create looks them up in the activity.
 */
package com.quavorio.hkheadphone.homeui;

import android.app.Activity;
import android.view.View;

import com.quavorio.hkheadphone.utils.AppUtils;

public class HomePanelFactory {

	public static final String TAG = "d";
	
	public static HomePanel createWithView(Activity activity, View view, String modelNumber) {
		if (AppUtils.isFlyTws(modelNumber)) {
			return new ControlsPanel(activity, view);
		} else {
			return new NoiseCancelPanel(activity, view);
		}
	}
	
	public static HomePanel create(Activity activity, String modelNumber) {
		if (AppUtils.isFlyTws(modelNumber)) {
			return new ControlsPanel(activity);
		} else {
			return new NoiseCancelPanel(activity);
		}
	}
}
