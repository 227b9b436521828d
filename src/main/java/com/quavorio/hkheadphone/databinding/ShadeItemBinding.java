/*
 * Holds a typed reference to the single ImageView of the shade_item layout, whose root must be a
 * FrameLayout. inflate creates the layout detached, adds it to the parent only on request, and
 * hands the root to bind. bind finds the child by R.id.audio_option_item and either builds the
 * binding or throws NullPointerException naming the missing id.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;

public final class ShadeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioOptionItem;

  private ShadeItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView audioOptionItem) {
    this.rootView = rootView;
    this.audioOptionItem = audioOptionItem;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break here always reports audio_option_item.
      id = R.id.audio_option_item;
      ImageView audioOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (audioOptionItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ShadeItemBinding((FrameLayout) rootView, audioOptionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShadeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps bind working on this layout's own root rather than on the parent
    // the inflater would otherwise return.
    View root = inflater.inflate(R.layout.shade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
