/*
 * Holds typed references to the views of the fragment_product_help layout, whose root must be a
 * RelativeLayout. bind looks up seven required children by id in a fixed order, stops at the first
 * one that is absent and reports it by resource name. If all are found, it passes them and the
 * root to the private constructor. Both inflate overloads inflate the layout detached, add it to
 * the parent only on request, and then call bind.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class FragmentProductHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutProductTutorial;

  @NonNull
  public final LinearLayout linearLayoutUserManual;

  /**
   * This is the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  /**
   * Filled from R.id.rl_title, not from an id that matches the field name.
   */
  @NonNull
  public final RelativeLayout relativeLayoutTitle;

  @NonNull
  public final CustomFontTextView textViewFaqOne;

  @NonNull
  public final CustomFontTextView textViewProductTutorial;

  @NonNull
  public final CustomFontTextView textViewTitle;

  private FragmentProductHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView imageViewBack, @NonNull LinearLayout linearLayoutProductTutorial,
      @NonNull LinearLayout linearLayoutUserManual,
      @NonNull RelativeLayout contentRoot,
      @NonNull RelativeLayout relativeLayoutTitle,
      @NonNull CustomFontTextView textViewFaqOne,
      @NonNull CustomFontTextView textViewProductTutorial,
      @NonNull CustomFontTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.linearLayoutProductTutorial = linearLayoutProductTutorial;
    this.linearLayoutUserManual = linearLayoutUserManual;
    this.contentRoot = contentRoot;
    this.relativeLayoutTitle = relativeLayoutTitle;
    this.textViewFaqOne = textViewFaqOne;
    this.textViewProductTutorial = textViewProductTutorial;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException if the root
   * is not a RelativeLayout.
   */
  @NonNull
  public static FragmentProductHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block to the error path; id is always set just before
    // its lookup, so the break carries the right id.
    missingId: {
      id = R.id.image_view_back;
      AppImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.linear_layout_product_tutorial;
      LinearLayout linearLayoutProductTutorial = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProductTutorial == null) {
        break missingId;
      }

      id = R.id.linear_layout_user_manual;
      LinearLayout linearLayoutUserManual = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUserManual == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.linear_layout_user_manual, which cannot
      // mislabel an error because each later break follows its own id assignment. The cast throws
      // ClassCastException before the remaining lookups if the root is not a RelativeLayout.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout relativeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTitle == null) {
        break missingId;
      }

      id = R.id.textViewFaqOne;
      CustomFontTextView textViewFaqOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaqOne == null) {
        break missingId;
      }

      id = R.id.text_view_product_tutorial;
      CustomFontTextView textViewProductTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductTutorial == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      CustomFontTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentProductHelpBinding((RelativeLayout) rootView, imageViewBack,
          linearLayoutProductTutorial, linearLayoutUserManual, contentRoot, relativeLayoutTitle,
          textViewFaqOne, textViewProductTutorial, textViewTitle);
    }
    // Reached only through a break; for example, a layout without textViewFaqOne gives a message
    // ending in id/textViewFaqOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentProductHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes bind receive the layout's own root, because with attachToRoot true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_product_help, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
