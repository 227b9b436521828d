/*
 * Gives typed access to the auto-off timer screen's layout: its three minute rows, the never row,
 * the four check images, three labels, the title bar, the title text and the back image. Callers
 * either inflate the layout with one of the two inflate methods, both of which end in bind, or
 * pass an already inflated root straight to bind. bind looks up each child by ID in a fixed order
 * and builds the object only when every lookup succeeds; otherwise it throws with the first
 * missing ID. Once built, every field is final and points into the single view tree returned by
 * getRoot.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.CustomFontTextView;

/**
 * Holds one reference per required child view; instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentAutoOffTimerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails there with ClassCastException, not with the missing-view exception.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout fiveMinutesLayout;

  @androidx.annotation.NonNull
  public final ImageView imageViewBack;

  @androidx.annotation.NonNull
  public final ImageView checkFive;

  @androidx.annotation.NonNull
  public final ImageView checkNever;

  @androidx.annotation.NonNull
  public final ImageView checkTen;

  @androidx.annotation.NonNull
  public final ImageView checkThirty;

  @androidx.annotation.NonNull
  public final RelativeLayout neverLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout titleLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout tenMinutesLayout;

  @androidx.annotation.NonNull
  public final CustomFontTextView titleView;

  @androidx.annotation.NonNull
  public final RelativeLayout thirtyMinutesLayout;

  @androidx.annotation.NonNull
  public final CustomFontTextView fiveText;

  @androidx.annotation.NonNull
  public final CustomFontTextView tenText;

  @androidx.annotation.NonNull
  public final CustomFontTextView thirtyText;

  /**
   * Only stores references; bind has already null-checked every argument before calling this,
   * which is what keeps the NonNull annotations true.
   */
  private FragmentAutoOffTimerBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout fiveMinutesLayout,
      @androidx.annotation.NonNull ImageView imageViewBack, @androidx.annotation.NonNull ImageView checkFive,
      @androidx.annotation.NonNull ImageView checkNever, @androidx.annotation.NonNull ImageView checkTen,
      @androidx.annotation.NonNull ImageView checkThirty, @androidx.annotation.NonNull RelativeLayout neverLayout,
      @androidx.annotation.NonNull RelativeLayout titleLayout, @androidx.annotation.NonNull RelativeLayout tenMinutesLayout,
      @androidx.annotation.NonNull CustomFontTextView titleView,
      @androidx.annotation.NonNull RelativeLayout thirtyMinutesLayout,
      @androidx.annotation.NonNull CustomFontTextView fiveText, @androidx.annotation.NonNull CustomFontTextView tenText,
      @androidx.annotation.NonNull CustomFontTextView thirtyText) {
    this.rootView = rootView;
    this.fiveMinutesLayout = fiveMinutesLayout;
    this.imageViewBack = imageViewBack;
    this.checkFive = checkFive;
    this.checkNever = checkNever;
    this.checkTen = checkTen;
    this.checkThirty = checkThirty;
    this.neverLayout = neverLayout;
    this.titleLayout = titleLayout;
    this.tenMinutesLayout = tenMinutesLayout;
    this.titleView = titleView;
    this.thirtyMinutesLayout = thirtyMinutesLayout;
    this.fiveText = fiveText;
    this.tenText = tenText;
    this.thirtyText = thirtyText;
  }

  /**
   * Returns the same view that was passed to bind, so this is the view a fragment should hand back
   * as its content.
   */
  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentAutoOffTimerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the layout root gets no layout params resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentAutoOffTimerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root itself rather than the
    // parent; attaching is done by hand below so that bind receives the root. The parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_auto_off_timer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to the parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentAutoOffTimerBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found;
    // for example, if iv_check_ten is absent, the first four lookups succeed and the message
    // reports iv_check_ten.
    missingId: {
      id = R.id.fiveminutesLayout;
      // The result is cast to the variable's type, so a view that has this ID but a different
      // class throws ClassCastException instead of breaking out.
      RelativeLayout fiveMinutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinutesLayout == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.iv_check_five;
      ImageView checkFive = ViewBindings.findChildViewById(rootView, id);
      if (checkFive == null) {
        break missingId;
      }

      id = R.id.iv_check_never;
      ImageView checkNever = ViewBindings.findChildViewById(rootView, id);
      if (checkNever == null) {
        break missingId;
      }

      id = R.id.iv_check_ten;
      ImageView checkTen = ViewBindings.findChildViewById(rootView, id);
      if (checkTen == null) {
        break missingId;
      }

      id = R.id.iv_check_thirty;
      ImageView checkThirty = ViewBindings.findChildViewById(rootView, id);
      if (checkThirty == null) {
        break missingId;
      }

      id = R.id.neverLayout;
      RelativeLayout neverLayout = ViewBindings.findChildViewById(rootView, id);
      if (neverLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tenminutesLayout;
      RelativeLayout tenMinutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenMinutesLayout == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      CustomFontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.thirtyminutesLayout;
      RelativeLayout thirtyMinutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirtyMinutesLayout == null) {
        break missingId;
      }

      id = R.id.tv_five;
      CustomFontTextView fiveText = ViewBindings.findChildViewById(rootView, id);
      if (fiveText == null) {
        break missingId;
      }

      id = R.id.tv_ten;
      CustomFontTextView tenText = ViewBindings.findChildViewById(rootView, id);
      if (tenText == null) {
        break missingId;
      }

      id = R.id.tv_thirty;
      CustomFontTextView thirtyText = ViewBindings.findChildViewById(rootView, id);
      if (thirtyText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new FragmentAutoOffTimerBinding((RelativeLayout) rootView, fiveMinutesLayout,
          imageViewBack, checkFive, checkNever, checkTen, checkThirty, neverLayout, titleLayout,
          tenMinutesLayout, titleView, thirtyMinutesLayout, fiveText, tenText, thirtyText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
