/*
 * Binds the views of the fragment_controls layout to typed public fields, so callers reach each
 * gesture row, its label, hint and result text, the arrow images and the title bar without
 * searching the tree themselves. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up every required id in a fixed order, then hands all the views it found to the
 * private constructor in one positional call. A binding exists only when every lookup succeeds;
 * the first absent id stops bind with a NullPointerException that names that id.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every field holds a view that was present in the layout.
 */
public final class FragmentControlsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object that bind casts to RelativeLayout, and it is
   * exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDownImage;

  @NonNull
  public final AppImageView backImage;

  @NonNull
  public final LinearLayout imageLeftLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final LinearLayout imageRightLayout;

  @NonNull
  public final LinearLayout pressHoldLayout;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() refer
   * to one object.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final ScrollView settingsScrollView;

  @NonNull
  public final LinearLayout tapLayout;

  @NonNull
  public final CustomFontTextView pressHoldText;

  @NonNull
  public final CustomFontTextView pressHoldHintText;

  @NonNull
  public final CustomFontTextView pressHoldResultText;

  @NonNull
  public final LinearLayout tapTripleLayout;

  @NonNull
  public final ImageView tapTripleArrowImage;

  @NonNull
  public final RelativeLayout tapTripleRowLayout;

  @NonNull
  public final LinearLayout tapTwiceLayout;

  @NonNull
  public final ImageView tapTwiceArrowImage;

  @NonNull
  public final RelativeLayout tapTwiceHoldRowLayout;

  @NonNull
  public final RelativeLayout tapTwiceRowLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final CustomFontTextView swipeForwardText;

  @NonNull
  public final CustomFontTextView swipeForwardResultText;

  @NonNull
  public final CustomFontTextView tapText;

  @NonNull
  public final CustomFontTextView tapResultText;

  @NonNull
  public final CustomFontTextView tapTripleText;

  @NonNull
  public final CustomFontTextView tapTripleResultText;

  @NonNull
  public final CustomFontTextView tapTwiceText;

  @NonNull
  public final CustomFontTextView tapTwiceHintText;

  @NonNull
  public final CustomFontTextView tapTwiceHoldText;

  @NonNull
  public final CustomFontTextView tapTwiceHoldHintText;

  @NonNull
  public final CustomFontTextView tapTwiceHoldResultText;

  @NonNull
  public final CustomFontTextView tapTwiceResultText;

  /**
   * Parameters are grouped by view type and do not follow the field declaration order. Many
   * neighbouring parameters share a type; for example, tapTripleRowLayout, tapTwiceRowLayout and
   * tapTwiceHoldRowLayout are all RelativeLayout. A swapped argument in bind would therefore
   * compile and silently bind the wrong row.
   */
  private FragmentControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowDownImage, @NonNull AppImageView backImage,
      @NonNull ImageView tapTripleArrowImage, @NonNull ImageView tapTwiceArrowImage,
      @NonNull LinearLayout imageLeftLayout, @NonNull LinearLayout imageRightLayout,
      @NonNull LinearLayout pressHoldLayout, @NonNull LinearLayout tapLayout,
      @NonNull LinearLayout tapTripleLayout, @NonNull LinearLayout tapTwiceLayout,
      @NonNull RelativeLayout imageLayout, @NonNull RelativeLayout rootRelativeLayout,
      @NonNull RelativeLayout tapTripleRowLayout, @NonNull RelativeLayout tapTwiceRowLayout,
      @NonNull RelativeLayout tapTwiceHoldRowLayout, @NonNull ScrollView settingsScrollView,
      @NonNull CustomFontTextView pressHoldText, @NonNull CustomFontTextView pressHoldHintText,
      @NonNull CustomFontTextView pressHoldResultText,
      @NonNull CustomFontTextView swipeForwardText,
      @NonNull CustomFontTextView swipeForwardResultText, @NonNull CustomFontTextView tapText,
      @NonNull CustomFontTextView tapResultText, @NonNull CustomFontTextView tapTripleText,
      @NonNull CustomFontTextView tapTripleResultText, @NonNull CustomFontTextView tapTwiceText,
      @NonNull CustomFontTextView tapTwiceHintText, @NonNull CustomFontTextView tapTwiceHoldText,
      @NonNull CustomFontTextView tapTwiceHoldHintText,
      @NonNull CustomFontTextView tapTwiceHoldResultText,
      @NonNull CustomFontTextView tapTwiceResultText,
      @NonNull RelativeLayout titleBarLayout) {
    this.rootView = rootView;
    this.arrowDownImage = arrowDownImage;
    this.backImage = backImage;
    this.tapTripleArrowImage = tapTripleArrowImage;
    this.tapTwiceArrowImage = tapTwiceArrowImage;
    this.imageLeftLayout = imageLeftLayout;
    this.imageRightLayout = imageRightLayout;
    this.pressHoldLayout = pressHoldLayout;
    this.tapLayout = tapLayout;
    this.tapTripleLayout = tapTripleLayout;
    this.tapTwiceLayout = tapTwiceLayout;
    this.imageLayout = imageLayout;
    this.rootRelativeLayout = rootRelativeLayout;
    this.tapTripleRowLayout = tapTripleRowLayout;
    this.tapTwiceRowLayout = tapTwiceRowLayout;
    this.tapTwiceHoldRowLayout = tapTwiceHoldRowLayout;
    this.settingsScrollView = settingsScrollView;
    this.pressHoldText = pressHoldText;
    this.pressHoldHintText = pressHoldHintText;
    this.pressHoldResultText = pressHoldResultText;
    this.swipeForwardText = swipeForwardText;
    this.swipeForwardResultText = swipeForwardResultText;
    this.tapText = tapText;
    this.tapResultText = tapResultText;
    this.tapTripleText = tapTripleText;
    this.tapTripleResultText = tapTripleResultText;
    this.tapTwiceText = tapTwiceText;
    this.tapTwiceHintText = tapTwiceHintText;
    this.tapTwiceHoldText = tapTwiceHoldText;
    this.tapTwiceHoldHintText = tapTwiceHoldHintText;
    this.tapTwiceHoldResultText = tapTwiceHoldResultText;
    this.tapTwiceResultText = tapTwiceResultText;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which is the type bind requires the
   * root to be, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container and the tree is attached nowhere; the caller decides where getRoot() goes.
   */
  @NonNull
  public static FragmentControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it directly and a null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout params for that root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so when a view is missing the exception is thrown even
    // though the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout. A different root type
   * throws ClassCastException at the cast, and a missing descendant throws the
   * NullPointerException built after the block.
   */
  @NonNull
  public static FragmentControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block funnels every failed lookup to the one throw after it; only the success
    // path returns from inside the block.
    missingId: {
      // id is written before each lookup so that after a break it still holds the id being
      // searched. Because lookups run in this fixed order, if both imageViewBack and llTap were
      // absent the message would name imageViewBack, and only that id.
      id = R.id.imageViewArrowDown;
      // ViewBindings.findChildViewById searches the root's descendants rather than the root itself
      // and returns null when nothing matches. The found view is cast to the declared type, so a
      // view of another class under this id throws ClassCastException.
      ImageView arrowDownImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownImage == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivTapTrippleArrowDown;
      ImageView tapTripleArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (tapTripleArrowImage == null) {
        break missingId;
      }

      id = R.id.ivTapTwiceArrowDown;
      ImageView tapTwiceArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (tapTwiceArrowImage == null) {
        break missingId;
      }

      id = R.id.llImageLeft;
      LinearLayout imageLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftLayout == null) {
        break missingId;
      }

      id = R.id.llImageRight;
      LinearLayout imageRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageRightLayout == null) {
        break missingId;
      }

      id = R.id.llPressHold;
      LinearLayout pressHoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressHoldLayout == null) {
        break missingId;
      }

      id = R.id.llTap;
      LinearLayout tapLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapLayout == null) {
        break missingId;
      }

      id = R.id.llTapTriple;
      LinearLayout tapTripleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapTripleLayout == null) {
        break missingId;
      }

      id = R.id.llTapTwice;
      LinearLayout tapTwiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapTwiceLayout == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root needs no id lookup and is simply cast. If the inflated root is not a
      // RelativeLayout, this throws ClassCastException instead of the missing-view error.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.rlTapTriple;
      RelativeLayout tapTripleRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapTripleRowLayout == null) {
        break missingId;
      }

      id = R.id.rlTapTwice;
      RelativeLayout tapTwiceRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapTwiceRowLayout == null) {
        break missingId;
      }

      id = R.id.rlTapTwiceHold;
      RelativeLayout tapTwiceHoldRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapTwiceHoldRowLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view_settings;
      ScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = R.id.textViewPressHold;
      CustomFontTextView pressHoldText = ViewBindings.findChildViewById(rootView, id);
      if (pressHoldText == null) {
        break missingId;
      }

      id = R.id.textViewPressHoldHint;
      CustomFontTextView pressHoldHintText = ViewBindings.findChildViewById(rootView, id);
      if (pressHoldHintText == null) {
        break missingId;
      }

      id = R.id.textViewPressHoldResult;
      CustomFontTextView pressHoldResultText = ViewBindings.findChildViewById(rootView, id);
      if (pressHoldResultText == null) {
        break missingId;
      }

      id = R.id.textViewSwipeForward;
      CustomFontTextView swipeForwardText = ViewBindings.findChildViewById(rootView, id);
      if (swipeForwardText == null) {
        break missingId;
      }

      id = R.id.textViewSwipeForwardResult;
      CustomFontTextView swipeForwardResultText = ViewBindings.findChildViewById(rootView, id);
      if (swipeForwardResultText == null) {
        break missingId;
      }

      id = R.id.textViewTap;
      CustomFontTextView tapText = ViewBindings.findChildViewById(rootView, id);
      if (tapText == null) {
        break missingId;
      }

      id = R.id.textViewTapResult;
      CustomFontTextView tapResultText = ViewBindings.findChildViewById(rootView, id);
      if (tapResultText == null) {
        break missingId;
      }

      id = R.id.textViewTapTriple;
      CustomFontTextView tapTripleText = ViewBindings.findChildViewById(rootView, id);
      if (tapTripleText == null) {
        break missingId;
      }

      id = R.id.textViewTapTripleResult;
      CustomFontTextView tapTripleResultText = ViewBindings.findChildViewById(rootView, id);
      if (tapTripleResultText == null) {
        break missingId;
      }

      id = R.id.textViewTapTwice;
      CustomFontTextView tapTwiceText = ViewBindings.findChildViewById(rootView, id);
      if (tapTwiceText == null) {
        break missingId;
      }

      id = R.id.textViewTapTwiceHint;
      CustomFontTextView tapTwiceHintText = ViewBindings.findChildViewById(rootView, id);
      if (tapTwiceHintText == null) {
        break missingId;
      }

      id = R.id.textViewTapTwiceHold;
      CustomFontTextView tapTwiceHoldText = ViewBindings.findChildViewById(rootView, id);
      if (tapTwiceHoldText == null) {
        break missingId;
      }

      id = R.id.textViewTapTwiceHoldHint;
      CustomFontTextView tapTwiceHoldHintText = ViewBindings.findChildViewById(rootView, id);
      if (tapTwiceHoldHintText == null) {
        break missingId;
      }

      id = R.id.textViewTapTwiceHoldResult;
      CustomFontTextView tapTwiceHoldResultText = ViewBindings.findChildViewById(rootView, id);
      if (tapTwiceHoldResultText == null) {
        break missingId;
      }

      id = R.id.textViewTapTwiceResult;
      CustomFontTextView tapTwiceResultText = ViewBindings.findChildViewById(rootView, id);
      if (tapTwiceResultText == null) {
        break missingId;
      }

      // titleBar is the last lookup, so reaching the return below means every required view was
      // found.
      id = R.id.titleBar;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once as rootRelativeLayout.
      // The argument order here must match the constructor's parameter list exactly.
      return new FragmentControlsBinding((RelativeLayout) rootView, arrowDownImage, backImage,
          tapTripleArrowImage, tapTwiceArrowImage, imageLeftLayout, imageRightLayout,
          pressHoldLayout, tapLayout, tapTripleLayout, tapTwiceLayout, imageLayout,
          rootRelativeLayout, tapTripleRowLayout, tapTwiceRowLayout, tapTwiceHoldRowLayout,
          settingsScrollView, pressHoldText, pressHoldHintText, pressHoldResultText,
          swipeForwardText, swipeForwardResultText, tapText, tapResultText, tapTripleText,
          tapTripleResultText, tapTwiceText, tapTwiceHintText, tapTwiceHoldText,
          tapTwiceHoldHintText, tapTwiceHoldResultText, tapTwiceResultText, titleBarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with an exception, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
