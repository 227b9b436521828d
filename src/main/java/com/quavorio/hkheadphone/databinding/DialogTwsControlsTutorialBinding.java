/*
 * Binds the views of the dialog_tws_controls_tutorial layout to typed final fields, so callers
 * reach each view without repeating lookups. Either inflate overload creates the layout and hands
 * the new root to bind. bind looks up every required child by ID, casts it, and passes all of them
 * to the private constructor, so a binding is only ever built with every field non-null. bind
 * stops at the first ID it cannot find and throws, naming that ID. getRoot returns the inflated
 * root, which is also exposed as rootLayout.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.BlurringView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTwsControlsTutorialBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; it is typed as RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxButtonControls;

  @NonNull
  public final AppImageView imageViewArrowDown;

  @NonNull
  public final ImageView imageViewEars;

  @NonNull
  public final ImageView imageViewEarsPageThree;

  @NonNull
  public final RelativeLayout relativeLayoutControlPop;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so no
   * lookup can fail for this field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlControls;

  @NonNull
  public final RelativeLayout rlPageFour;

  @NonNull
  public final RelativeLayout rlPageOne;

  @NonNull
  public final RelativeLayout rlPageThree;

  @NonNull
  public final RelativeLayout rlPageTwo;

  @NonNull
  public final RelativeLayout rlPageZero;

  @NonNull
  public final RelativeLayout rlRightImage;

  @NonNull
  public final LinearLayout rlTutorialSwipeForward;

  @NonNull
  public final CustomFontTextView textViewButtonControls;

  @NonNull
  public final CustomFontTextView textViewHintPageOne;

  @NonNull
  public final CustomFontTextView textViewHintPageThree;

  @NonNull
  public final CustomFontTextView textViewHintPageTwo;

  @NonNull
  public final CustomFontTextView textViewHintPageZero;

  @NonNull
  public final CustomFontTextView textViewNext;

  @NonNull
  public final CustomFontTextView textViewSwipeForward;

  @NonNull
  public final CustomFontTextView textViewSwipeForwardResult;

  @NonNull
  public final CustomFontTextView tvRight;

  @NonNull
  public final BlurringView viewBlur;

  /**
   * Only bind calls this, and it stores each argument as given, so the call must match this
   * parameter order, where rootLayout sits sixth, after relativeLayoutControlPop.
   */
  private DialogTwsControlsTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxButtonControls, @NonNull AppImageView imageViewArrowDown,
      @NonNull ImageView imageViewEars, @NonNull ImageView imageViewEarsPageThree,
      @NonNull RelativeLayout relativeLayoutControlPop, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlControls, @NonNull RelativeLayout rlPageFour,
      @NonNull RelativeLayout rlPageOne, @NonNull RelativeLayout rlPageThree,
      @NonNull RelativeLayout rlPageTwo, @NonNull RelativeLayout rlPageZero,
      @NonNull RelativeLayout rlRightImage, @NonNull LinearLayout rlTutorialSwipeForward,
      @NonNull CustomFontTextView textViewButtonControls,
      @NonNull CustomFontTextView textViewHintPageOne,
      @NonNull CustomFontTextView textViewHintPageThree,
      @NonNull CustomFontTextView textViewHintPageTwo,
      @NonNull CustomFontTextView textViewHintPageZero,
      @NonNull CustomFontTextView textViewNext, @NonNull CustomFontTextView textViewSwipeForward,
      @NonNull CustomFontTextView textViewSwipeForwardResult, @NonNull CustomFontTextView tvRight,
      @NonNull BlurringView viewBlur) {
    this.rootView = rootView;
    this.checkBoxButtonControls = checkBoxButtonControls;
    this.imageViewArrowDown = imageViewArrowDown;
    this.imageViewEars = imageViewEars;
    this.imageViewEarsPageThree = imageViewEarsPageThree;
    this.relativeLayoutControlPop = relativeLayoutControlPop;
    this.rootLayout = rootLayout;
    this.rlControls = rlControls;
    this.rlPageFour = rlPageFour;
    this.rlPageOne = rlPageOne;
    this.rlPageThree = rlPageThree;
    this.rlPageTwo = rlPageTwo;
    this.rlPageZero = rlPageZero;
    this.rlRightImage = rlRightImage;
    this.rlTutorialSwipeForward = rlTutorialSwipeForward;
    this.textViewButtonControls = textViewButtonControls;
    this.textViewHintPageOne = textViewHintPageOne;
    this.textViewHintPageThree = textViewHintPageThree;
    this.textViewHintPageTwo = textViewHintPageTwo;
    this.textViewHintPageZero = textViewHintPageZero;
    this.textViewNext = textViewNext;
    this.textViewSwipeForward = textViewSwipeForward;
    this.textViewSwipeForwardResult = textViewSwipeForwardResult;
    this.tvRight = tvRight;
    this.viewBlur = viewBlur;
  }

  /**
   * Returns the root created by inflate or passed to bind; this is the view a dialog or parent
   * container should display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it or set it as content.
   */
  @NonNull
  public static DialogTwsControlsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true, so that inflate returns the
   * layout root rather than the parent; the parent is still used to build the root's layout
   * params. Attachment is then done by hand with addView, which means attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static DialogTwsControlsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tws_controls_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one made by inflate. The root must
   * be a RelativeLayout, or the rootLayout cast throws ClassCastException before the remaining
   * lookups run.
   */
  @NonNull
  public static DialogTwsControlsTutorialBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is assigned before each search so that, after a
    // break, it still names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the exception below, so only the first missing view is reported.
    missingId: {
      id = R.id.check_box_button_controls;
      // findChildViewById searches the children under rootView for the ID. The cast assumes the
      // layout declares a CheckBox there; a different type gives ClassCastException rather than
      // the missing-view error.
      CheckBox checkBoxButtonControls = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxButtonControls == null) {
        break missingId;
      }

      id = R.id.imageViewArrowDown;
      AppImageView imageViewArrowDown = (AppImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowDown == null) {
        break missingId;
      }

      id = R.id.imageViewEars;
      ImageView imageViewEars = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewEars == null) {
        break missingId;
      }

      id = R.id.imageViewEarsPageThree;
      ImageView imageViewEarsPageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewEarsPageThree == null) {
        break missingId;
      }

      id = R.id.relativeLayoutControlPop;
      RelativeLayout relativeLayoutControlPop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutControlPop == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes the rootLayout field, so id is left
      // unchanged and still holds the previous ID.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlControls;
      RelativeLayout rlControls = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlControls == null) {
        break missingId;
      }

      id = R.id.rlPageFour;
      RelativeLayout rlPageFour = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPageFour == null) {
        break missingId;
      }

      id = R.id.rlPageOne;
      RelativeLayout rlPageOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPageOne == null) {
        break missingId;
      }

      id = R.id.rlPageThree;
      RelativeLayout rlPageThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPageThree == null) {
        break missingId;
      }

      id = R.id.rlPageTwo;
      RelativeLayout rlPageTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPageTwo == null) {
        break missingId;
      }

      id = R.id.rlPageZero;
      RelativeLayout rlPageZero = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPageZero == null) {
        break missingId;
      }

      id = R.id.rlRightImage;
      RelativeLayout rlRightImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRightImage == null) {
        break missingId;
      }

      id = R.id.rlTutorialSwipeForward;
      LinearLayout rlTutorialSwipeForward = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTutorialSwipeForward == null) {
        break missingId;
      }

      id = R.id.text_view_button_controls;
      CustomFontTextView textViewButtonControls = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonControls == null) {
        break missingId;
      }

      id = R.id.textViewHintPageOne;
      CustomFontTextView textViewHintPageOne = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHintPageOne == null) {
        break missingId;
      }

      id = R.id.textViewHintPageThree;
      CustomFontTextView textViewHintPageThree = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHintPageThree == null) {
        break missingId;
      }

      id = R.id.textViewHintPageTwo;
      CustomFontTextView textViewHintPageTwo = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHintPageTwo == null) {
        break missingId;
      }

      id = R.id.textViewHintPageZero;
      CustomFontTextView textViewHintPageZero = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHintPageZero == null) {
        break missingId;
      }

      id = R.id.textViewNext;
      CustomFontTextView textViewNext = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.textViewSwipeForward;
      CustomFontTextView textViewSwipeForward = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSwipeForward == null) {
        break missingId;
      }

      id = R.id.textViewSwipeForwardResult;
      CustomFontTextView textViewSwipeForwardResult = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSwipeForwardResult == null) {
        break missingId;
      }

      id = R.id.tvRight;
      CustomFontTextView tvRight = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_blur;
      BlurringView viewBlur = (BlurringView) ViewBindings.findChildViewById(rootView, id);
      if (viewBlur == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, giving the same object as rootLayout.
      return new DialogTwsControlsTutorialBinding((RelativeLayout) rootView, checkBoxButtonControls,
          imageViewArrowDown, imageViewEars, imageViewEarsPageThree, relativeLayoutControlPop,
          rootLayout, rlControls, rlPageFour, rlPageOne, rlPageThree, rlPageTwo, rlPageZero,
          rlRightImage, rlTutorialSwipeForward, textViewButtonControls, textViewHintPageOne,
          textViewHintPageThree, textViewHintPageTwo, textViewHintPageZero, textViewNext,
          textViewSwipeForward, textViewSwipeForwardResult, tvRight, viewBlur);
    }
    // Turns the failed ID into its full resource name in package:type/entry form; for example, a
    // missing view_blur gives a message ending in id/view_blur, with the package in front.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that handle missing views must catch that type;
    // no binding object exists when this happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
