/*
 * Binds the dialog_tutorial_fly layout, whose root RelativeLayout is the only view exposed. bind
 * needs no child IDs, so it never reports a missing view. itemLayout and getRoot() return the same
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

import com.quavorio.hkheadphone.R;

public final class TutorialFlyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  private TutorialFlyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFlyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFlyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent here, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_tutorial_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFlyDialogBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout itemLayout = (RelativeLayout) rootView;
    return new TutorialFlyDialogBinding((RelativeLayout) rootView, itemLayout);
  }
}
