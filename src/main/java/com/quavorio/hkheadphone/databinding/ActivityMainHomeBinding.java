/*
 * Wraps an inflated activity_main_home layout so callers reach its child views through typed final
 * fields instead of repeated findViewById calls. Callers get an instance from either inflate
 * overload, which inflates the layout and passes it to bind, or by calling bind directly on an
 * existing view tree. bind finds every required child beneath the root and wraps the list and
 * list1 subtrees in their own binding objects. It throws NullPointerException naming the first ID
 * it cannot find. Once built, an instance holds fixed references and does no further lookups.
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
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView arrowUpImage;

  /**
   * Not a separate child: bind assigns the root view itself here, so container and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout dragView;

  @NonNull
  public final View eqDividerView;

  @NonNull
  public final AppButton follow;

  /**
   * Holds a binding for the subtree under R.id.list rather than the view itself, so that subtree's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final ActivityHomeBinding list;

  /**
   * Same arrangement as list, for the subtree under R.id.list1, bound with
   * FragmentEqSettingsBinding.
   */
  @NonNull
  public final FragmentEqSettingsBinding list1;

  @NonNull
  public final AppButton more;

  @NonNull
  public final CustomFontTextView name;

  @NonNull
  public final AppButton plus;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayoutEqBarFixOn;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final CustomFontTextView textViewHomeEqNameCp;

  private ActivityMainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView arrowUpImage, @NonNull RelativeLayout container,
      @NonNull RelativeLayout dragView, @NonNull View eqDividerView, @NonNull AppButton follow,
      @NonNull ActivityHomeBinding list, @NonNull FragmentEqSettingsBinding list1,
      @NonNull AppButton more, @NonNull CustomFontTextView name, @NonNull AppButton plus,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayoutEqBarFixOn,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull CustomFontTextView textViewHomeEqNameCp) {
    this.rootView = rootView;
    this.arrowUpImage = arrowUpImage;
    this.container = container;
    this.dragView = dragView;
    this.eqDividerView = eqDividerView;
    this.follow = follow;
    this.list = list;
    this.list1 = list1;
    this.more = more;
    this.name = name;
    this.plus = plus;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutEqBarFixOn = relativeLayoutEqBarFixOn;
    this.slidingLayout = slidingLayout;
    this.textViewHomeEqNameCp = textViewHomeEqNameCp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to build LayoutParams from,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets parent supply the root's layout params,
    // while attaching is left to the next step. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id pointing at the
    // view that failed, and the code after the block turns it into an error. Only a pass through
    // every lookup reaches the return.
    missingId: {
      id = R.id.arrowUpImage_cp;
      AppImageView arrowUpImage = (AppImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowUpImage == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so container gets no missing-ID check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dragView;
      RelativeLayout dragView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.eqDividerView_cp;
      View eqDividerView = ViewBindings.findChildViewById(rootView, id);
      if (eqDividerView == null) {
        break missingId;
      }

      id = R.id.follow;
      AppButton follow = (AppButton) ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The nested bind runs as soon as list is found; any exception it throws propagates before
      // the remaining lookups in this block run.
      ActivityHomeBinding listBinding = ActivityHomeBinding.bind(list);

      id = R.id.list1;
      View list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }
      FragmentEqSettingsBinding list1Binding = FragmentEqSettingsBinding.bind(list1);

      id = R.id.more;
      AppButton more = (AppButton) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFontTextView name = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plus;
      AppButton plus = (AppButton) ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_eq_bar_fix_on;
      RelativeLayout relativeLayoutEqBarFixOn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEqBarFixOn == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.text_view_home_eq_name_cp;
      CustomFontTextView textViewHomeEqNameCp = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeEqNameCp == null) {
        break missingId;
      }

      return new ActivityMainHomeBinding((RelativeLayout) rootView, arrowUpImage, container,
          dragView, eqDividerView, follow, listBinding, list1Binding, more, name, plus,
          relativeLayout, relativeLayoutEqBarFixOn, slidingLayout, textViewHomeEqNameCp);
    }
    // getResourceName yields the package:type/entry form, so a missing dragView gives a message
    // ending in :id/dragView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that guards a bind call must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
