/*
 * Wraps the smart assistant screen's layout in an object that holds a typed reference to each of
 * its required views. Both inflate overloads build the view tree and then pass it to bind. bind
 * looks up each view by id in a fixed order and stops at the first one it cannot find. It then
 * throws an exception that names the missing id. Only a fully resolved lookup reaches the private
 * constructor, so every public field of a returned binding is non-null. Callers read those views
 * directly instead of calling findViewById.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.BlurringView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

/**
 * View binding for the {@code activity_smart_assistant} layout.
 */
public final class ActivitySmartAssistantBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object here and in rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView imageViewBack;

  @NonNull
  public final ImageView ivAmazonAlexa;

  @NonNull
  public final ImageView ivGoogleAssistant;

  @NonNull
  public final LinearLayout llAlexa;

  @NonNull
  public final RelativeLayout relativeLayoutVoiceAssistant;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same RelativeLayout
   * as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final CustomFontTextView titleVoiceAssistant;

  @NonNull
  public final CustomFontTextView tvGotoAmazonAlexa;

  @NonNull
  public final CustomFontTextView tvGotoVoiceAssistant;

  @NonNull
  public final CustomFontTextView tvHint;

  @NonNull
  public final CustomFontTextView tvRestartHint;

  @NonNull
  public final CustomFontTextView tvSetUpLater;

  @NonNull
  public final BlurringView viewBlur;

  /**
   * Private, so the only way to get an instance is through bind, and only after every lookup has
   * succeeded.
   */
  private ActivitySmartAssistantBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView imageViewBack, @NonNull ImageView ivAmazonAlexa,
      @NonNull ImageView ivGoogleAssistant, @NonNull LinearLayout llAlexa,
      @NonNull RelativeLayout relativeLayoutVoiceAssistant, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout titleBar, @NonNull CustomFontTextView titleVoiceAssistant,
      @NonNull CustomFontTextView tvGotoAmazonAlexa,
      @NonNull CustomFontTextView tvGotoVoiceAssistant, @NonNull CustomFontTextView tvHint,
      @NonNull CustomFontTextView tvRestartHint, @NonNull CustomFontTextView tvSetUpLater,
      @NonNull BlurringView viewBlur) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.ivAmazonAlexa = ivAmazonAlexa;
    this.ivGoogleAssistant = ivGoogleAssistant;
    this.llAlexa = llAlexa;
    this.relativeLayoutVoiceAssistant = relativeLayoutVoiceAssistant;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.titleVoiceAssistant = titleVoiceAssistant;
    this.tvGotoAmazonAlexa = tvGotoAmazonAlexa;
    this.tvGotoVoiceAssistant = tvGotoVoiceAssistant;
    this.tvHint = tvHint;
    this.tvRestartHint = tvRestartHint;
    this.tvSetUpLater = tvSetUpLater;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false. The root is therefore inflated without a
    // parent to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand afterwards. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_smart_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartAssistantBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup. After a break it still holds the id that failed,
    // which the error message below then reports.
    int id;
    // Labeled block: any break skips the return and falls through to the exception after the
    // block.
    missingId: {
      id = R.id.image_view_back;
      // Searches the descendants of rootView for this id. A null result means the inflated tree
      // has no view with that id.
      AppImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.iv_amazon_alexa;
      ImageView ivAmazonAlexa = ViewBindings.findChildViewById(rootView, id);
      if (ivAmazonAlexa == null) {
        break missingId;
      }

      id = R.id.iv_google_assistant;
      ImageView ivGoogleAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAssistant == null) {
        break missingId;
      }

      id = R.id.ll_alexa;
      LinearLayout llAlexa = ViewBindings.findChildViewById(rootView, id);
      if (llAlexa == null) {
        break missingId;
      }

      id = R.id.relative_layout_vocie_assistant;
      RelativeLayout relativeLayoutVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVoiceAssistant == null) {
        break missingId;
      }

      // Casts the root instead of searching for it. This cast runs after the first five lookups,
      // so a root that is not a RelativeLayout throws ClassCastException here, before titleBar and
      // the later views are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_voice_assistant;
      CustomFontTextView titleVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (titleVoiceAssistant == null) {
        break missingId;
      }

      id = R.id.tv_goto_amazon_alexa;
      CustomFontTextView tvGotoAmazonAlexa = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoAmazonAlexa == null) {
        break missingId;
      }

      id = R.id.tv_goto_voice_assistant;
      CustomFontTextView tvGotoVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoVoiceAssistant == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      CustomFontTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_restart_hint;
      CustomFontTextView tvRestartHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartHint == null) {
        break missingId;
      }

      id = R.id.tv_set_up_later;
      CustomFontTextView tvSetUpLater = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUpLater == null) {
        break missingId;
      }

      id = R.id.view_blur;
      BlurringView viewBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewBlur == null) {
        break missingId;
      }

      // Reached only when all lookups have returned a view.
      return new ActivitySmartAssistantBinding((RelativeLayout) rootView, imageViewBack,
          ivAmazonAlexa, ivGoogleAssistant, llAlexa, relativeLayoutVoiceAssistant, rootLayout,
          titleBar, titleVoiceAssistant, tvGotoAmazonAlexa, tvGotoVoiceAssistant, tvHint,
          tvRestartHint, tvSetUpLater, viewBlur);
    }
    // Turns the int id into its full resource name for the message. For example, if tv_hint were
    // absent, id would still equal R.id.tv_hint and the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
