/*
 * Binds the item_layout_product_spec layout, whose ConstraintLayout root holds two TextViews, a
 * FlexboxLayout and a ProductSpecView. Inflating creates the layout and passes its root to bind.
 * bind looks up the four children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so every field of a returned instance is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductSpecView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemLayoutProductSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final FlexboxLayout selectItemsFlexLayout;

  /**
   * Typed as the project's own view class, so the view with this id in the layout must be a
   * ProductSpecView.
   */
  @NonNull
  public final ProductSpecView specItemGroup;

  @NonNull
  public final TextView specNameTv;

  private ItemLayoutProductSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTv, @NonNull FlexboxLayout selectItemsFlexLayout,
      @NonNull ProductSpecView specItemGroup, @NonNull TextView specNameTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.selectItemsFlexLayout = selectItemsFlexLayout;
    this.specItemGroup = specItemGroup;
    this.specNameTv = specNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; attaching happens through
   * addView when attachToParent is true, and bind then runs on the attached root.
   */
  @NonNull
  public static ItemLayoutProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductSpecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup breaks out with id still holding the id that was not found; success returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      // FlexboxLayout is the class from the Google flexbox library, so the view in the layout must
      // be that type for the assignment to succeed.
      id = R.id.selectItemsFlexLayout;
      FlexboxLayout selectItemsFlexLayout = rootView.findViewById(id);
      if (selectItemsFlexLayout == null) {
        break missingId;
      }

      id = R.id.specItemGroup;
      ProductSpecView specItemGroup = rootView.findViewById(id);
      if (specItemGroup == null) {
        break missingId;
      }

      id = R.id.specNameTv;
      TextView specNameTv = rootView.findViewById(id);
      if (specNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, even when all four
      // ids were found.
      return new ItemLayoutProductSpecBinding((ConstraintLayout) rootView, errorTv,
          selectItemsFlexLayout, specItemGroup, specNameTv);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
