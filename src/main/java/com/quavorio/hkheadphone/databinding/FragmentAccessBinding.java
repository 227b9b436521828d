/*
 * Binds the views of the fragment_access layout to typed fields: a LinearLayout root and fifteen
 * required children, including three layouts with on/off images and several text and image views.
 * inflate creates the layout and passes its root to bind, which resolves the children by ID one at
 * a time. The binding is built only when all fifteen are found; otherwise bind throws, naming the
 * first missing ID. Field names differ from the resource IDs (faqLayout is read from faq_rl,
 * btLayout from rl_Bt), so search by ID when tracing a field back to the layout.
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
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccessBinding implements ViewBinding {
  /**
   * No public field holds the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btLayout;

  @NonNull
  public final ImageView btOnOffImage;

  @NonNull
  public final CustomFontTextView content;

  @NonNull
  public final RelativeLayout faqLayout;

  @NonNull
  public final ImageView imageLa;

  @NonNull
  public final ImageView imageTob;

  @NonNull
  public final ImageView imageTol;

  @NonNull
  public final ImageView locationAccessOnOffImage;

  @NonNull
  public final RelativeLayout locationAccessLayout;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final ImageView locationOnOffImage;

  @NonNull
  public final CustomFontTextView textLa;

  @NonNull
  public final CustomFontTextView textTob;

  @NonNull
  public final CustomFontTextView textTol;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Parameters follow the order in which bind looks views up, not the order of the field
   * declarations, so a new view must go in the same place in this signature and in the call in
   * bind.
   */
  private FragmentAccessBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout faqLayout,
      @NonNull CustomFontTextView content, @NonNull ImageView imageLa,
      @NonNull ImageView imageTob, @NonNull ImageView imageTol,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView textLa,
      @NonNull CustomFontTextView textTob, @NonNull CustomFontTextView textTol,
      @NonNull ImageView btOnOffImage, @NonNull ImageView locationAccessOnOffImage,
      @NonNull ImageView locationOnOffImage, @NonNull RelativeLayout btLayout,
      @NonNull RelativeLayout locationLayout, @NonNull RelativeLayout locationAccessLayout) {
    this.rootView = rootView;
    this.faqLayout = faqLayout;
    this.content = content;
    this.imageLa = imageLa;
    this.imageTob = imageTob;
    this.imageTol = imageTol;
    this.title = title;
    this.textLa = textLa;
    this.textTob = textTob;
    this.textTol = textTol;
    this.btOnOffImage = btOnOffImage;
    this.locationAccessOnOffImage = locationAccessOnOffImage;
    this.locationOnOffImage = locationOnOffImage;
    this.btLayout = btLayout;
    this.locationLayout = locationLayout;
    this.locationAccessLayout = locationAccessLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching happens through addView, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root, but the cast happens only in the final constructor call after
   * all lookups succeed, so a wrong root type is detected last.
   */
  @NonNull
  public static FragmentAccessBinding bind(@NonNull View rootView) {
    // Set before each search so that, on a break, it names the child that could not be found.
    int id;
    missingId: {
      // faqLayout is read from faq_rl; the field names in this method are not the resource IDs.
      id = R.id.faq_rl;
      RelativeLayout faqLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.fp_content;
      CustomFontTextView content = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fp_iv_la;
      ImageView imageLa = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLa == null) {
        break missingId;
      }

      id = R.id.fp_iv_tob;
      ImageView imageTob = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTob == null) {
        break missingId;
      }

      id = R.id.fp_iv_tol;
      ImageView imageTol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTol == null) {
        break missingId;
      }

      id = R.id.fp_title;
      CustomFontTextView title = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.fp_tv_la;
      CustomFontTextView textLa = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textLa == null) {
        break missingId;
      }

      id = R.id.fp_tv_tob;
      CustomFontTextView textTob = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTob == null) {
        break missingId;
      }

      id = R.id.fp_tv_tol;
      CustomFontTextView textTol = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTol == null) {
        break missingId;
      }

      id = R.id.iv_bt_onOff;
      ImageView btOnOffImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btOnOffImage == null) {
        break missingId;
      }

      id = R.id.iv_location_access_onOff;
      ImageView locationAccessOnOffImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationAccessOnOffImage == null) {
        break missingId;
      }

      id = R.id.iv_location_onOff;
      ImageView locationOnOffImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationOnOffImage == null) {
        break missingId;
      }

      id = R.id.rl_Bt;
      RelativeLayout btLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btLayout == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout locationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.rl_location_access;
      RelativeLayout locationAccessLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationAccessLayout == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentAccessBinding((LinearLayout) rootView, faqLayout, content, imageLa,
          imageTob, imageTol, title, textLa, textTob, textTol, btOnOffImage,
          locationAccessOnOffImage, locationOnOffImage, btLayout, locationLayout,
          locationAccessLayout);
    }
    // getResourceName returns package:type/entry, so a missing rl_Bt yields a message ending in
    // id/rl_Bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
