/*
 * Turns the home animation layout, whose root is a SlidingUpPanelLayout, into an object of typed
 * child references. inflate builds the view tree and passes it to bind, which looks up each
 * required child by id in a fixed order and throws NullPointerException naming the first one
 * absent. The child with id list is wrapped in its own ActivityHomeBinding, and the root is held
 * twice, as rootView and slidingPanel.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.slidingup.SlidingUpPanelLayout;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeAnimationBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final AppImageView arrowUpImageCp;

  @NonNull
  public final RelativeLayout dragView;

  @NonNull
  public final View eqDividerViewCp;

  /**
   * A nested binding built from the view with id list, not the raw view.
   */
  @NonNull
  public final ActivityHomeBinding listItem;

  @NonNull
  public final CustomFontTextView textViewName;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayoutEqBarFixOn;

  /**
   * Same object as rootView; bind takes it from the root by cast, not by lookup.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;


  @NonNull
  public final CustomFontTextView textViewHomeEqNameCp;

  /**
   * Private so that instances come from bind, after every lookup has succeeded.
   */
  private HomeAnimationBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull AppImageView arrowUpImageCp, @NonNull RelativeLayout dragView,
      @NonNull View eqDividerViewCp, @NonNull ActivityHomeBinding listItem,
      @NonNull CustomFontTextView textViewName, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayoutEqBarFixOn,
              @NonNull SlidingUpPanelLayout slidingPanel,
      @NonNull CustomFontTextView textViewHomeEqNameCp) {
    this.rootView = rootView;
    this.arrowUpImageCp = arrowUpImageCp;
    this.dragView = dragView;
    this.eqDividerViewCp = eqDividerViewCp;
    this.listItem = listItem;
    this.textViewName = textViewName;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutEqBarFixOn = relativeLayoutEqBarFixOn;
    this.slidingPanel = slidingPanel;
    this.textViewHomeEqNameCp = textViewHomeEqNameCp;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the view is
    // added by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_home_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAnimationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw below, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.arrowUpImage_cp;
      AppImageView arrowUpImageCp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpImageCp == null) {
        break missingId;
      }

      id = R.id.dragView;
      RelativeLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.eqDividerView_cp;
      View eqDividerViewCp = ViewBindings.findChildViewById(rootView, id);
      if (eqDividerViewCp == null) {
        break missingId;
      }

      id = R.id.list;
      View listItemView = ViewBindings.findChildViewById(rootView, id);
      if (listItemView == null) {
        break missingId;
      }
      // Runs only once listItemView is known to be non-null.
      ActivityHomeBinding listItem = ActivityHomeBinding.bind(listItemView);

      id = R.id.name;
      CustomFontTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_eq_bar_fix_on;
      RelativeLayout relativeLayoutEqBarFixOn = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEqBarFixOn == null) {
        break missingId;
      }

      // Cast without a check; a root of another type fails here with ClassCastException.
      SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

      id = R.id.text_view_home_eq_name_cp;
      CustomFontTextView textViewHomeEqNameCp = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeEqNameCp == null) {
        break missingId;
      }

      return new HomeAnimationBinding((SlidingUpPanelLayout) rootView, arrowUpImageCp, dragView,
          eqDividerViewCp, listItem, textViewName, relativeLayout, relativeLayoutEqBarFixOn,
          slidingPanel, textViewHomeEqNameCp);
    }
    // getResourceName turns the int id into its package:type/entry name, e.g. one ending in
    // id/dragView if dragView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
