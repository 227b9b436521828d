/*
 * Binds a next button that is inflated straight into a caller-supplied parent. inflate adds the
 * layout's views to that parent and then binds with the parent as root. The binding's root is
 * therefore the caller's ViewGroup, and getRoot returns it.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButtonFont;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipsNextButtonBinding implements ViewBinding {
  /**
   * Holds the caller's parent ViewGroup when created through inflate, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppButtonFont nextButton;

  private TipsNextButtonBinding(@NonNull View rootView, @NonNull AppButtonFont nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here before it reaches the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.tips_next_button, parent);
    // Binding against parent works because the button now sits among its descendants; inflating
    // twice into one parent adds a second copy, and the lookup returns the first match.
    return bind(parent);
  }

  @NonNull
  public static TipsNextButtonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nextButton;
      AppButtonFont nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new TipsNextButtonBinding(rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
