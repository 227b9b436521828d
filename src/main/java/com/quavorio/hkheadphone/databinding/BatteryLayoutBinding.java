/*
 * Binds the layout_battery view tree to typed fields. inflate inflates the layout, optionally adds
 * it to a parent, and then hands the root to bind, which looks up each required child by id and
 * builds the binding. The root itself must be a LinearLayout and also serves as batteryContainer.
 * A missing child raises a NullPointerException that names its resource id.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class BatteryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batteryChargeImage;

  @NonNull
  public final LinearLayout batteryContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView batteryLevelText;

  private BatteryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView batteryChargeImage, @NonNull LinearLayout batteryContainer,
      @NonNull ProgressBar progressBar, @NonNull CustomFontTextView batteryLevelText) {
    this.rootView = rootView;
    this.batteryChargeImage = batteryChargeImage;
    this.batteryContainer = batteryContainer;
    this.progressBar = progressBar;
    this.batteryLevelText = batteryLevelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout parameters; addView does
   * the attaching and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static BatteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.batteryChargeImage;
      ImageView batteryChargeImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargeImage == null) {
        break missingId;
      }

      // batteryContainer is the root view itself, cast here, so a root that is not a LinearLayout
      // fails with a ClassCastException once the charge image has been found.
      LinearLayout batteryContainer = (LinearLayout) rootView;

      id = R.id.progress_bar_battery;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_battery_level;
      CustomFontTextView batteryLevelText = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelText == null) {
        break missingId;
      }

      return new BatteryLayoutBinding((LinearLayout) rootView, batteryChargeImage, batteryContainer,
          progressBar, batteryLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
