/*
 * Gives typed access to the views of the dialog_settings_tutorial layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind, which checks for three
 * required children in order. It throws a NullPointerException naming the first missing one.
 * buttonLayout is not looked up; it is the root view itself, so it and getRoot() return the same
 * object.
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
import com.quavorio.hkheadphone.view.AppButtonFont;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class SettingsTutorialDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppButtonFont hiddenButton;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final AppButtonFont skipButton;

  @NonNull
  public final CustomFontTextView tutorialTips1;

  private SettingsTutorialDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppButtonFont hiddenButton, @NonNull RelativeLayout buttonLayout,
      @NonNull AppButtonFont skipButton, @NonNull CustomFontTextView tutorialTips1) {
    this.rootView = rootView;
    this.hiddenButton = hiddenButton;
    this.buttonLayout = buttonLayout;
    this.skipButton = skipButton;
    this.tutorialTips1 = tutorialTips1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching happens on the next line. A true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_settings_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTutorialDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the ID of the failed lookup to the error message below.
    // The lookups run top to bottom, so only the first absent view is reported.
    missingId: {
      id = R.id.hiddenButton;
      AppButtonFont hiddenButton = ViewBindings.findChildViewById(rootView, id);
      if (hiddenButton == null) {
        break missingId;
      }

      // No search is made for buttonLayout; the root is cast directly, which throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout buttonLayout = (RelativeLayout) rootView;

      id = R.id.skipButton;
      AppButtonFont skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tutorialTips1;
      CustomFontTextView tutorialTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTips1 == null) {
        break missingId;
      }

      return new SettingsTutorialDialogBinding((RelativeLayout) rootView, hiddenButton,
          buttonLayout, skipButton, tutorialTips1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
