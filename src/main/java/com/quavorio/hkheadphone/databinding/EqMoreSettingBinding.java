/*
 * Binds the fragment_eq_more_setting_new view tree. inflate inflates the layout, optionally adds
 * it to a parent and calls bind, which finds twelve required children by id and wraps them
 * together with the RelativeLayout root. Field names differ from the ids; e.g. ll_preset becomes
 * presetLayout and tv_bass becomes bassText. The lookups run in a fixed order, and the first
 * missing id ends them and is reported in a NullPointerException.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.CustomScrollView;
import com.quavorio.hkheadphone.view.EqArcView;
import com.quavorio.hkheadphone.view.EqGridView;

/**
 * Holds the root and the twelve children found by bind; all are final and set once by the private
 * constructor.
 */
public final class EqMoreSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView closeImageView;

  @NonNull
  public final EqArcView eqArcView;

  @NonNull
  public final EqGridView eqGridView;

  @NonNull
  public final LinearLayout presetLayout;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * The five text labels from here on are each bound from a tv_ id.
   */
  @NonNull
  public final CustomFontTextView bassText;

  @NonNull
  public final CustomFontTextView customText;

  @NonNull
  public final CustomFontTextView jazzText;

  @NonNull
  public final CustomFontTextView presetText;

  @NonNull
  public final CustomFontTextView vocalText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private EqMoreSettingBinding(@NonNull RelativeLayout rootView, @NonNull AppImageView closeImageView,
      @NonNull EqArcView eqArcView, @NonNull EqGridView eqGridView,
      @NonNull LinearLayout presetLayout, @NonNull LinearLayout viewLayout,
      @NonNull CustomScrollView scrollView, @NonNull RelativeLayout titleBar,
      @NonNull CustomFontTextView bassText, @NonNull CustomFontTextView customText,
      @NonNull CustomFontTextView jazzText, @NonNull CustomFontTextView presetText,
      @NonNull CustomFontTextView vocalText) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.eqArcView = eqArcView;
    this.eqGridView = eqGridView;
    this.presetLayout = presetLayout;
    this.viewLayout = viewLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.bassText = bassText;
    this.customText = customText;
    this.jazzText = jazzText;
    this.presetText = presetText;
    this.vocalText = vocalText;
  }

  /**
   * Returns the same root view that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching.
   */
  @NonNull
  public static EqMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EqMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets parent supply the layout parameters;
    // when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_eq_more_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqMoreSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // E.g. if eqGridView is absent, closeImageView and eqArcView are found, the third lookup
    // breaks out and the exception names the eqGridView id, and the later views are never
    // searched.
    missingId: {
      id = R.id.closeImageView;
      AppImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.eqArcView;
      EqArcView eqArcView = ViewBindings.findChildViewById(rootView, id);
      if (eqArcView == null) {
        break missingId;
      }

      id = R.id.eqGridView;
      EqGridView eqGridView = ViewBindings.findChildViewById(rootView, id);
      if (eqGridView == null) {
        break missingId;
      }

      id = R.id.ll_preset;
      LinearLayout presetLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetLayout == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bass;
      CustomFontTextView bassText = ViewBindings.findChildViewById(rootView, id);
      if (bassText == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      CustomFontTextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.tv_jazz;
      CustomFontTextView jazzText = ViewBindings.findChildViewById(rootView, id);
      if (jazzText == null) {
        break missingId;
      }

      id = R.id.tv_preset;
      CustomFontTextView presetText = ViewBindings.findChildViewById(rootView, id);
      if (presetText == null) {
        break missingId;
      }

      id = R.id.tv_vocal;
      CustomFontTextView vocalText = ViewBindings.findChildViewById(rootView, id);
      if (vocalText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twelve lookups succeed, so a wrong root
      // type shows up as a ClassCastException, not as the missing-view error.
      return new EqMoreSettingBinding((RelativeLayout) rootView, closeImageView, eqArcView,
          eqGridView, presetLayout, viewLayout, scrollView, titleBar, bassText, customText,
          jazzText, presetText, vocalText);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
