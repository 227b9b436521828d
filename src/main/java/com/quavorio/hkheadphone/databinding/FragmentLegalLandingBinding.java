/*
 * Wraps the legal landing layout, with its two checkboxes, their rows, link texts, shadow
 * container and action button, in one object of typed view references. inflate produces the tree
 * and delegates to bind. bind checks the child ids in a fixed order and throws on the first that
 * is absent. The FrameLayout root is read only after all lookups succeed. Every field of a
 * returned binding is therefore non-null, and frameContainer and getRoot refer to the same view.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.ShadowLayout;

/**
 * View binding for the {@code fragment_legal_landing} layout.
 */
public final class FragmentLegalLandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkboxEula;

  @NonNull
  public final CheckBox checkboxPrivacy;

  @NonNull
  public final LinearLayout llCheckEula;

  @NonNull
  public final LinearLayout llCheckPrivacy;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CustomFontTextView textEulaLink;

  @NonNull
  public final CustomFontTextView textPrivacyLink;

  @NonNull
  public final AppButton txtEulaButton;

  /**
   * Not a child lookup. bind assigns the root view here, so it aliases the object returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Private, so instances are created only by bind once every view has been found.
   */
  private FragmentLegalLandingBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkboxEula, @NonNull CheckBox checkboxPrivacy,
      @NonNull LinearLayout llCheckEula, @NonNull LinearLayout llCheckPrivacy,
      @NonNull ShadowLayout shadowLayout, @NonNull CustomFontTextView textEulaLink,
      @NonNull CustomFontTextView textPrivacyLink, @NonNull AppButton txtEulaButton,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.checkboxEula = checkboxEula;
    this.checkboxPrivacy = checkboxPrivacy;
    this.llCheckEula = llCheckEula;
    this.llCheckPrivacy = llCheckPrivacy;
    this.shadowLayout = shadowLayout;
    this.textEulaLink = textEulaLink;
    this.textPrivacyLink = textPrivacyLink;
    this.txtEulaButton = txtEulaButton;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, then added to parent only on request. attachToParent
    // set to true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_legal_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalLandingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that the exception after the block names the
    // missing view.
    int id;
    missingId: {
      // Lookups run in this order. If several ids are missing, only the first one reached is
      // reported.
      id = R.id.checkboxEula;
      CheckBox checkboxEula = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEula == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacy;
      CheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_check_eula;
      LinearLayout llCheckEula = ViewBindings.findChildViewById(rootView, id);
      if (llCheckEula == null) {
        break missingId;
      }

      id = R.id.ll_check_privacy;
      LinearLayout llCheckPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llCheckPrivacy == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.textEulaLink;
      CustomFontTextView textEulaLink = ViewBindings.findChildViewById(rootView, id);
      if (textEulaLink == null) {
        break missingId;
      }

      id = R.id.textPrivacyLink;
      CustomFontTextView textPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyLink == null) {
        break missingId;
      }

      id = R.id.txtEulaButton;
      AppButton txtEulaButton = ViewBindings.findChildViewById(rootView, id);
      if (txtEulaButton == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass. A root that is not a FrameLayout
      // therefore throws ClassCastException rather than the missing-view exception.
      FrameLayout frameContainer = (FrameLayout) rootView;

      return new FragmentLegalLandingBinding((FrameLayout) rootView, checkboxEula, checkboxPrivacy,
          llCheckEula, llCheckPrivacy, shadowLayout, textEulaLink, textPrivacyLink, txtEulaButton,
          frameContainer);
    }
    // Uses the id left from the failed lookup. For example, if the textPrivacyLink lookup returned
    // null, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
