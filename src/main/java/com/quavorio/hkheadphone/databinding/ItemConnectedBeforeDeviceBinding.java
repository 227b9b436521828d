/*
 * Binds one row of the item_connected_before_device layout to typed fields: its root LinearLayout,
 * an icon, a RelativeLayout and two text views. bind resolves the four children by ID and throws,
 * naming the first one missing; the inflate overloads create the row first and then call bind.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConnectedBeforeDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so this field exposes
   * the root publicly.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final RelativeLayout breathingLayout;

  @NonNull
  public final CustomFontTextView deviceName;

  @NonNull
  public final CustomFontTextView tips;

  /**
   * deviceIcon comes before container in the parameters, matching the lookup order in bind rather
   * than the field order.
   */
  private ItemConnectedBeforeDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceIcon, @NonNull LinearLayout container,
      @NonNull RelativeLayout breathingLayout, @NonNull CustomFontTextView deviceName,
      @NonNull CustomFontTextView tips) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.container = container;
    this.breathingLayout = breathingLayout;
    this.deviceName = deviceName;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectedBeforeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it directly; the
   * inflater itself never attaches.
   */
  @NonNull
  public static ItemConnectedBeforeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_connected_before_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectedBeforeDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_item_connected_before_device_icon;
      ImageView deviceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      // This cast runs after the icon lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only if the icon was found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.relative_layout_item_connected_before_breathing_icon;
      RelativeLayout breathingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (breathingLayout == null) {
        break missingId;
      }

      id = R.id.text_view_item_connected_before_device_name;
      CustomFontTextView deviceName = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.text_view_item_tips;
      CustomFontTextView tips = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new ItemConnectedBeforeDeviceBinding((LinearLayout) rootView, deviceIcon, container,
          breathingLayout, deviceName, tips);
    }
    // id still holds the failed lookup's ID, which becomes a name such as the package prefix
    // followed by id/text_view_item_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
