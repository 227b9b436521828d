/*
 * Binds the fragment_eq_more_setting view tree: a LinearLayout root with three required children,
 * a close image, a MyDragGridView and a title bar. inflate turns the layout into views and passes
 * the result to bind. bind resolves the three ids in a fixed order and either builds the instance
 * or throws for the first id that finds nothing.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.MyDragGridView;

/**
 * Provides access to the entire layout hierarchy.
 */
public final class FragmentEqMoreSettingBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final AppImageView closeImageView;

  @androidx.annotation.NonNull
  public final MyDragGridView eqGridView;

  @androidx.annotation.NonNull
  public final RelativeLayout titleBar;

  /**
   * Called only from bind, after each of its three lookups has returned non-null.
   */
  private FragmentEqMoreSettingBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull AppImageView closeImageView,
      @androidx.annotation.NonNull MyDragGridView eqGridView,
      @androidx.annotation.NonNull RelativeLayout titleBar) {
    this.root = root;
    this.closeImageView = closeImageView;
    this.eqGridView = eqGridView;
    this.titleBar = titleBar;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentEqMoreSettingBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentEqMoreSettingBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added to parent separately, so
    // bind receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.fragment_eq_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentEqMoreSettingBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view and reports the first one that is missing.
    int id;
    // Example: with closeImageView and eqGridView present but titleBar absent, id ends as
    // titleBar, the block breaks, and the exception names titleBar.
    missingId: {
      id = R.id.closeImageView;
      AppImageView closeImageView = (AppImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.eqGridView;
      MyDragGridView eqGridView = (MyDragGridView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eqGridView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, since getRoot returns that type.
      return new FragmentEqMoreSettingBinding((LinearLayout) rootView, closeImageView, eqGridView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
