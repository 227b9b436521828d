/*
 * Binds the controls dialog layout to typed references: a confirm button, close and ears images, a
 * popup container, two hint texts, a blurring view and the root layout. Both inflate overloads
 * funnel into bind, which looks up each child by id in a fixed order and builds the binding
 * through the private constructor. Every field of a returned binding is therefore non-null. The
 * first id that cannot be found stops the lookup and is reported by its resource name in a
 * NullPointerException.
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
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.BlurringView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppButton buttonConfirm;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewEars;

  @NonNull
  public final RelativeLayout relativeLayoutControlPop;

  /**
   * Refers to the same RelativeLayout as rootView; bind obtains it by casting the root, not by an
   * id search.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView textViewFirstTimeHint;

  @NonNull
  public final CustomFontTextView textViewSelectHint;

  /**
   * Bound from the id view_blur, not viewBlur; if the layout id is renamed, the constant in bind
   * must change with it.
   */
  @NonNull
  public final BlurringView viewBlur;

  private DialogControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppButton buttonConfirm, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewEars, @NonNull RelativeLayout relativeLayoutControlPop,
      @NonNull RelativeLayout rootLayout, @NonNull CustomFontTextView textViewFirstTimeHint,
      @NonNull CustomFontTextView textViewSelectHint, @NonNull BlurringView viewBlur) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.imageViewClose = imageViewClose;
    this.imageViewEars = imageViewEars;
    this.relativeLayoutControlPop = relativeLayoutControlPop;
    this.rootLayout = rootLayout;
    this.textViewFirstTimeHint = textViewFirstTimeHint;
    this.textViewSelectHint = textViewSelectHint;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, since attachToRoot is false; the optional attach happens
    // on the next lines.
    View root = inflater.inflate(R.layout.dialog_controls, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The lookup order decides which view a failure reports when several are missing: the earliest
    // in this sequence wins.
    missingId: {
      id = R.id.buttonConfirm;
      AppButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewEars;
      ImageView imageViewEars = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEars == null) {
        break missingId;
      }

      id = R.id.relativeLayoutControlPop;
      RelativeLayout relativeLayoutControlPop = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutControlPop == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the two hint texts and the blur view are searched, even if they
      // are also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.textViewFirstTimeHint;
      CustomFontTextView textViewFirstTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstTimeHint == null) {
        break missingId;
      }

      id = R.id.textViewSelectHint;
      CustomFontTextView textViewSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectHint == null) {
        break missingId;
      }

      id = R.id.view_blur;
      BlurringView viewBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewBlur == null) {
        break missingId;
      }

      return new DialogControlsBinding((RelativeLayout) rootView, buttonConfirm, imageViewClose,
          imageViewEars, relativeLayoutControlPop, rootLayout, textViewFirstTimeHint,
          textViewSelectHint, viewBlur);
    }
    // Trace: with only textViewSelectHint missing, the five earlier lookups and the cast succeed,
    // id holds R.id.textViewSelectHint, and the message carries its resource name, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
