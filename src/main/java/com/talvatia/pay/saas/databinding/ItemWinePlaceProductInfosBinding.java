/*
 * Binds the item_wine_place_product_infos layout, whose root is a RelativeLayout, to six typed
 * text views for a product's name, unit and counts. Both inflate overloads end in bind. bind
 * searches each child in a fixed order, and only when all are present does it call the private
 * constructor. Every public field is therefore non-null.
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

public final class ItemWinePlaceProductInfosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alreadyGetNumTv;

  @NonNull
  public final TextView canGetNumTv;

  @NonNull
  public final TextView numTitleTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Private, so only bind can create an instance, and it does so only after all six lookups have
   * succeeded.
   */
  private ItemWinePlaceProductInfosBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadyGetNumTv, @NonNull TextView canGetNumTv,
      @NonNull TextView numTitleTv, @NonNull TextView numTv, @NonNull TextView productNameTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.alreadyGetNumTv = alreadyGetNumTv;
    this.canGetNumTv = canGetNumTv;
    this.numTitleTv = numTitleTv;
    this.numTv = numTv;
    this.productNameTv = productNameTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinePlaceProductInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinePlaceProductInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind then casts to
    // RelativeLayout. Attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.item_wine_place_product_infos, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinePlaceProductInfosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id just before its lookup, so the first null result breaks out with id
    // naming that view. For example, if only numTv is absent, the three views before it are found
    // and id ends as R.id.numTv.
    missingId: {
      id = R.id.alreadyGetNumTv;
      TextView alreadyGetNumTv = rootView.findViewById(id);
      if (alreadyGetNumTv == null) {
        break missingId;
      }

      id = R.id.canGetNumTv;
      TextView canGetNumTv = rootView.findViewById(id);
      if (canGetNumTv == null) {
        break missingId;
      }

      id = R.id.numTitleTv;
      TextView numTitleTv = rootView.findViewById(id);
      if (numTitleTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even when all
      // children exist.
      return new ItemWinePlaceProductInfosBinding((RelativeLayout) rootView, alreadyGetNumTv,
          canGetNumTv, numTitleTv, numTv, productNameTv, unitTv);
    }
    // The resource name, not the integer ID, identifies the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
