/*
 * Gathers typed references to the views of the fragment_eq_settings layout, among them a
 * RecyclerView, three EqualizerShowView instances and an EqArcView. Either inflate overload
 * creates the tree and passes its root to bind. bind resolves seventeen child ids in a fixed order
 * and builds the binding only if none is missing. At the first missing id it throws a
 * NullPointerException carrying that id's resource name. The root is cast to RelativeLayout only
 * once all lookups have succeeded.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.EqArcView;
import com.quavorio.hkheadphone.view.EqualizerShowView;
import com.quavorio.hkheadphone.view.ShadowLayout;

/**
 * Fields are final and set once, so they keep the views present when bind ran.
 */
public final class FragmentEqSettingsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is not also exposed under a second public
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EqArcView eqArcView;

  @NonNull
  public final ShadowLayout eqDeleteShadowLayout;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager, so the caller
   * must do that before items appear.
   */
  @NonNull
  public final RecyclerView eqDotView;

  @NonNull
  public final AppImageView eqEditImage;

  @NonNull
  public final RelativeLayout eqEditLayout;

  @NonNull
  public final EqualizerShowView equalizerFinalView;

  @NonNull
  public final EqualizerShowView equalizerLineView;

  @NonNull
  public final EqualizerShowView equalizerView;

  @NonNull
  public final FrameLayout frEqualizer;

  /**
   * Declared as LinearLayout, so the view with this id must be a LinearLayout or bind fails with a
   * ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final LinearLayout llEqSetting;

  @NonNull
  public final RelativeLayout rlDragTitleBar;

  @NonNull
  public final RelativeLayout rlEqRecycleView;

  @NonNull
  public final RelativeLayout rlEqView;

  /**
   * Typed as plain View, so the layout element behind this id may be any view class.
   */
  @NonNull
  public final View shadeView;

  @NonNull
  public final CustomFontTextView textViewEqNameFinal;

  @NonNull
  public final CustomFontTextView textViewEqSettingsEqName;

  /**
   * Private, so bind is the only caller, which guarantees that every argument is non-null; the
   * constructor only stores them.
   */
  private FragmentEqSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull EqArcView eqArcView, @NonNull ShadowLayout eqDeleteShadowLayout,
      @NonNull RecyclerView eqDotView, @NonNull AppImageView eqEditImage,
      @NonNull RelativeLayout eqEditLayout, @NonNull EqualizerShowView equalizerFinalView,
      @NonNull EqualizerShowView equalizerLineView, @NonNull EqualizerShowView equalizerView,
      @NonNull FrameLayout frEqualizer, @NonNull LinearLayout frameLayout,
      @NonNull LinearLayout llEqSetting, @NonNull RelativeLayout rlDragTitleBar,
      @NonNull RelativeLayout rlEqRecycleView, @NonNull RelativeLayout rlEqView,
      @NonNull View shadeView, @NonNull CustomFontTextView textViewEqNameFinal,
      @NonNull CustomFontTextView textViewEqSettingsEqName) {
    this.rootView = rootView;
    this.eqArcView = eqArcView;
    this.eqDeleteShadowLayout = eqDeleteShadowLayout;
    this.eqDotView = eqDotView;
    this.eqEditImage = eqEditImage;
    this.eqEditLayout = eqEditLayout;
    this.equalizerFinalView = equalizerFinalView;
    this.equalizerLineView = equalizerLineView;
    this.equalizerView = equalizerView;
    this.frEqualizer = frEqualizer;
    this.frameLayout = frameLayout;
    this.llEqSetting = llEqSetting;
    this.rlDragTitleBar = rlDragTitleBar;
    this.rlEqRecycleView = rlEqRecycleView;
    this.rlEqView = rlEqView;
    this.shadeView = shadeView;
    this.textViewEqNameFinal = textViewEqNameFinal;
    this.textViewEqSettingsEqName = textViewEqSettingsEqName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated top view that the caller places on screen.
    return rootView;
  }

  @NonNull
  public static FragmentEqSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so layout params are generated; attachToRoot stays false so the call
    // returns this layout's root.
    View root = inflater.inflate(R.layout.fragment_eq_settings, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException. Attaching happens
    // before bind, so a failing bind leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving the failing id in id; a full
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.eqArcView;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than the missing-view exception.
      EqArcView eqArcView = ViewBindings.findChildViewById(rootView, id);
      if (eqArcView == null) {
        // The first absent id ends the search. For example, if eqArcView exists but
        // eq_delete_shadow_layout does not, the message names eq_delete_shadow_layout and no later
        // ids are checked.
        break missingId;
      }

      id = R.id.eq_delete_shadow_layout;
      ShadowLayout eqDeleteShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (eqDeleteShadowLayout == null) {
        break missingId;
      }

      id = R.id.eqDotView;
      RecyclerView eqDotView = ViewBindings.findChildViewById(rootView, id);
      if (eqDotView == null) {
        break missingId;
      }

      id = R.id.eqEditImage;
      AppImageView eqEditImage = ViewBindings.findChildViewById(rootView, id);
      if (eqEditImage == null) {
        break missingId;
      }

      id = R.id.eqEditLayout;
      RelativeLayout eqEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (eqEditLayout == null) {
        break missingId;
      }

      id = R.id.equalizerFinalView;
      EqualizerShowView equalizerFinalView = ViewBindings.findChildViewById(rootView, id);
      if (equalizerFinalView == null) {
        break missingId;
      }

      id = R.id.equalizerLineView;
      EqualizerShowView equalizerLineView = ViewBindings.findChildViewById(rootView, id);
      if (equalizerLineView == null) {
        break missingId;
      }

      id = R.id.equalizerView;
      EqualizerShowView equalizerView = ViewBindings.findChildViewById(rootView, id);
      if (equalizerView == null) {
        break missingId;
      }

      id = R.id.fr_equalizer;
      FrameLayout frEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (frEqualizer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_eqsetting;
      LinearLayout llEqSetting = ViewBindings.findChildViewById(rootView, id);
      if (llEqSetting == null) {
        break missingId;
      }

      id = R.id.rl_dragtitlebar;
      RelativeLayout rlDragTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlDragTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_eqRecycleView;
      RelativeLayout rlEqRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rlEqRecycleView == null) {
        break missingId;
      }

      id = R.id.rl_eq_view;
      RelativeLayout rlEqView = ViewBindings.findChildViewById(rootView, id);
      if (rlEqView == null) {
        break missingId;
      }

      id = R.id.shade_view;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.text_view_eq_name_final;
      CustomFontTextView textViewEqNameFinal = ViewBindings.findChildViewById(rootView, id);
      if (textViewEqNameFinal == null) {
        break missingId;
      }

      id = R.id.text_view_eq_settings_eq_name;
      CustomFontTextView textViewEqSettingsEqName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEqSettingsEqName == null) {
        break missingId;
      }

      // The root cast happens only here, after all seventeen lookups, so a root that is not a
      // RelativeLayout throws ClassCastException only when every child was found.
      return new FragmentEqSettingsBinding((RelativeLayout) rootView, eqArcView,
          eqDeleteShadowLayout, eqDotView, eqEditImage, eqEditLayout, equalizerFinalView,
          equalizerLineView, equalizerView, frEqualizer, frameLayout, llEqSetting, rlDragTitleBar,
          rlEqRecycleView, rlEqView, shadeView, textViewEqNameFinal, textViewEqSettingsEqName);
    }
    // Gives the "package:type/entry" form, for example "com.quavorio.hkheadphone:id/eqArcView", so
    // the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // If id has no name in the root's resources, getResourceName throws
    // Resources.NotFoundException first and this exception is never raised.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
