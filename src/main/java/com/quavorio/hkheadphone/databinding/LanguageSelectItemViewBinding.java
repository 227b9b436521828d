/*
 * Binds the language_select_item_view layout: a LinearLayout root holding a CheckBox and a
 * CustomFontTextView. inflate inflates the layout and hands the root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.CustomFontTextView;

/**
 * Provides access to the entire layout hierarchy.
 */
public final class LanguageSelectItemViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final CheckBox checkBox;

  @androidx.annotation.NonNull
  public final CustomFontTextView textView;

  private LanguageSelectItemViewBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull CheckBox checkBox,
      @androidx.annotation.NonNull CustomFontTextView textView) {
    this.root = root;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LanguageSelectItemViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and no container is used to build its layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LanguageSelectItemViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the root is bound even when a parent is supplied; attaching happens
    // separately afterwards.
    View root = inflater.inflate(R.layout.language_select_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LanguageSelectItemViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view and reports the first one that is missing.
    int id;
    // Example: a tree that has textView but no checkBox fails on the first lookup, so checkBox is
    // named even though textView exists.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomFontTextView textView = (CustomFontTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Built only after both children were found; rootView must be a LinearLayout for this cast.
      return new LanguageSelectItemViewBinding((LinearLayout) rootView, checkBox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
