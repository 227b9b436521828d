/*
 * Gives typed access to the item_eq_idot layout, whose LinearLayout root holds one required
 * ImageView. Both inflate methods hand the root to bind, which finds the image by ID and throws
 * with that ID if it is absent.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavorio.hkheadphone.R;

/**
 * Instances come only from bind; the constructor is private.
 */
public final class ItemEqIdotBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView: bind passes the root for both fields, so this one needs no lookup and
   * can never be missing.
   */
  @androidx.annotation.NonNull
  public final LinearLayout linearLayout;

  private ItemEqIdotBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemEqIdotBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemEqIdotBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent, if given, only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_eq_idot, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemEqIdotBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Cast, not looked up; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new ItemEqIdotBinding((LinearLayout) rootView, imageView, linearLayout);
    }
    // Only one lookup can fail, so the message always names imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
