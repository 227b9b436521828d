/*
 * Binds the fragment_web_view layout: a RelativeLayout root with a back image, a title bar, a
 * title text view and a WebView. The inflate overloads pass the built tree to bind, which requires
 * all four children. It looks them up in that order and throws a NullPointerException that names
 * the first missing ID. relativeLayoutWebViewTitleBar is a separate child found by ID, not the
 * root.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class WebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView imageViewWebViewBack;

  @NonNull
  public final RelativeLayout relativeLayoutWebViewTitleBar;

  @NonNull
  public final CustomFontTextView textViewTitle;

  @NonNull
  public final WebView webViewHowToPair;

  private WebViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView imageViewWebViewBack,
      @NonNull RelativeLayout relativeLayoutWebViewTitleBar,
      @NonNull CustomFontTextView textViewTitle, @NonNull WebView webViewHowToPair) {
    this.rootView = rootView;
    this.imageViewWebViewBack = imageViewWebViewBack;
    this.relativeLayoutWebViewTitleBar = relativeLayoutWebViewTitleBar;
    this.textViewTitle = textViewTitle;
    this.webViewHowToPair = webViewHowToPair;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards when asked. Parent still supplies
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below rootView and returns null when nothing matches. Each null
    // breaks out with id still holding the ID that was searched, for example R.id.text_view_title
    // if the title is absent.
    missingId: {
      id = R.id.image_view_web_view_back;
      // Each result is assigned to its declared type, so a view with the right ID but a different
      // class makes the lookup throw ClassCastException rather than break.
      AppImageView imageViewWebViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWebViewBack == null) {
        break missingId;
      }

      id = R.id.relative_layout_web_view_title_bar;
      RelativeLayout relativeLayoutWebViewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWebViewTitleBar == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      CustomFontTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.web_view_how_to_pair;
      WebView webViewHowToPair = ViewBindings.findChildViewById(rootView, id);
      if (webViewHowToPair == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root cast needs a RelativeLayout.
      return new WebViewFragmentBinding((RelativeLayout) rootView, imageViewWebViewBack,
          relativeLayoutWebViewTitleBar, textViewTitle, webViewHowToPair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
