/*
 * Binds the fragment_find_my_buds layout: a RelativeLayout root holding left and right wave
 * frames, images, Lottie animation views, hint texts, a title and two back images. inflate creates
 * the view tree and passes it to bind. bind looks up sixteen child views in a fixed order and
 * stops at the first one it cannot find. It then throws a NullPointerException carrying that
 * view's resource name. When all are present, the views go to the private constructor, which only
 * stores them. The binding keeps no other state and starts no animation; callers work with the
 * public fields.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class FindMyBudsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout leftWaveFrame;

  @NonNull
  public final FrameLayout rightWaveFrame;

  @NonNull
  public final FrameLayout waveViewFrame;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Two back images are bound from different ids, image_view_back and imageViewBack, and bind
   * fails unless both exist.
   */
  @NonNull
  public final AppImageView imageViewBack;

  @NonNull
  public final AppImageView imageViewBackAlt;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The same object as root: bind casts rootView for this field instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final CustomFontTextView hintText1;

  @NonNull
  public final CustomFontTextView hintText2;

  @NonNull
  public final CustomFontTextView titleText;

  /**
   * The two LottieAnimationView fields are only stored; nothing here loads or plays an animation.
   */
  @NonNull
  public final LottieAnimationView leftWaveAnimation;

  @NonNull
  public final LottieAnimationView rightWaveAnimation;

  private FindMyBudsBinding(@NonNull RelativeLayout root, @NonNull FrameLayout leftWaveFrame,
      @NonNull FrameLayout rightWaveFrame, @NonNull FrameLayout waveViewFrame,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull AppImageView imageViewBack, @NonNull AppImageView imageViewBackAlt,
      @NonNull LinearLayout hintLayout, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull RelativeLayout rootContent,
      @NonNull RelativeLayout titleLayout, @NonNull CustomFontTextView hintText1,
      @NonNull CustomFontTextView hintText2, @NonNull CustomFontTextView titleText,
      @NonNull LottieAnimationView leftWaveAnimation,
      @NonNull LottieAnimationView rightWaveAnimation) {
    this.root = root;
    this.leftWaveFrame = leftWaveFrame;
    this.rightWaveFrame = rightWaveFrame;
    this.waveViewFrame = waveViewFrame;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.imageViewBack = imageViewBack;
    this.imageViewBackAlt = imageViewBackAlt;
    this.hintLayout = hintLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rootContent = rootContent;
    this.titleLayout = titleLayout;
    this.hintText1 = hintText1;
    this.hintText2 = hintText2;
    this.titleText = titleText;
    this.leftWaveAnimation = leftWaveAnimation;
    this.rightWaveAnimation = rightWaveAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FindMyBudsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMyBudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the parent only provides layout parameters; the addView
    // below does the attaching and throws a NullPointerException when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_find_my_buds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMyBudsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, so a break leaves the block with id naming the
    // missing view, and the lookups after it are skipped. Example: if ll_hint is absent, the seven
    // earlier checks pass, the ll_hint check breaks, and the exception message carries the ll_hint
    // resource name.
    missingId: {
      id = R.id.fr_wave_left;
      FrameLayout leftWaveFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftWaveFrame == null) {
        break missingId;
      }

      id = R.id.fr_wave_right;
      FrameLayout rightWaveFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightWaveFrame == null) {
        break missingId;
      }

      id = R.id.fr_wave_view;
      FrameLayout waveViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (waveViewFrame == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppImageView imageViewBackAlt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackAlt == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Not searched for: rootView is cast directly, so a root of another type throws
      // ClassCastException here, after the first ten lookups pass and before the last six run. If
      // an earlier id was missing, the NullPointerException below is thrown instead.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.text_view_hint1;
      CustomFontTextView hintText1 = ViewBindings.findChildViewById(rootView, id);
      if (hintText1 == null) {
        break missingId;
      }

      id = R.id.text_view_hint2;
      CustomFontTextView hintText2 = ViewBindings.findChildViewById(rootView, id);
      if (hintText2 == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wave_left;
      LottieAnimationView leftWaveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (leftWaveAnimation == null) {
        break missingId;
      }

      id = R.id.wave_right;
      LottieAnimationView rightWaveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rightWaveAnimation == null) {
        break missingId;
      }

      // root and rootContent receive the same object, and all sixteen looked-up views are non-null
      // by this point, which is what keeps the @NonNull fields true.
      return new FindMyBudsBinding((RelativeLayout) rootView, leftWaveFrame, rightWaveFrame,
          waveViewFrame, leftImage, rightImage, imageViewBack, imageViewBackAlt, hintLayout,
          leftLayout, rightLayout, rootContent, titleLayout, hintText1, hintText2, titleText,
          leftWaveAnimation, rightWaveAnimation);
    }
    // getResourceName turns the failing id into its full package:type/name form for the message,
    // and throws Resources.NotFoundException itself if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
