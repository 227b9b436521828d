/*
 * Binds the popup_window_sa layout to typed fields: a close arrow, plus an icon, a title and a
 * detail text for each of two sections. Callers either inflate the layout or pass an existing view
 * to bind. bind looks up seven children beneath a RelativeLayout root and throws
 * NullPointerException naming the first missing ID. The resulting object only holds references; it
 * sets no listeners or content on the views.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupWindowSaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with ID aa_popup_close_arrow, so the field name and the layout ID differ.
   * PopwindowBtTipBinding looks up the same ID in its own layout.
   */
  @NonNull
  public final AppImageView closeArrow;

  @NonNull
  public final CustomFontTextView daylightAmbientTvDetail;

  @NonNull
  public final CustomFontTextView daylightAmbientTvTitle;

  @NonNull
  public final AppImageView ivAmbientAware;

  @NonNull
  public final AppImageView ivTalkThrough;

  @NonNull
  public final CustomFontTextView talkThroughTvDetail;

  @NonNull
  public final CustomFontTextView talkThroughTvTitle;

  private PopupWindowSaBinding(@NonNull RelativeLayout rootView, @NonNull AppImageView closeArrow,
      @NonNull CustomFontTextView daylightAmbientTvDetail,
      @NonNull CustomFontTextView daylightAmbientTvTitle, @NonNull AppImageView ivAmbientAware,
      @NonNull AppImageView ivTalkThrough, @NonNull CustomFontTextView talkThroughTvDetail,
      @NonNull CustomFontTextView talkThroughTvTitle) {
    this.rootView = rootView;
    this.closeArrow = closeArrow;
    this.daylightAmbientTvDetail = daylightAmbientTvDetail;
    this.daylightAmbientTvTitle = daylightAmbientTvTitle;
    this.ivAmbientAware = ivAmbientAware;
    this.ivTalkThrough = ivTalkThrough;
    this.talkThroughTvDetail = talkThroughTvDetail;
    this.talkThroughTvTitle = talkThroughTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply the root's layout params; attachToRoot stays false,
    // and attaching happens below only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSaBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup overwrites id before searching, so whichever lookup breaks out leaves its own ID
    // for the error code after the block. The lookups run in a fixed order, and the earliest
    // missing view is the one named.
    missingId: {
      id = R.id.aa_popup_close_arrow;
      AppImageView closeArrow = (AppImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeArrow == null) {
        break missingId;
      }

      id = R.id.daylight_ambient_tv_detail;
      CustomFontTextView daylightAmbientTvDetail = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (daylightAmbientTvDetail == null) {
        break missingId;
      }

      id = R.id.daylight_ambient_tv_title;
      CustomFontTextView daylightAmbientTvTitle = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (daylightAmbientTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_ambient_aware;
      AppImageView ivAmbientAware = (AppImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAmbientAware == null) {
        break missingId;
      }

      id = R.id.iv_talk_through;
      AppImageView ivTalkThrough = (AppImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTalkThrough == null) {
        break missingId;
      }

      id = R.id.talk_through_tv_detail;
      CustomFontTextView talkThroughTvDetail = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (talkThroughTvDetail == null) {
        break missingId;
      }

      // Last of the seven lookups; the constructor call below runs only when every one has found
      // its view.
      id = R.id.talk_through_tv_title;
      CustomFontTextView talkThroughTvTitle = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (talkThroughTvTitle == null) {
        break missingId;
      }

      return new PopupWindowSaBinding((RelativeLayout) rootView, closeArrow,
          daylightAmbientTvDetail, daylightAmbientTvTitle, ivAmbientAware, ivTalkThrough,
          talkThroughTvDetail, talkThroughTvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing iv_talk_through yields a
    // message ending in :id/iv_talk_through.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than a resource exception, so callers
    // that guard bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
