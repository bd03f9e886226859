/*
 * Binds the item_layout_history_order layout to typed fields: a ConstraintLayout root and five
 * TextViews. inflate inflates the layout and passes the root to bind, which can also be used on an
 * existing view. bind resolves each child by id in a fixed order and throws a NullPointerException
 * that names the first id it cannot find.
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

public final class ItemLayoutHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView historyOrderItemTvData;

  @NonNull
  public final TextView historyOrderItemTvId;

  @NonNull
  public final TextView historyOrderItemTvMoney;

  @NonNull
  public final TextView orderStatus;

  /**
   * Private and called only from bind, after all five views have been checked for null.
   */
  private ItemLayoutHistoryOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelTv, @NonNull TextView historyOrderItemTvData,
      @NonNull TextView historyOrderItemTvId, @NonNull TextView historyOrderItemTvMoney,
      @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.channelTv = channelTv;
    this.historyOrderItemTvData = historyOrderItemTvData;
    this.historyOrderItemTvId = historyOrderItemTvId;
    this.historyOrderItemTvMoney = historyOrderItemTvMoney;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root to a container
   * later.
   */
  @NonNull
  public static ItemLayoutHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attachment happens
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHistoryOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each null result breaks to the error path after the block. The return inside is reached only
    // when every lookup succeeded.
    missingId: {
      id = R.id.channelTv;
      TextView channelTv = rootView.findViewById(id);
      if (channelTv == null) {
        break missingId;
      }

      // Layout ids in snake_case map to camelCase fields. For example, history_order_item_tv_data
      // is stored in historyOrderItemTvData.
      id = R.id.history_order_item_tv_data;
      TextView historyOrderItemTvData = rootView.findViewById(id);
      if (historyOrderItemTvData == null) {
        break missingId;
      }

      id = R.id.history_order_item_tv_id;
      TextView historyOrderItemTvId = rootView.findViewById(id);
      if (historyOrderItemTvId == null) {
        break missingId;
      }

      id = R.id.history_order_item_tv_money;
      TextView historyOrderItemTvMoney = rootView.findViewById(id);
      if (historyOrderItemTvMoney == null) {
        break missingId;
      }

      // This id, orderStatus, is checked last. If both it and channelTv are absent, the message
      // names channelTv.
      id = R.id.orderStatus;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      // The given view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLayoutHistoryOrderBinding((ConstraintLayout) rootView, channelTv,
          historyOrderItemTvData, historyOrderItemTvId, historyOrderItemTvMoney, orderStatus);
    }
    // id holds the failed lookup, so getResourceName yields a name of the form package:id/entry
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
