/*
 * Holds typed references to the twenty child views of the item_charge_account layout (TextViews,
 * nested RelativeLayouts and two plain Views) plus its RelativeLayout root. Both inflate overloads
 * inflate the layout and hand the root to bind, and bind can also be used on its own with a view
 * already inflated. bind searches the root's tree for each id in a fixed order and stops at the
 * first missing one with an exception. Every field is therefore non-null once an instance exists.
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

public final class ItemChargeAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All fields are final and set once by the private constructor, so an instance stays tied to the
   * views found when bind ran. A reinflated layout needs a new binding from inflate or bind.
   */
  @NonNull
  public final RelativeLayout bottomBtnLy;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final TextView createTimeTitleTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView handleOrderBtn;

  /**
   * line and line1 are declared as plain View, so bind checks only that a view with each id
   * exists, not its class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView operatorTv;

  @NonNull
  public final TextView orderAmtTlTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView overTimeTitleTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView printOrderBtn;

  @NonNull
  public final RelativeLayout secondRl;

  @NonNull
  public final RelativeLayout thirdRl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Only bind calls this constructor. Its parameters follow the same order as bind's lookups,
   * which is alphabetical by id name.
   */
  private ItemChargeAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBtnLy, @NonNull TextView cashierTv,
      @NonNull TextView createTimeTitleTv, @NonNull TextView createTimeTv,
      @NonNull TextView handleOrderBtn, @NonNull View line, @NonNull View line1,
      @NonNull TextView operatorTv, @NonNull TextView orderAmtTlTv, @NonNull TextView orderAmtTv,
      @NonNull TextView orderNoTv, @NonNull TextView overTimeTitleTv, @NonNull TextView payAmtTv,
      @NonNull TextView payTimeTv, @NonNull TextView payTypeTv, @NonNull TextView printOrderBtn,
      @NonNull RelativeLayout secondRl, @NonNull RelativeLayout thirdRl, @NonNull TextView timeTv,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.bottomBtnLy = bottomBtnLy;
    this.cashierTv = cashierTv;
    this.createTimeTitleTv = createTimeTitleTv;
    this.createTimeTv = createTimeTv;
    this.handleOrderBtn = handleOrderBtn;
    this.line = line;
    this.line1 = line1;
    this.operatorTv = operatorTv;
    this.orderAmtTlTv = orderAmtTlTv;
    this.orderAmtTv = orderAmtTv;
    this.orderNoTv = orderNoTv;
    this.overTimeTitleTv = overTimeTitleTv;
    this.payAmtTv = payAmtTv;
    this.payTimeTv = payTimeTv;
    this.payTypeTv = payTypeTv;
    this.printOrderBtn = printOrderBtn;
    this.secondRl = secondRl;
    this.thirdRl = thirdRl;
    this.timeTv = timeTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent resolves the root's layout params from it, and attachToRoot false makes
    // inflate return the inflated root instead of parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.item_charge_account, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block jumps straight to the throw with id still set to the lookup that
    // failed. For example, if bottomBtnLy and cashierTv are found but createTimeTitleTv is not,
    // the message names createTimeTitleTv and the remaining seventeen ids are not searched.
    missingId: {
      id = R.id.bottomBtnLy;
      // findViewById's result is cast to the local's declared type on assignment. A view with this
      // id that is not a RelativeLayout throws ClassCastException here rather than reaching the
      // missing-id path.
      RelativeLayout bottomBtnLy = rootView.findViewById(id);
      if (bottomBtnLy == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = rootView.findViewById(id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.createTimeTitleTv;
      TextView createTimeTitleTv = rootView.findViewById(id);
      if (createTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = rootView.findViewById(id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.handleOrderBtn;
      TextView handleOrderBtn = rootView.findViewById(id);
      if (handleOrderBtn == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as View, so any view class carrying this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.operatorTv;
      TextView operatorTv = rootView.findViewById(id);
      if (operatorTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTlTv;
      TextView orderAmtTlTv = rootView.findViewById(id);
      if (orderAmtTlTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.overTimeTitleTv;
      TextView overTimeTitleTv = rootView.findViewById(id);
      if (overTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = rootView.findViewById(id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = rootView.findViewById(id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.printOrderBtn;
      TextView printOrderBtn = rootView.findViewById(id);
      if (printOrderBtn == null) {
        break missingId;
      }

      id = R.id.secondRl;
      RelativeLayout secondRl = rootView.findViewById(id);
      if (secondRl == null) {
        break missingId;
      }

      id = R.id.thirdRl;
      RelativeLayout thirdRl = rootView.findViewById(id);
      if (thirdRl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemChargeAccountBinding((RelativeLayout) rootView, bottomBtnLy, cashierTv,
          createTimeTitleTv, createTimeTv, handleOrderBtn, line, line1, operatorTv, orderAmtTlTv,
          orderAmtTv, orderNoTv, overTimeTitleTv, payAmtTv, payTimeTv, payTypeTv, printOrderBtn,
          secondRl, thirdRl, timeTv, topRl);
    }
    // Converts the failed numeric id into its package-qualified resource name, ending in id/ plus
    // the id's name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also escapes from inflate. A layout edit that drops or renames any of the
    // twenty ids therefore fails on the first inflate rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
