/*
 * Binds the smart-button screen layout to typed references for eleven child views: a back image,
 * two check images, two option rows, a title row and five text views. The two inflate overloads
 * inflate the layout and pass its root to bind. bind searches for each child by id in field order
 * and only then casts the root and builds the binding. A returned binding thus holds every view
 * non-null, and the first absent id ends the search with a NullPointerException naming that id.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSmartButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView imageViewBack;

  /**
   * Paired with relativeLayoutSmartButtonAmbientAware as one option row, and
   * ivCheckNoiseCancelling with its row; bind only finds these views and sets no state on them.
   */
  @NonNull
  public final ImageView ivCheckAmbient;

  @NonNull
  public final ImageView ivCheckNoiseCancelling;

  @NonNull
  public final RelativeLayout relativeLayoutSmartButtonAmbientAware;

  @NonNull
  public final RelativeLayout relativeLayoutSmartButtonNoiseCancelling;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CustomFontTextView textAvailableUpdateName;

  @NonNull
  public final CustomFontTextView textNoiseCancelling;

  @NonNull
  public final CustomFontTextView textViewTitle;

  /**
   * txtOnOff and txtOnOff2 map to the ids txt_on_off and txt_on_off_2; the digit suffix in the
   * field comes from the trailing _2 of the id.
   */
  @NonNull
  public final CustomFontTextView txtOnOff;

  @NonNull
  public final CustomFontTextView txtOnOff2;

  private FragmentSmartButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView imageViewBack, @NonNull ImageView ivCheckAmbient,
      @NonNull ImageView ivCheckNoiseCancelling,
      @NonNull RelativeLayout relativeLayoutSmartButtonAmbientAware,
      @NonNull RelativeLayout relativeLayoutSmartButtonNoiseCancelling,
      @NonNull RelativeLayout rlTitle, @NonNull CustomFontTextView textAvailableUpdateName,
      @NonNull CustomFontTextView textNoiseCancelling, @NonNull CustomFontTextView textViewTitle,
      @NonNull CustomFontTextView txtOnOff, @NonNull CustomFontTextView txtOnOff2) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.ivCheckAmbient = ivCheckAmbient;
    this.ivCheckNoiseCancelling = ivCheckNoiseCancelling;
    this.relativeLayoutSmartButtonAmbientAware = relativeLayoutSmartButtonAmbientAware;
    this.relativeLayoutSmartButtonNoiseCancelling = relativeLayoutSmartButtonNoiseCancelling;
    this.rlTitle = rlTitle;
    this.textAvailableUpdateName = textAvailableUpdateName;
    this.textNoiseCancelling = textNoiseCancelling;
    this.textViewTitle = textViewTitle;
    this.txtOnOff = txtOnOff;
    this.txtOnOff2 = txtOnOff2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the layout params; adding the view to parent is
    // done explicitly below when requested.
    View root = inflater.inflate(R.layout.fragment_smart_button, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartButtonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Eleven lookups run in field order; each one is reached only if every earlier one found its
    // view.
    missingId: {
      id = R.id.image_view_back;
      AppImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.iv_check_ambient;
      ImageView ivCheckAmbient = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAmbient == null) {
        break missingId;
      }

      // This id mixes underscores with camel case; the field name is its camel-case form, so
      // renaming the id in the layout means changing this constant too.
      id = R.id.iv_check_noiseCancelling;
      ImageView ivCheckNoiseCancelling = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckNoiseCancelling == null) {
        break missingId;
      }

      id = R.id.relative_layout_smart_button_ambient_aware;
      RelativeLayout relativeLayoutSmartButtonAmbientAware = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSmartButtonAmbientAware == null) {
        break missingId;
      }

      id = R.id.relative_layout_smart_button_noise_cancelling;
      RelativeLayout relativeLayoutSmartButtonNoiseCancelling = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSmartButtonNoiseCancelling == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.text_available_update_name;
      CustomFontTextView textAvailableUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableUpdateName == null) {
        break missingId;
      }

      id = R.id.text_noiseCancelling;
      CustomFontTextView textNoiseCancelling = ViewBindings.findChildViewById(rootView, id);
      if (textNoiseCancelling == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      CustomFontTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.txt_on_off;
      CustomFontTextView txtOnOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOnOff == null) {
        break missingId;
      }

      id = R.id.txt_on_off_2;
      CustomFontTextView txtOnOff2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOnOff2 == null) {
        break missingId;
      }

      // Unlike DialogControlsBinding, the root is cast only here, after all eleven lookups
      // succeed; a root that is not a RelativeLayout throws ClassCastException at this point.
      return new FragmentSmartButtonBinding((RelativeLayout) rootView, imageViewBack,
          ivCheckAmbient, ivCheckNoiseCancelling, relativeLayoutSmartButtonAmbientAware,
          relativeLayoutSmartButtonNoiseCancelling, rlTitle, textAvailableUpdateName,
          textNoiseCancelling, textViewTitle, txtOnOff, txtOnOff2);
    }
    // Trace: if rl_title is missing, the five views found before it are discarded, the five after
    // it are never searched, and the message names rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
