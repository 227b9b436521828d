/*
 * Binds the tips_text_two layout by inflating it into a caller-supplied parent and using that
 * parent as the binding's root. The only child it exposes is one text view, found beneath the
 * parent. Unlike the other bindings, there is no detached inflate overload, and bind accepts any
 * View without casting it.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipsTextTwoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView tutorialTips2;

  private TipsTextTwoBinding(@NonNull View rootView,
      @NonNull CustomFontTextView tutorialTips2) {
    this.rootView = rootView;
    this.tutorialTips2 = tutorialTips2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsTextTwoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, with the parameter
    // name as the message, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. bind then receives parent
    // and looks for tutorialTips2 among its descendants, so getRoot() returns the caller's parent
    // rather than a view created here.
    inflater.inflate(R.layout.tips_text_two, parent);
    return bind(parent);
  }

  @NonNull
  public static TipsTextTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tutorialTips2;
      CustomFontTextView tutorialTips2 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialTips2 == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so calling bind directly on any view that
      // contains tutorialTips2 succeeds.
      return new TipsTextTwoBinding(rootView, tutorialTips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
