/*
 * Binds the item_layout_history_order_goods_header layout to typed fields: a LinearLayout root and
 * two TextViews. inflate creates the layout and passes the root to bind. bind looks up both ids in
 * turn and throws a NullPointerException that names the first one it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutHistoryOrderGoodsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyOrderGoodsCashier;

  @NonNull
  public final TextView historyOrderGoodsDate;

  /**
   * Reached only from bind, after both views have been found.
   */
  private ItemLayoutHistoryOrderGoodsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyOrderGoodsCashier, @NonNull TextView historyOrderGoodsDate) {
    this.rootView = rootView;
    this.historyOrderGoodsCashier = historyOrderGoodsCashier;
    this.historyOrderGoodsDate = historyOrderGoodsDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the caller adds the root to a container.
   */
  @NonNull
  public static ItemLayoutHistoryOrderGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, and the code below adds the root when asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_history_order_goods_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The cashier id is checked before the date id. If both are missing, the message names
    // history_order_goods_cashier.
    missingId: {
      id = R.id.history_order_goods_cashier;
      TextView historyOrderGoodsCashier = rootView.findViewById(id);
      if (historyOrderGoodsCashier == null) {
        break missingId;
      }

      id = R.id.history_order_goods_date;
      TextView historyOrderGoodsDate = rootView.findViewById(id);
      if (historyOrderGoodsDate == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemLayoutHistoryOrderGoodsHeaderBinding((LinearLayout) rootView,
          historyOrderGoodsCashier, historyOrderGoodsDate);
    }
    // id still holds the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
