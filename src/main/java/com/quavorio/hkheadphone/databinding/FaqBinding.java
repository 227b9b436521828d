/*
 * Wraps the fragment_faq layout, whose root is a LinearLayout containing a web view, a
 * RelativeLayout, a text view and two image views. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by id. It either returns a binding holding all of them
 * or throws, naming the first id it could not find.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class FaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppImageView closeImage;

  @NonNull
  public final WebView webView;

  @NonNull
  public final AppImageView backImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final CustomFontTextView titleText;

  private FaqBinding(@NonNull LinearLayout root, @NonNull AppImageView closeImage,
      @NonNull WebView webView, @NonNull AppImageView backImage,
      @NonNull RelativeLayout titleLayout, @NonNull CustomFontTextView titleText) {
    this.root = root;
    this.closeImage = closeImage;
    this.webView = webView;
    this.backImage = backImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always called with false, so the parent only supplies layout parameters.
    // Attaching is done by addView below, which throws a NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a break leaves the labeled block, id
    // names the view that was not found and no later lookup runs. Example: with faq_web_view
    // absent, the close image check passes, the web view check breaks, and the message reports the
    // faq_web_view resource name.
    missingId: {
      id = R.id.faq_image_view_close;
      AppImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.faq_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      AppImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView itself is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here after all five children were found.
      return new FaqBinding((LinearLayout) rootView, closeImage, webView, backImage, titleLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
