/*
 * Provides typed access to the fragment_products_guide layout: a RelativeLayout root holding a
 * title bar, a close image, a table layout and five tip text views. The inflate overloads create
 * the hierarchy and hand its root to bind. bind resolves each of the eight children by ID, in
 * order, and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID. Fields are final and set once in the private
 * constructor, so a binding always reflects the hierarchy it was created from.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public final class FragmentProductsGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView closeImage;

  @NonNull
  public final CustomFontTextView myProductsTipsTwo;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final CustomFontTextView productListTipsEnd;

  @NonNull
  public final CustomFontTextView productTipsHowToPair;

  @NonNull
  public final CustomFontTextView productTipsOne;

  @NonNull
  public final CustomFontTextView productTipsZero;

  @NonNull
  public final RelativeLayout titleBar;

  private FragmentProductsGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView closeImage, @NonNull CustomFontTextView myProductsTipsTwo,
      @NonNull TableLayout tableLayout, @NonNull CustomFontTextView productListTipsEnd,
      @NonNull CustomFontTextView productTipsHowToPair,
      @NonNull CustomFontTextView productTipsOne, @NonNull CustomFontTextView productTipsZero,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.myProductsTipsTwo = myProductsTipsTwo;
    this.tableLayout = tableLayout;
    this.productListTipsEnd = productListTipsEnd;
    this.productTipsHowToPair = productTipsHowToPair;
    this.productTipsOne = productTipsOne;
    this.productTipsZero = productTipsZero;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned View is the layout root that bind expects;
    // attaching is done separately. parent must be non-null if attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_products_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same error path with id still set.
    // For example, if both table_layout and titleBar were absent, the break happens at
    // table_layout, the third lookup, so only table_layout is named in the exception.
    missingId: {
      // The close image is found under image_view_close_in_pl; several other fields below also
      // drop the text_view_ prefix of their IDs.
      id = R.id.image_view_close_in_pl;
      AppImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.my_products_tips_two;
      CustomFontTextView myProductsTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (myProductsTipsTwo == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.text_view_product_list_tips_end;
      CustomFontTextView productListTipsEnd = ViewBindings.findChildViewById(rootView, id);
      if (productListTipsEnd == null) {
        break missingId;
      }

      id = R.id.text_view_product_tips_how_to_pair;
      CustomFontTextView productTipsHowToPair = ViewBindings.findChildViewById(rootView, id);
      if (productTipsHowToPair == null) {
        break missingId;
      }

      id = R.id.text_view_product_tips_one;
      CustomFontTextView productTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (productTipsOne == null) {
        break missingId;
      }

      id = R.id.text_view_product_tips_zero;
      CustomFontTextView productTipsZero = ViewBindings.findChildViewById(rootView, id);
      if (productTipsZero == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all eight lookups succeed; a root of another
      // type would fail here with ClassCastException.
      return new FragmentProductsGuideBinding((RelativeLayout) rootView, closeImage,
          myProductsTipsTwo, tableLayout, productListTipsEnd, productTipsHowToPair, productTipsOne,
          productTipsZero, titleBar);
    }
    // Only reached via a break, so id holds the missing view and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
