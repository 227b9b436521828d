/*
 * Holds typed references to the views of the activity_home layout, so callers do not repeat id
 * lookups. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only when every lookup found a
 * view. At the first missing id it stops and throws a NullPointerException that names that id, so
 * a binding never exists with a null field. The root must be a RelativeLayout, because bind casts
 * it and stores it under two fields.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.BlurringView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.WaitingTextView;

/**
 * Implements ViewBinding through getRoot. Every field is final and set once in the constructor, so
 * the binding keeps the references found at bind time and picks up no views added to the tree
 * later.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot; it is the same object as
   * relativeLayoutRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields can be marked non-null because bind calls the constructor only after every
   * lookup has returned a view.
   */
  @NonNull
  public final CheckBox checkBoxHomeA;

  @NonNull
  public final CheckBox checkBoxHomeB;

  @NonNull
  public final CheckBox checkBoxHomeC;

  @NonNull
  public final FrameLayout frameLayoutHomeDeviceImage;

  @NonNull
  public final AppImageView imageViewHomeBack;

  @NonNull
  public final ImageView imageViewHomeDeviceImage;

  @NonNull
  public final ImageView imageViewHomeDeviceImageCp;

  @NonNull
  public final AppImageView imageViewHomeSettings;

  @NonNull
  public final AppImageView imageViewOtaDownload;

  @NonNull
  public final LinearLayout llGettingReady;

  @NonNull
  public final RelativeLayout relativeLayoutHome;

  @NonNull
  public final RelativeLayout relativeLayoutHomeA;

  @NonNull
  public final RelativeLayout relativeLayoutHomeB;

  @NonNull
  public final RelativeLayout relativeLayoutHomeC;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRoot;

  @NonNull
  public final RelativeLayout rlDeviceInfo;

  @NonNull
  public final WaitingTextView textViewGettingReady;

  @NonNull
  public final CustomFontTextView textViewHomeA;

  @NonNull
  public final CustomFontTextView textViewHomeB;

  @NonNull
  public final CustomFontTextView textViewHomeC;

  @NonNull
  public final CustomFontTextView textViewHomeDeviceName;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final BlurringView viewHomeBlur;

  /**
   * Private, so bind is the only way to build a binding, which keeps the non-null rule on every
   * field; the constructor only stores references and checks nothing.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBoxHomeA,
      @NonNull CheckBox checkBoxHomeB, @NonNull CheckBox checkBoxHomeC,
      @NonNull FrameLayout frameLayoutHomeDeviceImage, @NonNull AppImageView imageViewHomeBack,
      @NonNull ImageView imageViewHomeDeviceImage, @NonNull ImageView imageViewHomeDeviceImageCp,
      @NonNull AppImageView imageViewHomeSettings, @NonNull AppImageView imageViewOtaDownload,
      @NonNull LinearLayout llGettingReady, @NonNull RelativeLayout relativeLayoutHome,
      @NonNull RelativeLayout relativeLayoutHomeA, @NonNull RelativeLayout relativeLayoutHomeB,
      @NonNull RelativeLayout relativeLayoutHomeC, @NonNull RelativeLayout relativeLayoutRoot,
      @NonNull RelativeLayout rlDeviceInfo, @NonNull WaitingTextView textViewGettingReady,
      @NonNull CustomFontTextView textViewHomeA, @NonNull CustomFontTextView textViewHomeB,
      @NonNull CustomFontTextView textViewHomeC,
      @NonNull CustomFontTextView textViewHomeDeviceName, @NonNull RelativeLayout titleBar,
      @NonNull BlurringView viewHomeBlur) {
    this.rootView = rootView;
    this.checkBoxHomeA = checkBoxHomeA;
    this.checkBoxHomeB = checkBoxHomeB;
    this.checkBoxHomeC = checkBoxHomeC;
    this.frameLayoutHomeDeviceImage = frameLayoutHomeDeviceImage;
    this.imageViewHomeBack = imageViewHomeBack;
    this.imageViewHomeDeviceImage = imageViewHomeDeviceImage;
    this.imageViewHomeDeviceImageCp = imageViewHomeDeviceImageCp;
    this.imageViewHomeSettings = imageViewHomeSettings;
    this.imageViewOtaDownload = imageViewOtaDownload;
    this.llGettingReady = llGettingReady;
    this.relativeLayoutHome = relativeLayoutHome;
    this.relativeLayoutHomeA = relativeLayoutHomeA;
    this.relativeLayoutHomeB = relativeLayoutHomeB;
    this.relativeLayoutHomeC = relativeLayoutHomeC;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.rlDeviceInfo = rlDeviceInfo;
    this.textViewGettingReady = textViewGettingReady;
    this.textViewHomeA = textViewHomeA;
    this.textViewHomeB = textViewHomeB;
    this.textViewHomeC = textViewHomeC;
    this.textViewHomeDeviceName = textViewHomeDeviceName;
    this.titleBar = titleBar;
    this.viewHomeBlur = viewHomeBlur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view of the inflated layout, which is the view a caller places on screen or
    // adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the call returns the layout's own root rather than the parent. The attach is done
    // below as a separate addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException before bind runs. Because attaching happens before bind, a layout that
    // lacks a required view is already in the parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookup happens in bind; inflate only creates the tree and optionally attaches it.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the failing id and falls
    // through to the throw. Success returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.check_box_home_a;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when rootView is not a ViewGroup, so a non-ViewGroup root fails
      // on this first id.
      CheckBox checkBoxHomeA = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHomeA == null) {
        // Checks stop at the first miss, so only one id is reported even when several views are
        // absent. For example, if check_box_home_a is found but check_box_home_b is not, id is
        // left at check_box_home_b's id and the message names that view.
        break missingId;
      }

      id = R.id.check_box_home_b;
      CheckBox checkBoxHomeB = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHomeB == null) {
        break missingId;
      }

      id = R.id.check_box_home_c;
      CheckBox checkBoxHomeC = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHomeC == null) {
        break missingId;
      }

      id = R.id.frame_layout_home_device_image;
      FrameLayout frameLayoutHomeDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutHomeDeviceImage == null) {
        break missingId;
      }

      id = R.id.image_view_home_back;
      AppImageView imageViewHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeBack == null) {
        break missingId;
      }

      id = R.id.image_view_home_device_image;
      ImageView imageViewHomeDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeDeviceImage == null) {
        break missingId;
      }

      id = R.id.image_view_home_device_image_cp;
      ImageView imageViewHomeDeviceImageCp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeDeviceImageCp == null) {
        break missingId;
      }

      id = R.id.image_view_home_settings;
      AppImageView imageViewHomeSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeSettings == null) {
        break missingId;
      }

      id = R.id.image_view_ota_download;
      AppImageView imageViewOtaDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtaDownload == null) {
        break missingId;
      }

      id = R.id.ll_getting_ready;
      LinearLayout llGettingReady = ViewBindings.findChildViewById(rootView, id);
      if (llGettingReady == null) {
        break missingId;
      }

      id = R.id.relative_layout_home;
      RelativeLayout relativeLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHome == null) {
        break missingId;
      }

      id = R.id.relative_layout_home_a;
      RelativeLayout relativeLayoutHomeA = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHomeA == null) {
        break missingId;
      }

      id = R.id.relative_layout_home_b;
      RelativeLayout relativeLayoutHomeB = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHomeB == null) {
        break missingId;
      }

      id = R.id.relative_layout_home_c;
      RelativeLayout relativeLayoutHomeC = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHomeC == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the lookup skips the root itself. The cast
      // throws ClassCastException if the layout's top view is not a RelativeLayout, before the
      // remaining lookups run.
      RelativeLayout relativeLayoutRoot = (RelativeLayout) rootView;

      id = R.id.rl_deviceinfo;
      RelativeLayout rlDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceInfo == null) {
        break missingId;
      }

      id = R.id.text_view_getting_ready;
      WaitingTextView textViewGettingReady = ViewBindings.findChildViewById(rootView, id);
      if (textViewGettingReady == null) {
        break missingId;
      }

      id = R.id.text_view_home_a;
      CustomFontTextView textViewHomeA = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeA == null) {
        break missingId;
      }

      id = R.id.text_view_home_b;
      CustomFontTextView textViewHomeB = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeB == null) {
        break missingId;
      }

      id = R.id.text_view_home_c;
      CustomFontTextView textViewHomeC = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeC == null) {
        break missingId;
      }

      id = R.id.text_view_home_device_name;
      CustomFontTextView textViewHomeDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeDeviceName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_home_blur;
      BlurringView viewHomeBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeBlur == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. rootView is passed both as the root and
      // as relativeLayoutRoot, so both fields refer to one object.
      return new ActivityHomeBinding((RelativeLayout) rootView, checkBoxHomeA, checkBoxHomeB,
          checkBoxHomeC, frameLayoutHomeDeviceImage, imageViewHomeBack, imageViewHomeDeviceImage,
          imageViewHomeDeviceImageCp, imageViewHomeSettings, imageViewOtaDownload, llGettingReady,
          relativeLayoutHome, relativeLayoutHomeA, relativeLayoutHomeB, relativeLayoutHomeC,
          relativeLayoutRoot, rlDeviceInfo, textViewGettingReady, textViewHomeA, textViewHomeB,
          textViewHomeC, textViewHomeDeviceName, titleBar, viewHomeBlur);
    }
    // Turns the integer id into "package:type/entry", for example
    // "com.quavorio.hkheadphone:id/titleBar", so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if the id has no name in the
    // root's resources, so in that case this message is never built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
