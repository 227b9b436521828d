/*
 * Wraps an inflated fragment_eq_custom view tree and exposes its LinearLayout root and eleven
 * required child views as final fields. Callers get an instance either through inflate, which
 * inflates the layout and then delegates to bind, or by calling bind on a tree they inflated
 * themselves. bind resolves every child before the private constructor runs, so a returned
 * instance never holds a null field; a missing child ends the lookup with a NullPointerException
 * naming that id.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.EqualizerAddView;
import com.quavorio.hkheadphone.view.KeyboardLayout;
import com.quavorio.hkheadphone.view.PoppinsRegularEditText;

/**
 * Provides access to the entire layout hierarchy.
 */
public final class FragmentEqCustomBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Top-level view handed to bind; it is private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Bound from the id addEqOkImage, so the field name and the id differ, and renaming one does not
   * rename the other.
   */
  @androidx.annotation.NonNull
  public final AppImageView addEqOkImageView;

  @androidx.annotation.NonNull
  public final AppImageView closeImageView;

  @androidx.annotation.NonNull
  public final RelativeLayout eqEditBgLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout eqEditLayout;

  /**
   * Bound from the id eqNameEdit, not from a name matching the field.
   */
  @androidx.annotation.NonNull
  public final PoppinsRegularEditText eqNameEditText;

  @androidx.annotation.NonNull
  public final FrameLayout equalizerLayout;

  @androidx.annotation.NonNull
  public final EqualizerAddView equalizerView;

  @androidx.annotation.NonNull
  public final CustomFontTextView firstTimeAddEqTipText;

  @androidx.annotation.NonNull
  public final RelativeLayout titleBar;

  @androidx.annotation.NonNull
  public final CustomFontTextView tvEqTitle;

  /**
   * Bound from the id viewKeyboardLayout; it is also the last view bind looks up.
   */
  @androidx.annotation.NonNull
  public final KeyboardLayout keyboardLayout;

  /**
   * Private so that bind, after every lookup has succeeded, is the only way to build an instance;
   * the argument order must match the call at the end of bind.
   */
  private FragmentEqCustomBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull AppImageView addEqOkImageView,
      @androidx.annotation.NonNull AppImageView closeImageView,
      @androidx.annotation.NonNull RelativeLayout eqEditBgLayout,
      @androidx.annotation.NonNull RelativeLayout eqEditLayout,
      @androidx.annotation.NonNull PoppinsRegularEditText eqNameEditText,
      @androidx.annotation.NonNull FrameLayout equalizerLayout,
      @androidx.annotation.NonNull EqualizerAddView equalizerView,
      @androidx.annotation.NonNull CustomFontTextView firstTimeAddEqTipText,
      @androidx.annotation.NonNull RelativeLayout titleBar,
      @androidx.annotation.NonNull CustomFontTextView tvEqTitle,
      @androidx.annotation.NonNull KeyboardLayout keyboardLayout) {
    this.root = root;
    this.addEqOkImageView = addEqOkImageView;
    this.closeImageView = closeImageView;
    this.eqEditBgLayout = eqEditBgLayout;
    this.eqEditLayout = eqEditLayout;
    this.eqNameEditText = eqNameEditText;
    this.equalizerLayout = equalizerLayout;
    this.equalizerView = equalizerView;
    this.firstTimeAddEqTipText = firstTimeAddEqTipText;
    this.titleBar = titleBar;
    this.tvEqTitle = tvEqTitle;
    this.keyboardLayout = keyboardLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentEqCustomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentEqCustomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it, but attachment is false
    // here; with true the inflater would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_eq_custom, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown with the view
    // already attached to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentEqCustomBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view and reports the first one that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id always holds
    // the id tried last, which is the one that came back null. Example: if eqEditLayout is absent,
    // addEqOkImage through eqEditBgLayout are found, id becomes eqEditLayout, the null check
    // breaks out and that name is reported.
    missingId: {
      id = R.id.addEqOkImage;
      // The cast assumes the view with this id has the declared type; a view of another type
      // throws ClassCastException here rather than being reported as missing.
      AppImageView addEqOkImageView = (AppImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addEqOkImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppImageView closeImageView = (AppImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.eqEditBgLayout;
      RelativeLayout eqEditBgLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eqEditBgLayout == null) {
        break missingId;
      }

      id = R.id.eqEditLayout;
      RelativeLayout eqEditLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eqEditLayout == null) {
        break missingId;
      }

      id = R.id.eqNameEdit;
      PoppinsRegularEditText eqNameEditText = (PoppinsRegularEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eqNameEditText == null) {
        break missingId;
      }

      id = R.id.equalizerLayout;
      FrameLayout equalizerLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (equalizerLayout == null) {
        break missingId;
      }

      id = R.id.equalizerView;
      EqualizerAddView equalizerView = (EqualizerAddView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (equalizerView == null) {
        break missingId;
      }

      id = R.id.firstTimeAddEqTipText;
      CustomFontTextView firstTimeAddEqTipText = (CustomFontTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstTimeAddEqTipText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_eq_title;
      CustomFontTextView tvEqTitle = (CustomFontTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEqTitle == null) {
        break missingId;
      }

      id = R.id.viewKeyboardLayout;
      KeyboardLayout keyboardLayout = (KeyboardLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast requires the layout's
      // top-level view to be a LinearLayout.
      return new FragmentEqCustomBinding((LinearLayout) rootView, addEqOkImageView, closeImageView,
          eqEditBgLayout, eqEditLayout, eqNameEditText, equalizerLayout, equalizerView,
          firstTimeAddEqTipText, titleBar, tvEqTitle, keyboardLayout);
    }
    // Only the first missing id is reported, even if later ones are absent too, because the
    // lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
