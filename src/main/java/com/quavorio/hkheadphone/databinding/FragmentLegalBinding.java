/*
 * Wraps the legal fragment's layout in an object that exposes its back button, scroll view, two
 * text views and web view as typed fields. inflate builds the tree and hands it to bind. bind
 * resolves each child by id and throws as soon as one is missing, so every field of a returned
 * binding is non-null. The root LinearLayout is exposed twice, through getRoot and through
 * legalContainer.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

/**
 * View binding for the {@code fragment_legal} layout.
 */
public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppImageView backButton;

  /**
   * Holds the root view itself, not a child found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout legalContainer;

  @NonNull
  public final ScrollView scrollViewLegal;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView textView;

  @NonNull
  public final WebView webViewContent;

  private FragmentLegalBinding(@NonNull LinearLayout rootView,
      @NonNull AppImageView backButton, @NonNull LinearLayout legalContainer,
      @NonNull ScrollView scrollViewLegal, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView textView, @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.legalContainer = legalContainer;
    this.scrollViewLegal = scrollViewLegal;
    this.titleText = titleText;
    this.textView = textView;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually. A true attachToParent with a null parent fails
    // inside addView.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    // Records the id being searched for, so that after a break the exception can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root cast comes right after the back button lookup. A root of the wrong type fails
      // here with ClassCastException, before the remaining ids are checked.
      LinearLayout legalContainer = (LinearLayout) rootView;

      id = R.id.scrollViewLegal;
      ScrollView scrollViewLegal = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLegal == null) {
        break missingId;
      }

      id = R.id.text_title;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_view;
      CustomFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      WebView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // Runs only when none of the lookups broke out of the block.
      return new FragmentLegalBinding((LinearLayout) rootView, backButton, legalContainer,
          scrollViewLegal, titleText, textView, webViewContent);
    }
    // Builds the message from the resource name of the last id tried. That is always the first id
    // in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
