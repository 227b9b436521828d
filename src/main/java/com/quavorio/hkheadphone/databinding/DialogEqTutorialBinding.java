/*
 * Binds the dialog_eq_tutorial layout, whose RelativeLayout root is exposed twice: through
 * getRoot() and as rootLayout. It also exposes a button and a text view. Inflation always ends in
 * bind, which finds the two children by id and builds the binding only if both exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButtonFont;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEqTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppButtonFont hiddenButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView tutorialTips;

  private DialogEqTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppButtonFont hiddenButton, @NonNull RelativeLayout rootLayout,
      @NonNull CustomFontTextView tutorialTips) {
    this.rootView = rootView;
    this.hiddenButton = hiddenButton;
    this.rootLayout = rootLayout;
    this.tutorialTips = tutorialTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEqTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEqTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but left detached, so the returned
    // view is the layout's own root and can be bound directly.
    View root = inflater.inflate(R.layout.dialog_eq_tutorial, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEqTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hiddenButton;
      AppButtonFont hiddenButton = (AppButtonFont) ViewBindings.findChildViewById(rootView, id);
      if (hiddenButton == null) {
        break missingId;
      }

      // The root serves as its own rootLayout, so it needs a cast rather than a lookup and can
      // never be the missing view. If the root is not a RelativeLayout, this cast throws a
      // ClassCastException before tutorialTips is ever checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tutorialTips;
      CustomFontTextView tutorialTips = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialTips == null) {
        break missingId;
      }

      return new DialogEqTutorialBinding((RelativeLayout) rootView, hiddenButton, rootLayout,
          tutorialTips);
    }
    // getResourceName turns the recorded id into its full resource name, so the message names the
    // id that hiciddenButton or tutorialTips lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
