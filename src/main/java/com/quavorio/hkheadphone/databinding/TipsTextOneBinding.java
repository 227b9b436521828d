/*
 * Binds a tutorial tip text view that is inflated straight into a caller-supplied parent. inflate
 * adds the layout's views to that parent and then binds with the parent as root. The binding's
 * root is therefore the caller's ViewGroup, and getRoot returns it.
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

public final class TipsTextOneBinding implements ViewBinding {
  /**
   * Holds the caller's parent ViewGroup when created through inflate, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView tutorialTips1;

  private TipsTextOneBinding(@NonNull View rootView, @NonNull CustomFontTextView tutorialTips1) {
    this.rootView = rootView;
    this.tutorialTips1 = tutorialTips1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsTextOneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here before it reaches the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.tips_text_one, parent);
    // Binding against parent works because the text view now sits among its descendants; inflating
    // twice into one parent adds a second copy, and the lookup returns the first match.
    return bind(parent);
  }

  @NonNull
  public static TipsTextOneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tutorialTips1;
      CustomFontTextView tutorialTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTips1 == null) {
        break missingId;
      }

      return new TipsTextOneBinding(rootView, tutorialTips1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
