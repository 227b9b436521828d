/*
 * Holds the views of the activity_info layout so callers reach them through fields instead of
 * findViewById. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_info. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, and bind follows the same path for a view
 * that already exists. The fields are assigned once in the constructor and are final, so a binding
 * keeps the views it was built with.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

/**
 * Abstract, so every instance comes from a subclass that passes the concrete views to the
 * protected constructor; callers normally get one from inflate or bind.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final AppImageView backImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final CustomFontTextView infoText1;

  @NonNull
  public final CustomFontTextView infoText2;

  @NonNull
  public final CustomFontTextView infoText3;

  @NonNull
  public final CustomFontTextView infoText4;

  @NonNull
  public final CustomFontTextView infoText5;

  @NonNull
  public final CustomFontTextView infoText6;

  @NonNull
  public final CustomFontTextView infoText7;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final View dividerView4;

  @NonNull
  public final View dividerView5;

  @NonNull
  public final View dividerView6;

  @NonNull
  public final View dividerView7;

  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout infoLayout, ImageView infoImage, AppImageView backImage,
      RelativeLayout titleLayout, CustomFontTextView infoText1, CustomFontTextView infoText2,
      CustomFontTextView infoText3, CustomFontTextView infoText4, CustomFontTextView infoText5,
      CustomFontTextView infoText6, CustomFontTextView infoText7, View dividerView1,
      View dividerView2, View dividerView3, View dividerView4, View dividerView5,
      View dividerView6, View dividerView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.infoImage = infoImage;
    this.backImage = backImage;
    this.titleLayout = titleLayout;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.dividerView5 = dividerView5;
    this.dividerView6 = dividerView6;
    this.dividerView7 = dividerView7;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached, because the overload this calls passes a null
    // root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component: root only supplies layout
    // parameters unless attachToRoot is true, in which case the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here; inflateInternal inflates the activity_info layout and returns
    // the binding made for it, typed by the declared return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the returned root view without a parent and without
    // parent-derived layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_info, null, false, component);
  }

  public static ActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding found for the activity_info layout to this type; bind(View)
    // reaches here with the default component.
    return (ActivityInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_info);
  }
}
