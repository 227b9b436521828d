/*
 * Binds the fragment_discovery layout, whose root is a RelativeLayout, to six typed fields: a logo
 * image, a back image, a JblCircleView and three RelativeLayouts. The two inflate overloads
 * inflate the layout and delegate to bind. bind resolves each id in turn and builds the binding
 * only if all six are found; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.JblCircleView;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JblCircleView dashboardCircleView;

  @NonNull
  public final ImageView dashboardLogoImage;

  @NonNull
  public final AppImageView discoveryBackImage;

  @NonNull
  public final RelativeLayout discoveryAnimationLayout;

  @NonNull
  public final RelativeLayout discoveryLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Arguments arrive as the logo, the back image, the circle view, then three RelativeLayouts.
   * Those three share a type, so keeping bind's call in this order is what maps each id to its
   * field.
   */
  private FragmentDiscoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dashboardLogoImage, @NonNull AppImageView discoveryBackImage,
      @NonNull JblCircleView dashboardCircleView, @NonNull RelativeLayout discoveryLayout,
      @NonNull RelativeLayout discoveryAnimationLayout, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.dashboardCircleView = dashboardCircleView;
    this.dashboardLogoImage = dashboardLogoImage;
    this.discoveryBackImage = discoveryBackImage;
    this.discoveryAnimationLayout = discoveryAnimationLayout;
    this.discoveryLayout = discoveryLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; parent, when
    // given, only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before any binding is
    // made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order, so the error reports whichever of the six ids is first absent in
      // this sequence.
      id = R.id.image_view_dashboard_logo;
      ImageView dashboardLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLogoImage == null) {
        break missingId;
      }

      id = R.id.image_view_discovery_back;
      AppImageView discoveryBackImage = ViewBindings.findChildViewById(rootView, id);
      if (discoveryBackImage == null) {
        break missingId;
      }

      id = R.id.jbl_circle_view_dashboard;
      JblCircleView dashboardCircleView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCircleView == null) {
        break missingId;
      }

      id = R.id.relative_layout_discovery;
      RelativeLayout discoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoveryLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_discovery_animation;
      RelativeLayout discoveryAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoveryAnimationLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast here without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new FragmentDiscoveryBinding((RelativeLayout) rootView, dashboardLogoImage,
          discoveryBackImage, dashboardCircleView, discoveryLayout, discoveryAnimationLayout,
          titleLayout);
    }
    // Converts the remembered numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
