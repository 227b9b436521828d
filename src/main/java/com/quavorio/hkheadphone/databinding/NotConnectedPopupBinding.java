/*
 * Binds the popup_window_not_connected layout: a RelativeLayout root with two AppButton views and
 * a CustomFontTextView. inflate creates the tree and hands it to bind. bind resolves the three
 * children in order and either returns the binding or throws with the resource name of the first
 * one missing.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class NotConnectedPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppButton goToBluetoothButton;

  @NonNull
  public final AppButton keepUsingButton;

  @NonNull
  public final CustomFontTextView tipsText;

  private NotConnectedPopupBinding(@NonNull RelativeLayout root,
      @NonNull AppButton goToBluetoothButton, @NonNull AppButton keepUsingButton,
      @NonNull CustomFontTextView tipsText) {
    this.root = root;
    this.goToBluetoothButton = goToBluetoothButton;
    this.keepUsingButton = keepUsingButton;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotConnectedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotConnectedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent only lends layout parameters; addView then attaches it,
    // and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_window_not_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotConnectedPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block reports
    // exactly the first absent view; for example, a missing text_view_tips passes both button
    // checks and then fails with that name.
    missingId: {
      id = R.id.button_not_connected_popup_go_to_bluetooth;
      AppButton goToBluetoothButton = ViewBindings.findChildViewById(rootView, id);
      if (goToBluetoothButton == null) {
        break missingId;
      }

      id = R.id.text_view_not_connected_popup_keep_using;
      AppButton keepUsingButton = ViewBindings.findChildViewById(rootView, id);
      if (keepUsingButton == null) {
        break missingId;
      }

      id = R.id.text_view_tips;
      CustomFontTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a RelativeLayout throws
      // ClassCastException here once all three children are found.
      return new NotConnectedPopupBinding((RelativeLayout) rootView, goToBluetoothButton,
          keepUsingButton, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
