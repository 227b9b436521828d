/*
 * Wraps the second how-to-pair screen, inflated from fragment_how_to_pair_next with a
 * RelativeLayout root, in an object of typed references to nine children. bind checks them in a
 * fixed order, from imageView to titleTextView, and returns a binding only if all are present;
 * otherwise it throws NullPointerException with the resource name of the first missing id. Both
 * inflate overloads end in bind, so the checks apply however the tree was made.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HowToPairNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppImageView imageViewHowToPairNextBack;

  @NonNull
  public final AppImageView imageViewHowToPairNextClose;

  @NonNull
  public final LinearLayout linearLayoutTipsHtpn;

  @NonNull
  public final ShadowLayout shadowLayoutHtpn;

  @NonNull
  public final CustomFontTextView textView;

  @NonNull
  public final AppButton textViewHowToPairNextGoBtSettings;

  /**
   * Uses the same id, R.id.titleBar, as HowToPairBinding, but is looked up within this screen's
   * tree.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final CustomFontTextView titleTextView;

  /**
   * Private; bind is the only caller, passing views it has already checked for null.
   */
  private HowToPairNextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull AppImageView imageViewHowToPairNextBack,
      @NonNull AppImageView imageViewHowToPairNextClose,
      @NonNull LinearLayout linearLayoutTipsHtpn, @NonNull ShadowLayout shadowLayoutHtpn,
      @NonNull CustomFontTextView textView,
      @NonNull AppButton textViewHowToPairNextGoBtSettings, @NonNull RelativeLayout titleBar,
      @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewHowToPairNextBack = imageViewHowToPairNextBack;
    this.imageViewHowToPairNextClose = imageViewHowToPairNextClose;
    this.linearLayoutTipsHtpn = linearLayoutTipsHtpn;
    this.shadowLayoutHtpn = shadowLayoutHtpn;
    this.textView = textView;
    this.textViewHowToPairNextGoBtSettings = textViewHowToPairNextGoBtSettings;
    this.titleBar = titleBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToPairNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToPairNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here; attaching is a separate step so one
    // path serves both cases, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_how_to_pair_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToPairNextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaks target this label; e.g. a missing textView stops after five successful lookups, so
    // the three after it are not checked.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_how_to_pair_next_back;
      AppImageView imageViewHowToPairNextBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHowToPairNextBack == null) {
        break missingId;
      }

      id = R.id.image_view_how_to_pair_next_close;
      AppImageView imageViewHowToPairNextClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHowToPairNextClose == null) {
        break missingId;
      }

      id = R.id.linear_layout_tips_htpn;
      LinearLayout linearLayoutTipsHtpn = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTipsHtpn == null) {
        break missingId;
      }

      id = R.id.shadow_layout_htpn;
      ShadowLayout shadowLayoutHtpn = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutHtpn == null) {
        break missingId;
      }

      // A view with this id that is not a CustomFontTextView gives ClassCastException instead of
      // the missing-view error.
      id = R.id.textView;
      CustomFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_how_to_pair_next_go_bt_settings;
      AppButton textViewHowToPairNextGoBtSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToPairNextGoBtSettings == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; only a tree that passed every lookup reaches
      // this.
      return new HowToPairNextBinding((RelativeLayout) rootView, imageView,
          imageViewHowToPairNextBack, imageViewHowToPairNextClose, linearLayoutTipsHtpn,
          shadowLayoutHtpn, textView, textViewHowToPairNextGoBtSettings, titleBar, titleTextView);
    }
    // id still holds the lookup that failed, so the message names that view rather than the first
    // or last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
