/*
 * Binds the item_product_type_manager layout, a RelativeLayout holding three SelectImageViews and
 * three TextViews, and exposes each as a public final field. inflate creates the layout and passes
 * its root to bind; bind can also wrap a view inflated elsewhere. bind looks up the six children
 * by id in constructor-argument order and returns a binding only when all six exist. Otherwise it
 * throws with the resource name of the first id not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class ItemProductTypeManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addSubIv, editTypeIv and sortUpIv are typed as SelectImageView. The views at those ids must be
   * that class or a subclass, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final SelectImageView addSubIv;

  @NonNull
  public final SelectImageView editTypeIv;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final SelectImageView sortUpIv;

  @NonNull
  public final TextView subTypeNameTv;

  @NonNull
  public final TextView typeNameTv;

  private ItemProductTypeManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectImageView addSubIv, @NonNull SelectImageView editTypeIv,
      @NonNull TextView productCountTv, @NonNull SelectImageView sortUpIv,
      @NonNull TextView subTypeNameTv, @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.addSubIv = addSubIv;
    this.editTypeIv = editTypeIv;
    this.productCountTv = productCountTv;
    this.sortUpIv = sortUpIv;
    this.subTypeNameTv = subTypeNameTv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params but returns the layout
    // root, the view bind expects.
    View root = inflater.inflate(R.layout.item_product_type_manager, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTypeManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go addSubIv, editTypeIv, productCountTv, sortUpIv, subTypeNameTv, typeNameTv. If
    // editTypeIv and typeNameTv were both absent, the block exits after editTypeIv and only that
    // id is reported.
    missingId: {
      id = R.id.addSubIv;
      SelectImageView addSubIv = rootView.findViewById(id);
      if (addSubIv == null) {
        break missingId;
      }

      id = R.id.editTypeIv;
      SelectImageView editTypeIv = rootView.findViewById(id);
      if (editTypeIv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = rootView.findViewById(id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.sortUpIv;
      SelectImageView sortUpIv = rootView.findViewById(id);
      if (sortUpIv == null) {
        break missingId;
      }

      id = R.id.subTypeNameTv;
      TextView subTypeNameTv = rootView.findViewById(id);
      if (subTypeNameTv == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = rootView.findViewById(id);
      if (typeNameTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemProductTypeManagerBinding((RelativeLayout) rootView, addSubIv, editTypeIv,
          productCountTv, sortUpIv, subTypeNameTv, typeNameTv);
    }
    // Resolves the leftover numeric id to its package:type/entry name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
