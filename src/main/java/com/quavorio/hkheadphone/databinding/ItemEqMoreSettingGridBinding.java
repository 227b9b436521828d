/*
 * Gives typed access to the item_eq_more_setting_grid layout: a RelativeLayout root holding an
 * image, an inner RelativeLayout and a CustomFontTextView name label. Both inflate methods end in
 * bind, which looks up the three children by ID in order and throws with the first one missing.
 * The root is exposed twice, through getRoot and as the public container field.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.CustomFontTextView;

/**
 * Instances come only from bind; the constructor is private.
 */
public final class ItemEqMoreSettingGridBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final RelativeLayout rowLayout;

  /**
   * Same object as the root returned by getRoot; it is never looked up, so it cannot be missing.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final CustomFontTextView eqNameText;

  private ItemEqMoreSettingGridBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView imageView,
      @androidx.annotation.NonNull RelativeLayout rowLayout,
      @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull CustomFontTextView eqNameText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rowLayout = rowLayout;
    this.container = container;
    this.eqNameText = eqNameText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemEqMoreSettingGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemEqMoreSettingGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent only supplies its layout params.
    View root = inflater.inflate(R.layout.item_eq_more_setting_grid, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemEqMoreSettingGridBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // The lookups stop at the first miss: if image_view is found but rl is not, tv_eqname is never
    // searched and the message names rl.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups but cannot change id, so it does not affect which ID a
      // later failure reports.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_eqname;
      CustomFontTextView eqNameText = ViewBindings.findChildViewById(rootView, id);
      if (eqNameText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ItemEqMoreSettingGridBinding((RelativeLayout) rootView, imageView, rowLayout,
          container, eqNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
