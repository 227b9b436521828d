/*
 * Holds typed references to the OTA hint popup's install button, not-now button and tips text,
 * inflated from popup_window_ota_hint under a RelativeLayout root. bind looks the three up in that
 * order and throws NullPointerException naming the first absent id, so a constructed binding never
 * has a null field.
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
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtaHintPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppButton installButton;

  @NonNull
  public final AppButton notNowButton;

  @NonNull
  public final CustomFontTextView textViewTips;

  /**
   * Private; only reached from bind after all three lookups succeed.
   */
  private OtaHintPopupBinding(@NonNull RelativeLayout rootView, @NonNull AppButton installButton,
      @NonNull AppButton notNowButton, @NonNull CustomFontTextView textViewTips) {
    this.rootView = rootView;
    this.installButton = installButton;
    this.notNowButton = notNowButton;
    this.textViewTips = textViewTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtaHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent, if any, only shapes layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_ota_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaHintPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With three lookups, a missing notNowButton means installButton was found and text_view_tips
    // was never checked.
    missingId: {
      id = R.id.installButton;
      AppButton installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      AppButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.text_view_tips;
      CustomFontTextView textViewTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewTips == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout without checking its type.
      return new OtaHintPopupBinding((RelativeLayout) rootView, installButton, notNowButton,
          textViewTips);
    }
    // Reached only by a break; id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
