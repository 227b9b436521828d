/*
 * Holds references to the fifteen views of the tips_eq layout, whose IDs and types describe
 * equalizer tutorial controls such as add and bar buttons, name labels, arrow images and an
 * EqualizerAddView. Unlike the bindings that create their own root, the only inflate overload
 * requires a parent, always attaches the layout into it and then binds against the parent itself,
 * so getRoot returns the caller's ViewGroup. bind can also be called on any view that already
 * contains these children; it resolves each ID in a fixed order and throws a NullPointerException
 * naming the first one missing.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.AppButtonFont;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.EqualizerAddView;

public final class TipsEqBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppImageView arrowUpImage;

  @NonNull
  public final CustomFontTextView currentEq;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppButton eqAddButton;

  @NonNull
  public final RelativeLayout eqAddLayout;

  @NonNull
  public final AppButtonFont eqBarButton;

  @NonNull
  public final RelativeLayout eqBarLayout;

  @NonNull
  public final CustomFontTextView eqName;

  @NonNull
  public final CustomFontTextView eqNameButton;

  @NonNull
  public final AppImageView eqTutorialTripleUpArrowsImg;

  @NonNull
  public final RelativeLayout relativeLayoutEqNameCircle;

  @NonNull
  public final RelativeLayout tutorialEqSystemParentLayout;

  @NonNull
  public final FrameLayout tutorialEqualizerLayout;

  @NonNull
  public final EqualizerAddView tutorialEqualizerView;

  @NonNull
  public final CustomFontTextView tutorialFirstTimeAddEqTipText;

  private TipsEqBinding(@NonNull View rootView, @NonNull AppImageView arrowUpImage,
      @NonNull CustomFontTextView currentEq, @NonNull View dividerView,
      @NonNull AppButton eqAddButton, @NonNull RelativeLayout eqAddLayout,
      @NonNull AppButtonFont eqBarButton, @NonNull RelativeLayout eqBarLayout,
      @NonNull CustomFontTextView eqName, @NonNull CustomFontTextView eqNameButton,
      @NonNull AppImageView eqTutorialTripleUpArrowsImg,
      @NonNull RelativeLayout relativeLayoutEqNameCircle,
      @NonNull RelativeLayout tutorialEqSystemParentLayout,
      @NonNull FrameLayout tutorialEqualizerLayout,
      @NonNull EqualizerAddView tutorialEqualizerView,
      @NonNull CustomFontTextView tutorialFirstTimeAddEqTipText) {
    this.rootView = rootView;
    this.arrowUpImage = arrowUpImage;
    this.currentEq = currentEq;
    this.dividerView = dividerView;
    this.eqAddButton = eqAddButton;
    this.eqAddLayout = eqAddLayout;
    this.eqBarButton = eqBarButton;
    this.eqBarLayout = eqBarLayout;
    this.eqName = eqName;
    this.eqNameButton = eqNameButton;
    this.eqTutorialTripleUpArrowsImg = eqTutorialTripleUpArrowsImg;
    this.relativeLayoutEqNameCircle = relativeLayoutEqNameCircle;
    this.tutorialEqSystemParentLayout = tutorialEqSystemParentLayout;
    this.tutorialEqualizerLayout = tutorialEqualizerLayout;
    this.tutorialEqualizerView = tutorialEqualizerView;
    this.tutorialFirstTimeAddEqTipText = tutorialFirstTimeAddEqTipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsEqBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail immediately with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent;
    // the return value is not needed and is ignored. Each call adds another copy of the layout's
    // views to parent.
    inflater.inflate(R.layout.tips_eq, parent);
    // Binding against parent means lookups search every child of parent, not only the views just
    // added.
    return bind(parent);
  }

  @NonNull
  public static TipsEqBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in the order below, each setting id first. For example, if eqName is
    // absent, the seven lookups before it succeed and the break at the eighth leaves id equal to
    // R.id.eqName, which the exception then names.
    missingId: {
      id = R.id.arrowUpImage;
      AppImageView arrowUpImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpImage == null) {
        break missingId;
      }

      id = R.id.currentEq;
      CustomFontTextView currentEq = ViewBindings.findChildViewById(rootView, id);
      if (currentEq == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Looked up as a plain View, so any view type carrying this ID satisfies it.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.eqAddButton;
      AppButton eqAddButton = ViewBindings.findChildViewById(rootView, id);
      if (eqAddButton == null) {
        break missingId;
      }

      id = R.id.eqAddLayout;
      RelativeLayout eqAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (eqAddLayout == null) {
        break missingId;
      }

      id = R.id.eqBarButton;
      AppButtonFont eqBarButton = ViewBindings.findChildViewById(rootView, id);
      if (eqBarButton == null) {
        break missingId;
      }

      id = R.id.eqBarLayout;
      RelativeLayout eqBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (eqBarLayout == null) {
        break missingId;
      }

      id = R.id.eqName;
      CustomFontTextView eqName = ViewBindings.findChildViewById(rootView, id);
      if (eqName == null) {
        break missingId;
      }

      id = R.id.eqNameButton;
      CustomFontTextView eqNameButton = ViewBindings.findChildViewById(rootView, id);
      if (eqNameButton == null) {
        break missingId;
      }

      id = R.id.eq_tutorial_triple_up_arrows_img;
      AppImageView eqTutorialTripleUpArrowsImg = ViewBindings.findChildViewById(rootView, id);
      if (eqTutorialTripleUpArrowsImg == null) {
        break missingId;
      }

      id = R.id.relative_layout_eq_name_circle;
      RelativeLayout relativeLayoutEqNameCircle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEqNameCircle == null) {
        break missingId;
      }

      id = R.id.tutorial_eq_system_parent_layout;
      RelativeLayout tutorialEqSystemParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialEqSystemParentLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_equalizerLayout;
      FrameLayout tutorialEqualizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialEqualizerLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_equalizerView;
      // The lookup's result is assigned to EqualizerAddView, so a view with this ID of another
      // type causes a ClassCastException here rather than a missing-ID error.
      EqualizerAddView tutorialEqualizerView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialEqualizerView == null) {
        break missingId;
      }

      id = R.id.tutorial_firstTimeAddEqTipText;
      CustomFontTextView tutorialFirstTimeAddEqTipText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialFirstTimeAddEqTipText == null) {
        break missingId;
      }

      // rootView is passed without a cast, since this binding's root is typed as View.
      return new TipsEqBinding(rootView, arrowUpImage, currentEq, dividerView, eqAddButton,
          eqAddLayout, eqBarButton, eqBarLayout, eqName, eqNameButton, eqTutorialTripleUpArrowsImg,
          relativeLayoutEqNameCircle, tutorialEqSystemParentLayout, tutorialEqualizerLayout,
          tutorialEqualizerView, tutorialFirstTimeAddEqTipText);
    }
    // Only a break reaches this line, so id is always the missing view; its resource name makes
    // the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
