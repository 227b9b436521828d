/*
 * Wraps the how-to-pair screen's layout, rooted at a RelativeLayout, in an object holding typed
 * references to its twelve named children. inflate creates the tree from fragment_how_to_pair and
 * hands it to bind; bind resolves the children one id at a time in declaration order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 * Nothing is cached, so every bind call repeats all twelve lookups.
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

public final class HowToPairBinding implements ViewBinding {
  /**
   * The inflated or passed-in root, returned by getRoot; bind casts it to RelativeLayout without a
   * check.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView imageViewHowToPairBack;

  @NonNull
  public final AppImageView imageViewHowToPairClose;

  @NonNull
  public final ImageView imageViewHtp;

  @NonNull
  public final LinearLayout linearLayoutTipsHtp;

  @NonNull
  public final LinearLayout linearLayoutVideoInHtp;

  @NonNull
  public final ShadowLayout shadowLayoutHtp;

  @NonNull
  public final CustomFontTextView textViewHowToPairInstruction0;

  @NonNull
  public final CustomFontTextView textViewHowToPairInstruction1;

  @NonNull
  public final CustomFontTextView textViewHowToPairInstruction2;

  /**
   * Typed as AppButton although the name starts with textView; a view with this id of another
   * class fails bind with ClassCastException at the assignment.
   */
  @NonNull
  public final AppButton textViewHowToPairNext;

  @NonNull
  public final CustomFontTextView textViewVideoLink;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Stores the references only; all null checks happen in bind before this is called.
   */
  private HowToPairBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView imageViewHowToPairBack, @NonNull AppImageView imageViewHowToPairClose,
      @NonNull ImageView imageViewHtp, @NonNull LinearLayout linearLayoutTipsHtp,
      @NonNull LinearLayout linearLayoutVideoInHtp, @NonNull ShadowLayout shadowLayoutHtp,
      @NonNull CustomFontTextView textViewHowToPairInstruction0,
      @NonNull CustomFontTextView textViewHowToPairInstruction1,
      @NonNull CustomFontTextView textViewHowToPairInstruction2,
      @NonNull AppButton textViewHowToPairNext, @NonNull CustomFontTextView textViewVideoLink,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.imageViewHowToPairBack = imageViewHowToPairBack;
    this.imageViewHowToPairClose = imageViewHowToPairClose;
    this.imageViewHtp = imageViewHtp;
    this.linearLayoutTipsHtp = linearLayoutTipsHtp;
    this.linearLayoutVideoInHtp = linearLayoutVideoInHtp;
    this.shadowLayoutHtp = shadowLayoutHtp;
    this.textViewHowToPairInstruction0 = textViewHowToPairInstruction0;
    this.textViewHowToPairInstruction1 = textViewHowToPairInstruction1;
    this.textViewHowToPairInstruction2 = textViewHowToPairInstruction2;
    this.textViewHowToPairNext = textViewHowToPairNext;
    this.textViewVideoLink = textViewVideoLink;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, since there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent size the layout params without attaching; attaching happens just
    // below when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_how_to_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToPairBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block early skips construction and keeps id set to the failed lookup; e.g. if
    // image_view_htp is absent, the first two lookups pass, id holds R.id.image_view_htp, and the
    // nine ids after it are never checked.
    missingId: {
      id = R.id.image_view_how_to_pair_back;
      AppImageView imageViewHowToPairBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHowToPairBack == null) {
        break missingId;
      }

      id = R.id.image_view_how_to_pair_close;
      AppImageView imageViewHowToPairClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHowToPairClose == null) {
        break missingId;
      }

      id = R.id.image_view_htp;
      ImageView imageViewHtp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHtp == null) {
        break missingId;
      }

      id = R.id.linear_layout_tips_htp;
      LinearLayout linearLayoutTipsHtp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTipsHtp == null) {
        break missingId;
      }

      id = R.id.linear_layout_video_in_htp;
      LinearLayout linearLayoutVideoInHtp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVideoInHtp == null) {
        break missingId;
      }

      id = R.id.shadow_layout_htp;
      ShadowLayout shadowLayoutHtp = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutHtp == null) {
        break missingId;
      }

      id = R.id.text_view_how_to_pair_instruction_0;
      CustomFontTextView textViewHowToPairInstruction0 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToPairInstruction0 == null) {
        break missingId;
      }

      id = R.id.text_view_how_to_pair_instruction_1;
      CustomFontTextView textViewHowToPairInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToPairInstruction1 == null) {
        break missingId;
      }

      id = R.id.text_view_how_to_pair_instruction_2;
      CustomFontTextView textViewHowToPairInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToPairInstruction2 == null) {
        break missingId;
      }

      id = R.id.text_view_how_to_pair_next;
      AppButton textViewHowToPairNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToPairNext == null) {
        break missingId;
      }

      id = R.id.text_view_video_link;
      CustomFontTextView textViewVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoLink == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new HowToPairBinding((RelativeLayout) rootView, imageViewHowToPairBack,
          imageViewHowToPairClose, imageViewHtp, linearLayoutTipsHtp, linearLayoutVideoInHtp,
          shadowLayoutHtp, textViewHowToPairInstruction0, textViewHowToPairInstruction1,
          textViewHowToPairInstruction2, textViewHowToPairNext, textViewVideoLink, titleBar);
    }
    // Converts the numeric id to its resource name for the message; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled by exception; no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
