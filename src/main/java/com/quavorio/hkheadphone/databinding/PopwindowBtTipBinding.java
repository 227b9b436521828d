/*
 * Binds the popwindow_bt_tip layout, exposing its close arrow and go-to-settings button as typed
 * fields over a RelativeLayout root. inflate produces the view tree and hands it to bind. bind
 * looks up both children by ID and throws NullPointerException naming whichever is missing first.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.AppImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopwindowBtTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under aa_popup_close_arrow, the same ID PopupWindowSaBinding uses for its closeArrow.
   * Each lookup searches only beneath its own root, so the two layouts do not clash.
   */
  @NonNull
  public final AppImageView closeArrow;

  @NonNull
  public final AppButton goToSettingsButton;

  private PopwindowBtTipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView closeArrow, @NonNull AppButton goToSettingsButton) {
    this.rootView = rootView;
    this.closeArrow = closeArrow;
    this.goToSettingsButton = goToSettingsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowBtTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowBtTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.popwindow_bt_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowBtTipBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With only two lookups, if both views are missing, id still holds aa_popup_close_arrow at the
    // break, so that ID is the one reported.
    missingId: {
      id = R.id.aa_popup_close_arrow;
      AppImageView closeArrow = (AppImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeArrow == null) {
        break missingId;
      }

      id = R.id.button_go_to_settings;
      AppButton goToSettingsButton = (AppButton) ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      return new PopwindowBtTipBinding((RelativeLayout) rootView, closeArrow, goToSettingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
