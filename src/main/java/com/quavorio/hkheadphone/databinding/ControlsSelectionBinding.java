/*
 * Wraps the views of the controls_selection layout, whose root is a RelativeLayout holding a popup
 * title, three selection texts, a divider view and a close arrow image. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up each required child by ID and throws a NullPointerException naming
 * the first ID it cannot find. The binding only holds references, so its fields belong to the
 * hierarchy it was built from.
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

public final class ControlsSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView aaPopupCloseArrow;

  @NonNull
  public final RelativeLayout container;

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

  private ControlsSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView aaPopupCloseArrow, @NonNull RelativeLayout container,
      @NonNull View selectionThreeLine, @NonNull CustomFontTextView textPopupSelectionOne,
      @NonNull CustomFontTextView textPopupSelectionThree,
      @NonNull CustomFontTextView textPopupSelectionTwo, @NonNull CustomFontTextView textPopupTitle) {
    this.rootView = rootView;
    this.aaPopupCloseArrow = aaPopupCloseArrow;
    this.container = container;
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
  public static ControlsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is what bind needs; parent only supplies layout params here. When attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.controls_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the view that was not found. The lookups run in a fixed order, so if
    // several views are absent only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.aa_popup_close_arrow;
      AppImageView aaPopupCloseArrow = ViewBindings.findChildViewById(rootView, id);
      if (aaPopupCloseArrow == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      RelativeLayout container = (RelativeLayout) rootView;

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

      // rootView is passed twice, once as the private root and once as container, so both fields
      // refer to the same RelativeLayout.
      return new ControlsSelectionBinding((RelativeLayout) rootView, aaPopupCloseArrow, container,
          selectionThreeLine, textPopupSelectionOne, textPopupSelectionThree, textPopupSelectionTwo,
          textPopupTitle);
    }
    // Reached only through a break, so id always names the missing view here; getResourceName
    // turns the integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
