/*
 * Wraps the dialog_eq_delete_tutorial layout and exposes its FrameLayout root and four child views
 * as typed final fields. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only after all
 * four are found. At the first absent id it stops and throws a NullPointerException naming that
 * id, so a binding is never handed out with views missing.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButtonFont;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.EqArcView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEqDeleteTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EqArcView eqArcView;

  @NonNull
  public final AppButtonFont skipButton;

  @NonNull
  public final CustomFontTextView textEq;

  @NonNull
  public final CustomFontTextView tutorialTips;

  private DialogEqDeleteTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull EqArcView eqArcView, @NonNull AppButtonFont skipButton,
      @NonNull CustomFontTextView textEq, @NonNull CustomFontTextView tutorialTips) {
    this.rootView = rootView;
    this.eqArcView = eqArcView;
    this.skipButton = skipButton;
    this.textEq = textEq;
    this.tutorialTips = tutorialTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEqDeleteTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEqDeleteTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to the parent. Passing
    // false keeps the root detached, so the call returns the inflated root rather than the parent,
    // and bind gets the right view.
    View root = inflater.inflate(R.layout.dialog_eq_delete_tutorial, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEqDeleteTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.eqArcView;
      // findChildViewById searches the views below rootView. The cast throws a ClassCastException
      // if the view with this id is not an EqArcView.
      EqArcView eqArcView = (EqArcView) ViewBindings.findChildViewById(rootView, id);
      if (eqArcView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppButtonFont skipButton = (AppButtonFont) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.text_eq;
      CustomFontTextView textEq = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEq == null) {
        break missingId;
      }

      id = R.id.tutorialTips;
      CustomFontTextView tutorialTips = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialTips == null) {
        break missingId;
      }

      return new DialogEqDeleteTutorialBinding((FrameLayout) rootView, eqArcView, skipButton,
          textEq, tutorialTips);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if eqArcView was found but skipButton was not, the message ends in id/skipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
