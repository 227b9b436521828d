/*
 * Wraps the controls popup layout, with its close arrow, title, three selection labels and a
 * divider view, in one object of typed references. inflate builds the tree and passes it to bind.
 * bind finds each view by id in order and throws on the first id it cannot resolve, so a returned
 * binding holds only non-null views. The close arrow uses the same id that the voice assistant
 * popup binding looks up.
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
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

/**
 * View binding for the {@code popwindow_controls} layout.
 */
public final class PopwindowControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView closeArrow;

  /**
   * Declared as a plain View, so any view with this id satisfies the lookup, whatever its class.
   */
  @NonNull
  public final View selectionThreeLine;

  @NonNull
  public final CustomFontTextView textPopupSelectionOne;

  @NonNull
  public final CustomFontTextView textPopupSelectionThree;

  @NonNull
  public final CustomFontTextView textPopupSelectionTwo;

  @NonNull
  public final CustomFontTextView textPopupTitle;

  /**
   * Private. bind calls it only after all six child lookups succeed.
   */
  private PopwindowControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView closeArrow, @NonNull View selectionThreeLine,
      @NonNull CustomFontTextView textPopupSelectionOne,
      @NonNull CustomFontTextView textPopupSelectionThree,
      @NonNull CustomFontTextView textPopupSelectionTwo,
      @NonNull CustomFontTextView textPopupTitle) {
    this.rootView = rootView;
    this.closeArrow = closeArrow;
    this.selectionThreeLine = selectionThreeLine;
    this.textPopupSelectionOne = textPopupSelectionOne;
    this.textPopupSelectionThree = textPopupSelectionThree;
    this.textPopupSelectionTwo = textPopupSelectionTwo;
    this.textPopupTitle = textPopupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root manually when asked. In that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.popwindow_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowControlsBinding bind(@NonNull View rootView) {
    // Always holds the id last searched for, so the error after the labeled block reports the view
    // that failed.
    int id;
    missingId: {
      // Looks up the same id as PopwindowVoiceAssistantBinding. A layout change to this id affects
      // both popups.
      id = R.id.aa_popup_close_arrow;
      AppImageView closeArrow = ViewBindings.findChildViewById(rootView, id);
      if (closeArrow == null) {
        break missingId;
      }

      id = R.id.selectionThreeLine;
      View selectionThreeLine = ViewBindings.findChildViewById(rootView, id);
      if (selectionThreeLine == null) {
        break missingId;
      }

      id = R.id.textPopupSelectionOne;
      CustomFontTextView textPopupSelectionOne = ViewBindings.findChildViewById(rootView, id);
      if (textPopupSelectionOne == null) {
        break missingId;
      }

      id = R.id.textPopupSelectionThree;
      CustomFontTextView textPopupSelectionThree = ViewBindings.findChildViewById(rootView, id);
      if (textPopupSelectionThree == null) {
        break missingId;
      }

      id = R.id.textPopupSelectionTwo;
      CustomFontTextView textPopupSelectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (textPopupSelectionTwo == null) {
        break missingId;
      }

      id = R.id.textPopupTitle;
      CustomFontTextView textPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPopupTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new PopwindowControlsBinding((RelativeLayout) rootView, closeArrow,
          selectionThreeLine, textPopupSelectionOne, textPopupSelectionThree, textPopupSelectionTwo,
          textPopupTitle);
    }
    // Resolves the failed id to its resource name. If textPopupSelectionTwo were absent, for
    // example, the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
