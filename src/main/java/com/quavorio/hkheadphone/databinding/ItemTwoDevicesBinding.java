/*
 * Binds the item_two_devices layout, which holds two parallel sets of views under one LinearLayout
 * root, each set being an icon, a background RelativeLayout and a name text. Fields without a
 * suffix form the first set and fields ending in Second form the second. bind finds all six by id
 * before constructing the instance, and inflate only adds the inflation step in front of bind. A
 * tree missing any of the six ids produces a NullPointerException instead of a partly filled
 * binding.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

/**
 * Provides access to the entire layout hierarchy.
 */
public final class ItemTwoDevicesBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * The field names do not follow the ids: this one comes from image_view_device_icon, and
   * deviceIconSecond comes from image_view_device_icon_1.
   */
  @androidx.annotation.NonNull
  public final AppImageView deviceIcon;

  @androidx.annotation.NonNull
  public final AppImageView deviceIconSecond;

  /**
   * Likewise backgroundLayout comes from relative_layout_bg_0 and backgroundLayoutSecond from
   * relative_layout_bg_1, so the first set maps to the suffix 0 here but to no suffix for icons
   * and names.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout backgroundLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout backgroundLayoutSecond;

  /**
   * deviceName comes from text_view_device_name and deviceNameSecond from text_view_device_name_1.
   */
  @androidx.annotation.NonNull
  public final CustomFontTextView deviceName;

  @androidx.annotation.NonNull
  public final CustomFontTextView deviceNameSecond;

  /**
   * Parameter order is icons, then backgrounds, then names, each first-set view before its
   * second-set partner; bind must pass them in this order.
   */
  private ItemTwoDevicesBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull AppImageView deviceIcon,
      @androidx.annotation.NonNull AppImageView deviceIconSecond,
      @androidx.annotation.NonNull RelativeLayout backgroundLayout,
      @androidx.annotation.NonNull RelativeLayout backgroundLayoutSecond,
      @androidx.annotation.NonNull CustomFontTextView deviceName,
      @androidx.annotation.NonNull CustomFontTextView deviceNameSecond) {
    this.root = root;
    this.deviceIcon = deviceIcon;
    this.deviceIconSecond = deviceIconSecond;
    this.backgroundLayout = backgroundLayout;
    this.backgroundLayoutSecond = backgroundLayoutSecond;
    this.deviceName = deviceName;
    this.deviceNameSecond = deviceNameSecond;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemTwoDevicesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemTwoDevicesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view returned is the item's own root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.item_two_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemTwoDevicesBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view and reports the first one that is missing.
    int id;
    // The lookups run icons, then backgrounds, then names. Example: if both name texts are
    // missing, text_view_device_name is reported, because the first null stops the block before
    // text_view_device_name_1 is tried.
    missingId: {
      id = R.id.image_view_device_icon;
      AppImageView deviceIcon = (AppImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.image_view_device_icon_1;
      AppImageView deviceIconSecond = (AppImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceIconSecond == null) {
        break missingId;
      }

      id = R.id.relative_layout_bg_0;
      RelativeLayout backgroundLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_bg_1;
      RelativeLayout backgroundLayoutSecond = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayoutSecond == null) {
        break missingId;
      }

      id = R.id.text_view_device_name;
      CustomFontTextView deviceName = (CustomFontTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.text_view_device_name_1;
      CustomFontTextView deviceNameSecond = (CustomFontTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceNameSecond == null) {
        break missingId;
      }

      // All six lookups succeeded to get here; the root must be a LinearLayout for this cast.
      return new ItemTwoDevicesBinding((LinearLayout) rootView, deviceIcon, deviceIconSecond,
          backgroundLayout, backgroundLayoutSecond, deviceName, deviceNameSecond);
    }
    // getResourceName turns the integer id into its full resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
