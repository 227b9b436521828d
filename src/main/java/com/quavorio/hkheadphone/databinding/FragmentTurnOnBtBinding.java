/*
 * Binds the Bluetooth turn-on screen layout to typed references for an image, a container, two
 * text views and a blurring view. Callers inflate through either overload or pass an existing root
 * to bind. bind resolves the five children by id in order and constructs the binding, so every
 * field of a returned binding is non-null. The first missing id is reported by resource name in a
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
import com.quavorio.hkheadphone.view.BlurringView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTurnOnBtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewSplashTurnOnBt;

  @NonNull
  public final RelativeLayout relativeLayoutSplashTurnOnBt;

  @NonNull
  public final CustomFontTextView textViewSplashTurnOnBt;

  @NonNull
  public final CustomFontTextView textViewSplashTurnOnBtDetail1;

  /**
   * Bound from the id view_blur, the same id DialogControlsBinding uses; each bind searches only
   * under its own root, so the shared id does not mix up the two layouts.
   */
  @NonNull
  public final BlurringView viewBlur;

  private FragmentTurnOnBtBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewSplashTurnOnBt,
      @NonNull RelativeLayout relativeLayoutSplashTurnOnBt,
      @NonNull CustomFontTextView textViewSplashTurnOnBt,
      @NonNull CustomFontTextView textViewSplashTurnOnBtDetail1, @NonNull BlurringView viewBlur) {
    this.rootView = rootView;
    this.imageViewSplashTurnOnBt = imageViewSplashTurnOnBt;
    this.relativeLayoutSplashTurnOnBt = relativeLayoutSplashTurnOnBt;
    this.textViewSplashTurnOnBt = textViewSplashTurnOnBt;
    this.textViewSplashTurnOnBtDetail1 = textViewSplashTurnOnBtDetail1;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnOnBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnOnBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create matching layout params; attachToRoot false
    // leaves adding the view to the next lines.
    View root = inflater.inflate(R.layout.fragment_turn_on_bt, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnOnBtBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Five lookups run in field order; a null result jumps past the return to the error path with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.image_view_splash_turn_on_bt;
      ImageView imageViewSplashTurnOnBt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplashTurnOnBt == null) {
        break missingId;
      }

      id = R.id.relative_layout_splash_turn_on_bt;
      RelativeLayout relativeLayoutSplashTurnOnBt = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSplashTurnOnBt == null) {
        break missingId;
      }

      id = R.id.text_view_splash_turn_on_bt;
      CustomFontTextView textViewSplashTurnOnBt = ViewBindings.findChildViewById(rootView, id);
      if (textViewSplashTurnOnBt == null) {
        break missingId;
      }

      id = R.id.text_view_splash_turn_on_bt_detail_1;
      CustomFontTextView textViewSplashTurnOnBtDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSplashTurnOnBtDetail1 == null) {
        break missingId;
      }

      id = R.id.view_blur;
      BlurringView viewBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewBlur == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentTurnOnBtBinding((RelativeLayout) rootView, imageViewSplashTurnOnBt,
          relativeLayoutSplashTurnOnBt, textViewSplashTurnOnBt, textViewSplashTurnOnBtDetail1,
          viewBlur);
    }
    // Trace: if text_view_splash_turn_on_bt_detail_1 is missing, the image, container and first
    // text are found, id holds that detail id, and view_blur is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
