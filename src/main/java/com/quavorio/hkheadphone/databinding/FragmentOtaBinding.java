/*
 * Holds typed references to the views of the fragment_ota layout, found by id under a
 * RelativeLayout root. Both inflate overloads end in bind, which looks up fourteen required
 * children in a fixed order and builds the binding only if all of them are found. The first lookup
 * that returns null stops the search and raises an exception naming that view's resource. Apart
 * from these final view fields the object keeps no state.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.ShadowLayout;

public final class FragmentOtaBinding implements ViewBinding {
  /**
   * The layout root is exposed through getRoot rather than as a public field, and bind fills it by
   * casting the passed view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name differs from its view id because bind fills it from R.id.button_done.
   */
  @NonNull
  public final AppButton doneButton;

  @NonNull
  public final AppImageView imageViewOtaBack;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final FrameLayout mainCircle;

  @NonNull
  public final RelativeLayout relativeLayoutOtaTitle;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Filled from R.id.shadowlayout_install; in the same way startUpdating comes from
   * R.id.startupdating, so renaming an id in the layout means changing the matching lookup in
   * bind.
   */
  @NonNull
  public final ShadowLayout shadowLayoutInstall;

  @NonNull
  public final LinearLayout startUpdating;

  @NonNull
  public final CustomFontTextView textOtaTitle;

  @NonNull
  public final CustomFontTextView textProgress;

  @NonNull
  public final CustomFontTextView textViewOtaCircle;

  @NonNull
  public final CustomFontTextView textViewOtaInstallCircle;

  @NonNull
  public final CustomFontTextView updateStatus;

  private FragmentOtaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppButton doneButton, @NonNull AppImageView imageViewOtaBack, @NonNull ImageView ivFailed,
      @NonNull ImageView ivOk, @NonNull FrameLayout mainCircle,
      @NonNull RelativeLayout relativeLayoutOtaTitle, @NonNull ShadowLayout shadowLayout,
      @NonNull ShadowLayout shadowLayoutInstall, @NonNull LinearLayout startUpdating,
      @NonNull CustomFontTextView textOtaTitle, @NonNull CustomFontTextView textProgress,
      @NonNull CustomFontTextView textViewOtaCircle,
      @NonNull CustomFontTextView textViewOtaInstallCircle,
      @NonNull CustomFontTextView updateStatus) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.imageViewOtaBack = imageViewOtaBack;
    this.ivFailed = ivFailed;
    this.ivOk = ivOk;
    this.mainCircle = mainCircle;
    this.relativeLayoutOtaTitle = relativeLayoutOtaTitle;
    this.shadowLayout = shadowLayout;
    this.shadowLayoutInstall = shadowLayoutInstall;
    this.startUpdating = startUpdating;
    this.textOtaTitle = textOtaTitle;
    this.textProgress = textProgress;
    this.textViewOtaCircle = textViewOtaCircle;
    this.textViewOtaInstallCircle = textViewOtaInstallCircle;
    this.updateStatus = updateStatus;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException if any required child is missing, and ClassCastException if
   * rootView is not a RelativeLayout, because the constructor call casts it.
   */
  @NonNull
  public static FragmentOtaBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup and is assigned before each search, so when a break
    // leaves the block it still names the view that was not found.
    int id;
    // Every null result breaks out of this labeled block, skipping the constructor and falling
    // through to the error path below; reaching the return means all fourteen views exist.
    missingId: {
      id = R.id.button_done;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of returning null.
      AppButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.image_view_ota_back;
      AppImageView imageViewOtaBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtaBack == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.mainCircle;
      FrameLayout mainCircle = ViewBindings.findChildViewById(rootView, id);
      if (mainCircle == null) {
        break missingId;
      }

      id = R.id.relative_layout_ota_title;
      RelativeLayout relativeLayoutOtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOtaTitle == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.shadowlayout_install;
      ShadowLayout shadowLayoutInstall = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutInstall == null) {
        break missingId;
      }

      id = R.id.startupdating;
      LinearLayout startUpdating = ViewBindings.findChildViewById(rootView, id);
      if (startUpdating == null) {
        break missingId;
      }

      id = R.id.text_ota_title;
      CustomFontTextView textOtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOtaTitle == null) {
        break missingId;
      }

      id = R.id.text_progress;
      CustomFontTextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_view_ota_circle;
      CustomFontTextView textViewOtaCircle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtaCircle == null) {
        break missingId;
      }

      id = R.id.text_view_ota_install_circle;
      CustomFontTextView textViewOtaInstallCircle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtaInstallCircle == null) {
        break missingId;
      }

      id = R.id.updateStatus;
      CustomFontTextView updateStatus = ViewBindings.findChildViewById(rootView, id);
      if (updateStatus == null) {
        break missingId;
      }

      return new FragmentOtaBinding((RelativeLayout) rootView, doneButton, imageViewOtaBack,
          ivFailed, ivOk, mainCircle, relativeLayoutOtaTitle, shadowLayout, shadowLayoutInstall,
          startUpdating, textOtaTitle, textProgress, textViewOtaCircle, textViewOtaInstallCircle,
          updateStatus);
    }
    // Turns the failing id into its full resource name in package:type/entry form; for example, a
    // layout without updateStatus gives a message ending in id/updateStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; with true
    // the inflater would return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.fragment_ota, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
