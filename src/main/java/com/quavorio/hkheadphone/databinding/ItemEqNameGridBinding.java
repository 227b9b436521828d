/*
 * Binds the item_eq_name_grid layout, whose root is a FrameLayout, to a background image, a
 * clickable RelativeLayout and a text view. The inflate overloads delegate to bind, which requires
 * all three views and throws a NullPointerException naming the first one it cannot find.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class ItemEqNameGridBinding implements ViewBinding {
  /**
   * The FrameLayout root is cast from the inflated view in bind and is returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView eqNameBgImage;

  @NonNull
  public final RelativeLayout eqNameButton;

  @NonNull
  public final CustomFontTextView gridEqNameText;

  private ItemEqNameGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView eqNameBgImage,
      @NonNull RelativeLayout eqNameButton, @NonNull CustomFontTextView gridEqNameText) {
    this.rootView = rootView;
    this.eqNameBgImage = eqNameBgImage;
    this.eqNameButton = eqNameButton;
    this.gridEqNameText = gridEqNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqNameGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqNameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than parent, because false is always passed; adding it to
    // parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_eq_name_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqNameGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are resolved in this order, so if both eqNameBgImage and text_view_grid_eq_name were
      // absent, only eqNameBgImage would be named.
      id = R.id.eqNameBgImage;
      ImageView eqNameBgImage = ViewBindings.findChildViewById(rootView, id);
      if (eqNameBgImage == null) {
        break missingId;
      }

      id = R.id.eqNameButton;
      RelativeLayout eqNameButton = ViewBindings.findChildViewById(rootView, id);
      if (eqNameButton == null) {
        break missingId;
      }

      id = R.id.text_view_grid_eq_name;
      CustomFontTextView gridEqNameText = ViewBindings.findChildViewById(rootView, id);
      if (gridEqNameText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemEqNameGridBinding((FrameLayout) rootView, eqNameBgImage, eqNameButton,
          gridEqNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
