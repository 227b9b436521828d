/*
 * Binds the activity_find_my_products view tree. inflate inflates the layout, optionally attaches
 * it to a parent and calls bind, which finds seven children by id and builds the binding with the
 * RelativeLayout root. The root is stored twice, as rootView and as titleLayout, while
 * dashboardRoot is a separate child looked up by id. A missing child stops the lookups and raises
 * a NullPointerException with that child's resource name.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.EqArcView;
import com.quavorio.hkheadphone.view.MyDragGridView;

public final class FindMyProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final EqArcView deleteView;

  @NonNull
  public final MyDragGridView dashboardGridView;

  @NonNull
  public final AppImageView menuImage;

  @NonNull
  public final AppImageView plusImage;

  /**
   * Looked up by the relative_layout_dashboard_title id, unlike titleLayout.
   */
  @NonNull
  public final RelativeLayout dashboardRoot;

  /**
   * Same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final CustomFontTextView myProductText;

  /**
   * Private; only bind calls it, after every child has been found.
   */
  private FindMyProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull EqArcView deleteView,
      @NonNull MyDragGridView dashboardGridView, @NonNull AppImageView menuImage,
      @NonNull AppImageView plusImage, @NonNull RelativeLayout dashboardRoot,
      @NonNull RelativeLayout titleLayout, @NonNull CustomFontTextView myProductText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.deleteView = deleteView;
    this.dashboardGridView = dashboardGridView;
    this.menuImage = menuImage;
    this.plusImage = plusImage;
    this.dashboardRoot = dashboardRoot;
    this.titleLayout = titleLayout;
    this.myProductText = myProductText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only gives layout parameters; attachToParent set to true
   * with a null parent fails at addView.
   */
  @NonNull
  public static FindMyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_my_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMyProductsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // E.g. if plusImage is absent, the first four lookups pass, the fifth breaks out and the
    // message names image_view_dashboard_white_plus.
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.delete_view;
      EqArcView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.grid_view_dashboard;
      MyDragGridView dashboardGridView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardGridView == null) {
        break missingId;
      }

      id = R.id.image_view_dashboard_white_menu;
      AppImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.image_view_dashboard_white_plus;
      AppImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.relative_layout_dashboard_title;
      RelativeLayout dashboardRoot = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRoot == null) {
        break missingId;
      }

      // Casting the root here, after six lookups, means a root that is not a RelativeLayout throws
      // a ClassCastException only when those six children exist.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      id = R.id.textViewMyProduct;
      CustomFontTextView myProductText = ViewBindings.findChildViewById(rootView, id);
      if (myProductText == null) {
        break missingId;
      }

      // The root is cast again for rootView, and both casts yield the same object.
      return new FindMyProductsBinding((RelativeLayout) rootView, containerLayout, deleteView,
          dashboardGridView, menuImage, plusImage, dashboardRoot, titleLayout, myProductText);
    }
    // getResourceName gives the package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
