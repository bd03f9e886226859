/*
 * Gives typed access to the item_pay_type_manager layout, a CardView holding two TextViews and one
 * ImageView. Both inflate overloads end in the three-argument form, which inflates the layout and
 * passes its root to bind. bind looks up each child by id and returns an instance holding all
 * three. If any child is absent, it throws instead. The root must be a CardView, because bind
 * casts it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemPayTypeManagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView disableTv;

  @NonNull
  public final ImageView payTypeIv;

  @NonNull
  public final TextView payTypeNameTv;

  private ItemPayTypeManagerBinding(@NonNull CardView rootView, @NonNull TextView disableTv,
      @NonNull ImageView payTypeIv, @NonNull TextView payTypeNameTv) {
    this.rootView = rootView;
    this.disableTv = disableTv;
    this.payTypeIv = payTypeIv;
    this.payTypeNameTv = payTypeNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params from that
    // container. It also makes inflate return the inflated root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.item_pay_type_manager, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.disableTv;
      TextView disableTv = rootView.findViewById(id);
      if (disableTv == null) {
        break missingId;
      }

      id = R.id.payTypeIv;
      ImageView payTypeIv = rootView.findViewById(id);
      if (payTypeIv == null) {
        break missingId;
      }

      id = R.id.payTypeNameTv;
      TextView payTypeNameTv = rootView.findViewById(id);
      if (payTypeNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView. That happens
      // before any missing-view message can be built.
      return new ItemPayTypeManagerBinding((CardView) rootView, disableTv, payTypeIv,
          payTypeNameTv);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
