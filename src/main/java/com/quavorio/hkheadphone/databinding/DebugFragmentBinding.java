/*
 * Binds the debug_fragment layout, a ConstraintLayout root with four check boxes, two custom text
 * views and a title RelativeLayout, to typed fields. The inflate overloads create the hierarchy
 * and pass its root to bind, or callers call bind on an existing root directly. bind resolves all
 * seven children by ID in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Several field names differ from their layout IDs, so finding a view in the
 * layout means searching for the ID used in bind, not the field name.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class DebugFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView endPointUuid;

  @NonNull
  public final CheckBox pushNotificationCheckBox;

  @NonNull
  public final CheckBox disableOtaCheckingCheckBox;

  @NonNull
  public final CheckBox openLogCheckBox;

  @NonNull
  public final CheckBox useReleaseOtaUrlCheckBox;

  @NonNull
  public final RelativeLayout dashboardTitleLayout;

  @NonNull
  public final CustomFontTextView versionInfoText;

  private DebugFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView endPointUuid, @NonNull CheckBox pushNotificationCheckBox,
      @NonNull CheckBox disableOtaCheckingCheckBox, @NonNull CheckBox openLogCheckBox,
      @NonNull CheckBox useReleaseOtaUrlCheckBox,
      @NonNull RelativeLayout dashboardTitleLayout,
      @NonNull CustomFontTextView versionInfoText) {
    this.rootView = rootView;
    this.endPointUuid = endPointUuid;
    this.pushNotificationCheckBox = pushNotificationCheckBox;
    this.disableOtaCheckingCheckBox = disableOtaCheckingCheckBox;
    this.openLogCheckBox = openLogCheckBox;
    this.useReleaseOtaUrlCheckBox = useReleaseOtaUrlCheckBox;
    this.dashboardTitleLayout = dashboardTitleLayout;
    this.versionInfoText = versionInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller adds getRoot() to a
    // hierarchy where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which bind
    // needs; attaching happens afterwards via addView. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.debug_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it set to the view
    // that was not found; the code after the block is reached only through such a break.
    missingId: {
      id = R.id.endPointUuid;
      CustomFontTextView endPointUuid = ViewBindings.findChildViewById(rootView, id);
      if (endPointUuid == null) {
        break missingId;
      }

      // IDs and field names do not always match: push_notification fills pushNotificationCheckBox,
      // and the three IDs starting with radio fill the remaining check box fields below.
      id = R.id.push_notification;
      CheckBox pushNotificationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationCheckBox == null) {
        break missingId;
      }

      id = R.id.radioButtonDisableOtaChecking;
      CheckBox disableOtaCheckingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (disableOtaCheckingCheckBox == null) {
        break missingId;
      }

      id = R.id.radio_button_open_log;
      CheckBox openLogCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (openLogCheckBox == null) {
        break missingId;
      }

      id = R.id.radio_button_use_release_ota_url;
      CheckBox useReleaseOtaUrlCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (useReleaseOtaUrlCheckBox == null) {
        break missingId;
      }

      id = R.id.relative_layout_dashboard_title;
      RelativeLayout dashboardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTitleLayout == null) {
        break missingId;
      }

      id = R.id.versionInfoText;
      CustomFontTextView versionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups succeed, so a root of
      // another type that still holds every child fails here with ClassCastException rather than
      // the missing-ID message.
      return new DebugFragmentBinding((ConstraintLayout) rootView, endPointUuid,
          pushNotificationCheckBox, disableOtaCheckingCheckBox, openLogCheckBox,
          useReleaseOtaUrlCheckBox, dashboardTitleLayout, versionInfoText);
    }
    // Converts the numeric ID into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
