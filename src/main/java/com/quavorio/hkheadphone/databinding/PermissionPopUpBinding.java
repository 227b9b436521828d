/*
 * Declares the data-binding holder for the permission_pop_up layout, exposing two buttons and two
 * text views. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads end in ViewDataBinding.bind. The non-deprecated forms supply
 * DataBindingUtil's default component.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public abstract class PermissionPopUpBinding extends ViewDataBinding {
  @NonNull
  public final AppButton negativeButton;

  @NonNull
  public final AppButton positiveButton;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView messageText;

  /**
   * Protected, so instances come from the static methods through the data binding library rather
   * than from direct construction.
   */
  protected PermissionPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButton negativeButton, AppButton positiveButton, CustomFontTextView titleText,
      CustomFontTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static PermissionPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, reaching the deprecated overload that uses no parent
    // and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings, both attaching and view lookup are left to the library; the
    // explicit type argument types the result.
    return ViewDataBinding.<PermissionPopUpBinding>inflateInternal(inflater, R.layout.permission_pop_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PermissionPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionPopUpBinding>inflateInternal(inflater, R.layout.permission_pop_up, null, false, component);
  }

  public static PermissionPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionPopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can pick the binding for it, then narrows the generic
    // ViewDataBinding result to this type.
    return (PermissionPopUpBinding)bind(component, view, R.layout.permission_pop_up);
  }
}
