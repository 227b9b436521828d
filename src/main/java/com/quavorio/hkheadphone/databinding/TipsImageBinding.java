/*
 * Binds the single tutorialImage view of the tips_image layout. inflate requires a parent, adds
 * the layout's views into it and then binds against that parent, so getRoot returns the caller's
 * ViewGroup. bind throws a NullPointerException naming the ID when the image view is not found
 * under the given root.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;

public final class TipsImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tutorialImage;

  private TipsImageBinding(@NonNull View rootView, @NonNull ImageView tutorialImage) {
    this.rootView = rootView;
    this.tutorialImage = tutorialImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with the message
    // "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the layout's views to parent; repeated calls add
    // further copies.
    inflater.inflate(R.layout.tips_image, parent);
    // The binding's root is parent itself, not a view created from the layout.
    return bind(parent);
  }

  @NonNull
  public static TipsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view; if it is missing, the break leaves id at this ID for the exception
      // below.
      id = R.id.tutorialImage;
      ImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      return new TipsImageBinding(rootView, tutorialImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
