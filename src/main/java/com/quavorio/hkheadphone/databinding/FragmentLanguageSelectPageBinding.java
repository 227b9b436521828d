/*
 * Binds the fragment_language_select_page layout to typed fields for its close and back images,
 * its list, its title bar and its title text, with a LinearLayout as root. inflate builds the view
 * tree and hands it to bind, which finds each child by ID beneath the root and builds the
 * instance. If a child is absent, bind throws NullPointerException naming the first ID it cannot
 * find. Instances keep fixed references and do no later lookups.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLanguageSelectPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppImageView closeImageView;

  @NonNull
  public final AppImageView imageViewBack;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CustomFontTextView titleTextView;

  private FragmentLanguageSelectPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppImageView closeImageView, @NonNull AppImageView imageViewBack,
      @NonNull ListView listView, @NonNull RelativeLayout rlTitle,
      @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.imageViewBack = imageViewBack;
    this.listView = listView;
    this.rlTitle = rlTitle;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSelectPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSelectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets parent supply the root's layout params.
    // When attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_language_select_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSelectPageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each step sets id before its search, so a break carries the failing ID out of the block to
    // the error code below. Reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.closeImageView;
      AppImageView closeImageView = (AppImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppImageView imageViewBack = (AppImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentLanguageSelectPageBinding((LinearLayout) rootView, closeImageView,
          imageViewBack, listView, rlTitle, titleTextView);
    }
    // getResourceName returns the package:type/entry form, so a missing listView produces a
    // message ending in :id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
