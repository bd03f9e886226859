/*
 * Binds the views of the item_ai_get_dish resource to six typed fields on a RelativeLayout root,
 * including one SelectImageView. A caller either inflates through inflate, which always ends in
 * bind, or calls bind on an existing root. bind checks each child in order and throws on the first
 * one missing. Unlike the include bindings, the inflate methods here carry no MainThread
 * annotation.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class ItemAiGetDishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectImageView deleteIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final EditText productNameEt;

  @NonNull
  public final LinearLayout topLy;

  @NonNull
  public final TextView unitEt;

  private ItemAiGetDishBinding(@NonNull RelativeLayout rootView, @NonNull SelectImageView deleteIv,
      @NonNull TextView hintTv, @NonNull EditText priceEt, @NonNull EditText productNameEt,
      @NonNull LinearLayout topLy, @NonNull TextView unitEt) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.hintTv = hintTv;
    this.priceEt = priceEt;
    this.productNameEt = productNameEt;
    this.topLy = topLy;
    this.unitEt = unitEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGetDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGetDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's root, and the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.item_ai_get_dish, parent, false);
    // If attachToParent is true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGetDishBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteIv;
      // The generic result is cast to SelectImageView on assignment, so a view with this id of
      // another type throws ClassCastException rather than breaking out.
      SelectImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.productNameEt;
      EditText productNameEt = rootView.findViewById(id);
      if (productNameEt == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.unitEt;
      // unitEt is typed as a TextView, not an EditText, so only TextView methods are available on
      // it through this binding.
      TextView unitEt = rootView.findViewById(id);
      if (unitEt == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root cast fails if the root is not a
      // RelativeLayout.
      return new ItemAiGetDishBinding((RelativeLayout) rootView, deleteIv, hintTv, priceEt,
          productNameEt, topLy, unitEt);
    }
    // Runs only after a break. Example: if hintTv is missing, the message names R.id.hintTv and
    // the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
