/*
 * Binds the fragment_unable_connect layout and exposes its LinearLayout root plus twelve
 * descendants found by id as public final fields. The root appears a second time as
 * linearLayoutUnable. Inflation always ends in bind, which performs the twelve lookups in a fixed
 * order. The constructor runs only after every lookup succeeds. The first absent id aborts the
 * walk with a NullPointerException, so callers never receive a partly filled binding.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.ImageViewLR;
import com.quavorio.hkheadphone.view.RelativeLayoutImage;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUnableConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppImageView imageViewUnableBack;

  @NonNull
  public final ImageViewLR imageViewUnableDeviceIcon;

  @NonNull
  public final LinearLayout linearLayoutThreeInFuc;

  /**
   * linearLayoutUnable is the same object that getRoot() returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout linearLayoutUnable;

  @NonNull
  public final LinearLayout linearLayoutUnableDevice;

  @NonNull
  public final LinearLayout linearLayoutUnableTips;

  @NonNull
  public final RelativeLayoutImage relativeLayoutUnableBreathingLamp;

  @NonNull
  public final CustomFontTextView textViewUnableAdviceFive;

  @NonNull
  public final CustomFontTextView textViewUnableAdviceFour;

  @NonNull
  public final CustomFontTextView textViewUnableAdviceThree;

  @NonNull
  public final CustomFontTextView textViewUnableAdviceTwo;

  @NonNull
  public final CustomFontTextView textViewUnableDeviceName;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * only after its lookup succeeded.
   */
  private FragmentUnableConnectBinding(@NonNull LinearLayout rootView,
      @NonNull AppImageView imageViewUnableBack, @NonNull ImageViewLR imageViewUnableDeviceIcon,
      @NonNull LinearLayout linearLayoutThreeInFuc, @NonNull LinearLayout linearLayoutUnable,
      @NonNull LinearLayout linearLayoutUnableDevice, @NonNull LinearLayout linearLayoutUnableTips,
      @NonNull RelativeLayoutImage relativeLayoutUnableBreathingLamp,
      @NonNull CustomFontTextView textViewUnableAdviceFive,
      @NonNull CustomFontTextView textViewUnableAdviceFour,
      @NonNull CustomFontTextView textViewUnableAdviceThree,
      @NonNull CustomFontTextView textViewUnableAdviceTwo,
      @NonNull CustomFontTextView textViewUnableDeviceName, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.imageViewUnableBack = imageViewUnableBack;
    this.imageViewUnableDeviceIcon = imageViewUnableDeviceIcon;
    this.linearLayoutThreeInFuc = linearLayoutThreeInFuc;
    this.linearLayoutUnable = linearLayoutUnable;
    this.linearLayoutUnableDevice = linearLayoutUnableDevice;
    this.linearLayoutUnableTips = linearLayoutUnableTips;
    this.relativeLayoutUnableBreathingLamp = relativeLayoutUnableBreathingLamp;
    this.textViewUnableAdviceFive = textViewUnableAdviceFive;
    this.textViewUnableAdviceFour = textViewUnableAdviceFour;
    this.textViewUnableAdviceThree = textViewUnableAdviceThree;
    this.textViewUnableAdviceTwo = textViewUnableAdviceTwo;
    this.textViewUnableDeviceName = textViewUnableDeviceName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnableConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnableConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // still returning the root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_unable_connect, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnableConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block straight to the error path below,
    // skipping the constructor. The block's last statement returns, so break is the only way to
    // reach the code after it.
    missingId: {
      id = R.id.image_view_unable_back;
      // findChildViewById searches the views below rootView, not rootView itself. The cast throws
      // a ClassCastException if the view carrying this id has a different class.
      AppImageView imageViewUnableBack = (AppImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewUnableBack == null) {
        break missingId;
      }

      id = R.id.image_view_unable_device_icon;
      ImageViewLR imageViewUnableDeviceIcon = (ImageViewLR) ViewBindings.findChildViewById(rootView, id);
      if (imageViewUnableDeviceIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_three_in_fuc;
      LinearLayout linearLayoutThreeInFuc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThreeInFuc == null) {
        break missingId;
      }

      // The root stands in as linearLayoutUnable and is cast rather than looked up. A root that is
      // not a LinearLayout throws a ClassCastException here, before the remaining ids are checked,
      // so a cast failure hides any later missing views.
      LinearLayout linearLayoutUnable = (LinearLayout) rootView;

      id = R.id.linear_layout_unable_device;
      LinearLayout linearLayoutUnableDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUnableDevice == null) {
        break missingId;
      }

      id = R.id.linear_layout_unable_tips;
      LinearLayout linearLayoutUnableTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUnableTips == null) {
        break missingId;
      }

      id = R.id.relative_layout_unable_breathing_lamp;
      RelativeLayoutImage relativeLayoutUnableBreathingLamp =
          (RelativeLayoutImage) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUnableBreathingLamp == null) {
        break missingId;
      }

      id = R.id.text_view_unable_advice_five;
      CustomFontTextView textViewUnableAdviceFive = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUnableAdviceFive == null) {
        break missingId;
      }

      id = R.id.text_view_unable_advice_four;
      CustomFontTextView textViewUnableAdviceFour = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUnableAdviceFour == null) {
        break missingId;
      }

      id = R.id.text_view_unable_advice_three;
      CustomFontTextView textViewUnableAdviceThree = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUnableAdviceThree == null) {
        break missingId;
      }

      id = R.id.text_view_unable_advice_two;
      CustomFontTextView textViewUnableAdviceTwo = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUnableAdviceTwo == null) {
        break missingId;
      }

      id = R.id.text_view_unable_device_name;
      CustomFontTextView textViewUnableDeviceName = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUnableDeviceName == null) {
        break missingId;
      }

      // titleBar is checked last. If it and text_view_unable_advice_two are both absent, the
      // message names only text_view_unable_advice_two, because the walk stops at the first miss.
      id = R.id.titleBar;
      RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast repeats the one already made for linearLayoutUnable on the same object, so it
      // cannot fail at this point.
      return new FragmentUnableConnectBinding((LinearLayout) rootView, imageViewUnableBack,
          imageViewUnableDeviceIcon, linearLayoutThreeInFuc, linearLayoutUnable,
          linearLayoutUnableDevice, linearLayoutUnableTips, relativeLayoutUnableBreathingLamp,
          textViewUnableAdviceFive, textViewUnableAdviceFour, textViewUnableAdviceThree,
          textViewUnableAdviceTwo, textViewUnableDeviceName, titleBar);
    }
    // The recorded id becomes its full resource name, e.g. a message ending in id/titleBar when
    // only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
