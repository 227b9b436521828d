/*
 * Binds the confirm-agreement dialog layout to typed references for two agreement text views, an
 * accept and a decline button, and the root layout. Both inflate overloads end in bind, which
 * finds each child by id and is the only caller of the private constructor. Every field of a
 * returned binding is therefore non-null. A layout missing any of these views fails inside bind
 * with a NullPointerException, rather than later when the view is first used.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirmAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView agreeEula;

  @NonNull
  public final CustomFontTextView agreePrivacy;

  @NonNull
  public final AppButton btnAccept;

  @NonNull
  public final AppButton btnNotAccept;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so both fields refer
   * to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private DialogConfirmAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView agreeEula, @NonNull CustomFontTextView agreePrivacy,
      @NonNull AppButton btnAccept, @NonNull AppButton btnNotAccept, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.agreeEula = agreeEula;
    this.agreePrivacy = agreePrivacy;
    this.btnAccept = btnAccept;
    this.btnNotAccept = btnNotAccept;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.dialog_confirm_agreement, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAgreementBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agreeEula;
      CustomFontTextView agreeEula = ViewBindings.findChildViewById(rootView, id);
      if (agreeEula == null) {
        break missingId;
      }

      id = R.id.agreePrivacy;
      CustomFontTextView agreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (agreePrivacy == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      AppButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnNotAccept;
      AppButton btnNotAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAccept == null) {
        break missingId;
      }

      // The root itself carries this id, and findChildViewById searches only below the root, so
      // the view is taken by cast; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogConfirmAgreementBinding((RelativeLayout) rootView, agreeEula, agreePrivacy,
          btnAccept, btnNotAccept, rootLayout);
    }
    // id keeps the value set just before the break: if btnAccept is missing, the message names
    // btnAccept and btnNotAccept is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
