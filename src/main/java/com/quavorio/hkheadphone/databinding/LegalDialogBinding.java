/*
 * Wraps the views of the dialog_legal layout in one object so callers get typed fields instead of
 * repeated lookups. Both inflate overloads build the layout and pass the new tree to bind. bind
 * looks up six required children by ID in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. The root must be a LinearLayout, and the fields keep the same view
 * objects for the binding's whole life.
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
import com.quavorio.hkheadphone.view.PoppinsRegularTextView;

public final class LegalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppImageView closeAllImageView;

  @NonNull
  public final AppImageView closeImageView;

  @NonNull
  public final PoppinsRegularTextView contentText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final PoppinsRegularTextView titleText;

  @NonNull
  public final WebView webViewContent;

  private LegalDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppImageView closeAllImageView, @NonNull AppImageView closeImageView,
      @NonNull PoppinsRegularTextView contentText, @NonNull RelativeLayout titleBar,
      @NonNull PoppinsRegularTextView titleText, @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.closeAllImageView = closeAllImageView;
    this.closeImageView = closeImageView;
    this.contentText = contentText;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static LegalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards. Parent is still
    // passed so the inflater can build layout params for the root. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the view
    // that was missing. For example, if closeImageView is absent, id is R.id.closeImageView and
    // the message below names that resource.
    missingId: {
      id = R.id.closeAllImageView;
      AppImageView closeAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeAllImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contentText;
      PoppinsRegularTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      PoppinsRegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      WebView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new LegalDialogBinding((LinearLayout) rootView, closeAllImageView, closeImageView,
          contentText, titleBar, titleText, webViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
