/*
 * Binds the fragment_voice_assistant layout and exposes its RelativeLayout root, the root again as
 * mainLayout, and seventeen descendants found by id. These include two Switch controls, each with
 * an image view and a text view, for Amazon Alexa and Google Assistant. Both inflate overloads
 * hand the new tree to bind. bind runs the lookups in a fixed order and constructs the binding
 * only when all seventeen exist. The first id that finds nothing ends the walk with a
 * NullPointerException carrying that id's resource name.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.BlurringView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVoiceAssistantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView imageViewBack;

  /**
   * This field is filled from the id iv_amazon_alexa, and imageViewGoogleAssistant from
   * iv_google_assistant. An error message therefore shows those id names, not the field names.
   */
  @NonNull
  public final ImageView imageViewAmazonAlexa;

  @NonNull
  public final ImageView imageViewGoogleAssistant;

  /**
   * lineView and viewDivider are typed as plain View, so their lookups need no cast and accept a
   * view of any class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout linearLayoutAlex;

  /**
   * mainLayout is the root object itself, the same instance getRoot() returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout rlHint;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Switch switchAmazonAlexa;

  @NonNull
  public final Switch switchGoogleAssistant;

  @NonNull
  public final CustomFontTextView textViewGoToAmazonAlexa;

  @NonNull
  public final CustomFontTextView textViewGoToGoogleAssistant;

  @NonNull
  public final CustomFontTextView textViewTitle;

  @NonNull
  public final CustomFontTextView tvHint;

  @NonNull
  public final CustomFontTextView tvHintOne;

  @NonNull
  public final CustomFontTextView tvTitleOne;

  @NonNull
  public final BlurringView viewBlur;

  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private and reached only from bind, after all seventeen lookups and the
   * root cast have succeeded.
   */
  private FragmentVoiceAssistantBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView imageViewBack, @NonNull ImageView imageViewAmazonAlexa,
      @NonNull ImageView imageViewGoogleAssistant, @NonNull View lineView,
      @NonNull LinearLayout linearLayoutAlex, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout rlHint, @NonNull RelativeLayout rlTitle,
      @NonNull Switch switchAmazonAlexa, @NonNull Switch switchGoogleAssistant,
      @NonNull CustomFontTextView textViewGoToAmazonAlexa,
      @NonNull CustomFontTextView textViewGoToGoogleAssistant,
      @NonNull CustomFontTextView textViewTitle, @NonNull CustomFontTextView tvHint,
      @NonNull CustomFontTextView tvHintOne, @NonNull CustomFontTextView tvTitleOne,
      @NonNull BlurringView viewBlur, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewAmazonAlexa = imageViewAmazonAlexa;
    this.imageViewGoogleAssistant = imageViewGoogleAssistant;
    this.lineView = lineView;
    this.linearLayoutAlex = linearLayoutAlex;
    this.mainLayout = mainLayout;
    this.rlHint = rlHint;
    this.rlTitle = rlTitle;
    this.switchAmazonAlexa = switchAmazonAlexa;
    this.switchGoogleAssistant = switchGoogleAssistant;
    this.textViewGoToAmazonAlexa = textViewGoToAmazonAlexa;
    this.textViewGoToGoogleAssistant = textViewGoToGoogleAssistant;
    this.textViewTitle = textViewTitle;
    this.tvHint = tvHint;
    this.tvHintOne = tvHintOne;
    this.tvTitleOne = tvTitleOne;
    this.viewBlur = viewBlur;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false sets the root's layout params from parent
    // but returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.fragment_voice_assistant, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceAssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break below leaves this block and falls through to the error path. The only normal exit
    // is the return at the end.
    missingId: {
      id = R.id.image_view_back;
      AppImageView imageViewBack = (AppImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.iv_amazon_alexa;
      // The id here is iv_amazon_alexa. If it is missing, the thrown message reports that id
      // rather than imageViewAmazonAlexa.
      ImageView imageViewAmazonAlexa = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAmazonAlexa == null) {
        break missingId;
      }

      id = R.id.iv_google_assistant;
      ImageView imageViewGoogleAssistant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.lineView;
      // No cast is applied, so only absence can fail this lookup, never a class mismatch.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.linear_layout_alex;
      LinearLayout linearLayoutAlex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAlex == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so mainLayout can never be reported missing. A
      // root that is not a RelativeLayout throws a ClassCastException here, before rl_hint and the
      // later ids are checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rl_hint;
      LinearLayout rlHint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.switch_amazon_alexa;
      // The view under switch_amazon_alexa must be an android.widget.Switch or a subclass, or this
      // cast throws a ClassCastException instead of the missing-view error.
      Switch switchAmazonAlexa = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchAmazonAlexa == null) {
        break missingId;
      }

      id = R.id.switch_google_assistant;
      Switch switchGoogleAssistant = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.text_view_go_to_amazon_alexa;
      CustomFontTextView textViewGoToAmazonAlexa = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGoToAmazonAlexa == null) {
        break missingId;
      }

      id = R.id.text_view_go_to_google_assistant;
      CustomFontTextView textViewGoToGoogleAssistant = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGoToGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      CustomFontTextView textViewTitle = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      CustomFontTextView tvHint = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintOne;
      CustomFontTextView tvHintOne = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintOne == null) {
        break missingId;
      }

      id = R.id.tvTitleOne;
      CustomFontTextView tvTitleOne = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.view_blur;
      BlurringView viewBlur = (BlurringView) ViewBindings.findChildViewById(rootView, id);
      if (viewBlur == null) {
        break missingId;
      }

      // This is the last lookup. If tv_hint and view_divider are both absent, only tv_hint is
      // reported, because the walk stops at the first null.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast here repeats the one done for mainLayout on the same object, so it cannot
      // fail at this point.
      return new FragmentVoiceAssistantBinding((RelativeLayout) rootView, imageViewBack,
          imageViewAmazonAlexa, imageViewGoogleAssistant, lineView, linearLayoutAlex, mainLayout,
          rlHint, rlTitle, switchAmazonAlexa, switchGoogleAssistant, textViewGoToAmazonAlexa,
          textViewGoToGoogleAssistant, textViewTitle, tvHint, tvHintOne, tvTitleOne, viewBlur,
          viewDivider);
    }
    // getResourceName converts the recorded id into its full name, so the message ends in the
    // layout id, e.g. id/view_blur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
