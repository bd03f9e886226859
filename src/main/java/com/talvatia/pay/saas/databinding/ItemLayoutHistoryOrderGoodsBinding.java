/*
 * Binds the item_layout_history_order_goods layout to typed fields: a ConstraintLayout root and
 * four TextViews, read from ids in snake_case. inflate creates the layout and hands its root to
 * bind. bind finds each view in turn and throws a NullPointerException that names the first
 * missing id, so an instance never holds a null field.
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

public final class ItemLayoutHistoryOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyOrderItemGoodsName;

  @NonNull
  public final TextView historyOrderItemGoodsNum;

  @NonNull
  public final TextView historyOrderItemGoodsTotalMoney;

  @NonNull
  public final TextView historyOrderItemGoodsUnitMoney;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ItemLayoutHistoryOrderGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyOrderItemGoodsName, @NonNull TextView historyOrderItemGoodsNum,
      @NonNull TextView historyOrderItemGoodsTotalMoney,
      @NonNull TextView historyOrderItemGoodsUnitMoney) {
    this.rootView = rootView;
    this.historyOrderItemGoodsName = historyOrderItemGoodsName;
    this.historyOrderItemGoodsNum = historyOrderItemGoodsNum;
    this.historyOrderItemGoodsTotalMoney = historyOrderItemGoodsTotalMoney;
    this.historyOrderItemGoodsUnitMoney = historyOrderItemGoodsUnitMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, and the caller places the root later.
   */
  @NonNull
  public static ItemLayoutHistoryOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attachment is done below. attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_layout_history_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHistoryOrderGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups follow the field order name, num, total money, unit money. Only the first missing
    // one is reported.
    missingId: {
      // For example, if history_order_item_goods_name is absent, id already holds that value when
      // the break happens, so the message names it even if later ids are also missing.
      id = R.id.history_order_item_goods_name;
      TextView historyOrderItemGoodsName = rootView.findViewById(id);
      if (historyOrderItemGoodsName == null) {
        break missingId;
      }

      id = R.id.history_order_item_goods_num;
      TextView historyOrderItemGoodsNum = rootView.findViewById(id);
      if (historyOrderItemGoodsNum == null) {
        break missingId;
      }

      // The snake_case id history_order_item_goods_total_money maps to the field
      // historyOrderItemGoodsTotalMoney.
      id = R.id.history_order_item_goods_total_money;
      TextView historyOrderItemGoodsTotalMoney = rootView.findViewById(id);
      if (historyOrderItemGoodsTotalMoney == null) {
        break missingId;
      }

      id = R.id.history_order_item_goods_unit_money;
      TextView historyOrderItemGoodsUnitMoney = rootView.findViewById(id);
      if (historyOrderItemGoodsUnitMoney == null) {
        break missingId;
      }

      // The view given to bind must be a ConstraintLayout, or this cast throws.
      return new ItemLayoutHistoryOrderGoodsBinding((ConstraintLayout) rootView,
          historyOrderItemGoodsName, historyOrderItemGoodsNum, historyOrderItemGoodsTotalMoney,
          historyOrderItemGoodsUnitMoney);
    }
    // getResourceName turns the id that failed into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
