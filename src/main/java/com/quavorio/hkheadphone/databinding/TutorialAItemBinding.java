/*
 * Binds the include_tutorial_a layout, a RelativeLayout root with a check box and a text view.
 * Both inflate overloads hand the new tree to bind, which looks the two children up by ID and
 * throws a NullPointerException naming the first one missing. itemLayout is the root itself, so it
 * and getRoot() are the same view.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class TutorialAItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxTutorialA;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final CustomFontTextView textViewTutorialA;

  private TutorialAItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxTutorialA, @NonNull RelativeLayout itemLayout,
      @NonNull CustomFontTextView textViewTutorialA) {
    this.rootView = rootView;
    this.checkBoxTutorialA = checkBoxTutorialA;
    this.itemLayout = itemLayout;
    this.textViewTutorialA = textViewTutorialA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialAItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialAItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_tutorial_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialAItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the child that was missing,
    // and getResourceName can turn it into a readable message.
    missingId: {
      id = R.id.check_box_tutorial_a;
      CheckBox checkBoxTutorialA = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTutorialA == null) {
        break missingId;
      }

      // The root is reused as itemLayout without a lookup. The cast fails with ClassCastException
      // for a root that is not a RelativeLayout.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.text_view_tutorial_a;
      CustomFontTextView textViewTutorialA = ViewBindings.findChildViewById(rootView, id);
      if (textViewTutorialA == null) {
        break missingId;
      }

      return new TutorialAItemBinding((RelativeLayout) rootView, checkBoxTutorialA, itemLayout,
          textViewTutorialA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
