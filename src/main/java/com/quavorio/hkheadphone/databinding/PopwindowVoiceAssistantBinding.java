/*
 * Wraps the voice assistant popup layout, with its close arrow, confirm button, title and body
 * text, in one object of typed references. inflate builds the view tree and delegates to bind.
 * bind resolves each required child by id and throws on the first one missing, so every field of a
 * returned binding is non-null. The root is exposed through getRoot.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

/**
 * View binding for the {@code popwindow_voice_assistant} layout.
 */
public final class PopwindowVoiceAssistantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView closeArrow;

  @NonNull
  public final AppButton buttonGotIt;

  @NonNull
  public final CustomFontTextView textPopupContent;

  @NonNull
  public final CustomFontTextView textPopupTitle;

  /**
   * Private, so bind is the only place that constructs this binding, and only once all four views
   * are found.
   */
  private PopwindowVoiceAssistantBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView closeArrow, @NonNull AppButton buttonGotIt,
      @NonNull CustomFontTextView textPopupContent, @NonNull CustomFontTextView textPopupTitle) {
    this.rootView = rootView;
    this.closeArrow = closeArrow;
    this.buttonGotIt = buttonGotIt;
    this.textPopupContent = textPopupContent;
    this.textPopupTitle = textPopupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added afterwards only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_voice_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowVoiceAssistantBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the exception names the missing view.
    int id;
    missingId: {
      // This id is shared with the controls popup binding, which looks up its close arrow the same
      // way.
      id = R.id.aa_popup_close_arrow;
      AppImageView closeArrow = ViewBindings.findChildViewById(rootView, id);
      if (closeArrow == null) {
        break missingId;
      }

      id = R.id.button_got_it;
      AppButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.textPopupContent;
      CustomFontTextView textPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (textPopupContent == null) {
        break missingId;
      }

      id = R.id.textPopupTitle;
      CustomFontTextView textPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPopupTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned a view. The root cast here throws
      // ClassCastException if the root is not a RelativeLayout.
      return new PopwindowVoiceAssistantBinding((RelativeLayout) rootView, closeArrow, buttonGotIt,
          textPopupContent, textPopupTitle);
    }
    // Names the id of the first failed lookup. Later ids are never checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
