/*
 * Binds the include_tutorial_b layout, a RelativeLayout root with a check box and a text view.
 * Both inflate overloads hand the new tree to bind, which finds the two children by ID and throws
 * a NullPointerException naming the first one absent. itemLayout is not searched for; it is the
 * root, so it and getRoot() are the same view.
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

public final class TutorialBItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxTutorialB;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final CustomFontTextView textViewTutorialB;

  private TutorialBItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxTutorialB, @NonNull RelativeLayout itemLayout,
      @NonNull CustomFontTextView textViewTutorialB) {
    this.rootView = rootView;
    this.checkBoxTutorialB = checkBoxTutorialB;
    this.itemLayout = itemLayout;
    this.textViewTutorialB = textViewTutorialB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params without attaching it. When
    // attachToParent is true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.include_tutorial_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being searched, so a break leaves it pointing at the
    // missing child. For example, if the text view is absent, the message names
    // text_view_tutorial_b.
    missingId: {
      id = R.id.check_box_tutorial_b;
      CheckBox checkBoxTutorialB = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTutorialB == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.text_view_tutorial_b;
      CustomFontTextView textViewTutorialB = ViewBindings.findChildViewById(rootView, id);
      if (textViewTutorialB == null) {
        break missingId;
      }

      return new TutorialBItemBinding((RelativeLayout) rootView, checkBoxTutorialB, itemLayout,
          textViewTutorialB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
