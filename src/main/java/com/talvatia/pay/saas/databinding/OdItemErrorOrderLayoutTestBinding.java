/*
 * Gives typed, non-null references to the views with ids in the od_item_error_order_layout_test
 * layout, whose root view must be a LinearLayout. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass a view that is already inflated
 * straight to bind. bind looks up each view by id in a fixed order and passes them to the private
 * constructor only if all sixty-three are found. The constructor stores them in public final
 * fields. If any lookup returns null, no instance is made and a NullPointerException names the
 * first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * Implementing ViewBinding lets generic code get the inflated root through getRoot without knowing
 * any of the fields below.
 */
public final class OdItemErrorOrderLayoutTestBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. It is the same
   * view object that was passed to bind, stored after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned exactly once, in the constructor, from a lookup that bind
   * has already checked for null. Callers can use them without null checks for the life of this
   * instance, and the references never change after construction.
   */
  @NonNull
  public final Button actionBuyTv;

  /**
   * Held as a Button although its name ends in Tv. Code that reads it, or any field named this
   * way, must use the declared type, not the one the suffix suggests.
   */
  @NonNull
  public final Button actionOrderTv;

  @NonNull
  public final Button actionPayTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final Button antiCheckoutTv;

  @NonNull
  public final LinearLayout bottomBtnLy;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView callMealCodeIv;

  @NonNull
  public final Button cancelAgreeTv;

  @NonNull
  public final Button cancelExpressTv;

  @NonNull
  public final Button cancelOrderTv;

  @NonNull
  public final Button cancelRejectTv;

  @NonNull
  public final TextView cellAmtTv;

  @NonNull
  public final LinearLayout cellContentLayout;

  @NonNull
  public final ImageButton cellPhoneBtn;

  /**
   * The declared type is ListViewForScrollView, so the view with this id in the layout must be
   * that class or a subclass of it. Otherwise the lookup in bind fails with a class cast instead
   * of reaching the missing-id path.
   */
  @NonNull
  public final ListViewForScrollView cellStatusListView;

  @NonNull
  public final TextView cellStatusTv;

  @NonNull
  public final LinearLayout cellUserLayout;

  @NonNull
  public final TextView cellUserTv;

  @NonNull
  public final Button changleRealAmtBtn;

  @NonNull
  public final ImageView channelIv;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final FrameLayout errorOrderFy;

  @NonNull
  public final Button errorOrderRefundTv;

  @NonNull
  public final TextView errorOrderTitleTv;

  @NonNull
  public final Button finishOrderTv;

  @NonNull
  public final TextView finishTimeTv;

  @NonNull
  public final TextView guestsCountTv;

  @NonNull
  public final Button handleDishBtn;

  @NonNull
  public final TextView inTagTv;

  @NonNull
  public final ImageView invoiceStateIv;

  @NonNull
  public final TextView newTimeTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView orderIndexTagTv;

  @NonNull
  public final Button orderInvoiceTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final Button orderRefundTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final RelativeLayout orderTimeLayout;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final LinearLayout payInfoLayout;

  @NonNull
  public final RelativeLayout payListLy;

  @NonNull
  public final ListViewForScrollView payListView;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final TextView printBackTv;

  @NonNull
  public final TextView printLabelTv;

  @NonNull
  public final LinearLayout printLayout;

  @NonNull
  public final TextView printOrderTv;

  @NonNull
  public final ListViewForScrollView productListView;

  /**
   * Typed as ImageView despite the Btn suffix, so any ImageView subclass in the layout, including
   * ImageButton, satisfies the lookup.
   */
  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final Button showCellStatusBtn;

  @NonNull
  public final Button showPayListBtn;

  @NonNull
  public final Button showProductsBtn;

  @NonNull
  public final TextView sortNoTv;

  @NonNull
  public final TextView termNameTv;

  @NonNull
  public final ImageButton userAddressBtn;

  @NonNull
  public final FrameLayout userMemoFy;

  @NonNull
  public final TextView userMemoTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageButton userPhoneBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Parameter
   * order matches both the field order and the argument order in bind's return statement. Adding
   * or removing a view means editing the field, this signature, the assignment and the bind lookup
   * together.
   */
  private OdItemErrorOrderLayoutTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionBuyTv, @NonNull Button actionOrderTv, @NonNull Button actionPayTv,
      @NonNull TextView addressTv, @NonNull Button antiCheckoutTv,
      @NonNull LinearLayout bottomBtnLy, @NonNull LinearLayout btnLayout,
      @NonNull ImageView callMealCodeIv, @NonNull Button cancelAgreeTv,
      @NonNull Button cancelExpressTv, @NonNull Button cancelOrderTv,
      @NonNull Button cancelRejectTv, @NonNull TextView cellAmtTv,
      @NonNull LinearLayout cellContentLayout, @NonNull ImageButton cellPhoneBtn,
      @NonNull ListViewForScrollView cellStatusListView, @NonNull TextView cellStatusTv,
      @NonNull LinearLayout cellUserLayout, @NonNull TextView cellUserTv,
      @NonNull Button changleRealAmtBtn, @NonNull ImageView channelIv,
      @NonNull TextView countProductTv, @NonNull TextView createTimeTv,
      @NonNull LinearLayout customerLayout, @NonNull FrameLayout errorOrderFy,
      @NonNull Button errorOrderRefundTv, @NonNull TextView errorOrderTitleTv,
      @NonNull Button finishOrderTv, @NonNull TextView finishTimeTv,
      @NonNull TextView guestsCountTv, @NonNull Button handleDishBtn, @NonNull TextView inTagTv,
      @NonNull ImageView invoiceStateIv, @NonNull TextView newTimeTv, @NonNull TextView orderAmtTv,
      @NonNull TextView orderErrorTv, @NonNull TextView orderIndexTagTv,
      @NonNull Button orderInvoiceTv, @NonNull TextView orderNoTv, @NonNull Button orderRefundTv,
      @NonNull TextView orderStatusTv, @NonNull RelativeLayout orderTimeLayout,
      @NonNull TextView orderTypeTv, @NonNull LinearLayout payInfoLayout,
      @NonNull RelativeLayout payListLy, @NonNull ListViewForScrollView payListView,
      @NonNull TextView payStatusTv, @NonNull TextView printBackTv, @NonNull TextView printLabelTv,
      @NonNull LinearLayout printLayout, @NonNull TextView printOrderTv,
      @NonNull ListViewForScrollView productListView, @NonNull ImageView refreshBtn,
      @NonNull Button showCellStatusBtn, @NonNull Button showPayListBtn,
      @NonNull Button showProductsBtn, @NonNull TextView sortNoTv, @NonNull TextView termNameTv,
      @NonNull ImageButton userAddressBtn, @NonNull FrameLayout userMemoFy,
      @NonNull TextView userMemoTv, @NonNull TextView userNameTv,
      @NonNull ImageButton userPhoneBtn) {
    // Plain assignments with no checks of their own. The non-null promise of the annotations rests
    // entirely on the checks in bind.
    this.rootView = rootView;
    this.actionBuyTv = actionBuyTv;
    this.actionOrderTv = actionOrderTv;
    this.actionPayTv = actionPayTv;
    this.addressTv = addressTv;
    this.antiCheckoutTv = antiCheckoutTv;
    this.bottomBtnLy = bottomBtnLy;
    this.btnLayout = btnLayout;
    this.callMealCodeIv = callMealCodeIv;
    this.cancelAgreeTv = cancelAgreeTv;
    this.cancelExpressTv = cancelExpressTv;
    this.cancelOrderTv = cancelOrderTv;
    this.cancelRejectTv = cancelRejectTv;
    this.cellAmtTv = cellAmtTv;
    this.cellContentLayout = cellContentLayout;
    this.cellPhoneBtn = cellPhoneBtn;
    this.cellStatusListView = cellStatusListView;
    this.cellStatusTv = cellStatusTv;
    this.cellUserLayout = cellUserLayout;
    this.cellUserTv = cellUserTv;
    this.changleRealAmtBtn = changleRealAmtBtn;
    this.channelIv = channelIv;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.customerLayout = customerLayout;
    this.errorOrderFy = errorOrderFy;
    this.errorOrderRefundTv = errorOrderRefundTv;
    this.errorOrderTitleTv = errorOrderTitleTv;
    this.finishOrderTv = finishOrderTv;
    this.finishTimeTv = finishTimeTv;
    this.guestsCountTv = guestsCountTv;
    this.handleDishBtn = handleDishBtn;
    this.inTagTv = inTagTv;
    this.invoiceStateIv = invoiceStateIv;
    this.newTimeTv = newTimeTv;
    this.orderAmtTv = orderAmtTv;
    this.orderErrorTv = orderErrorTv;
    this.orderIndexTagTv = orderIndexTagTv;
    this.orderInvoiceTv = orderInvoiceTv;
    this.orderNoTv = orderNoTv;
    this.orderRefundTv = orderRefundTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTimeLayout = orderTimeLayout;
    this.orderTypeTv = orderTypeTv;
    this.payInfoLayout = payInfoLayout;
    this.payListLy = payListLy;
    this.payListView = payListView;
    this.payStatusTv = payStatusTv;
    this.printBackTv = printBackTv;
    this.printLabelTv = printLabelTv;
    this.printLayout = printLayout;
    this.printOrderTv = printOrderTv;
    this.productListView = productListView;
    this.refreshBtn = refreshBtn;
    this.showCellStatusBtn = showCellStatusBtn;
    this.showPayListBtn = showPayListBtn;
    this.showProductsBtn = showProductsBtn;
    this.sortNoTv = sortNoTv;
    this.termNameTv = termNameTv;
    this.userAddressBtn = userAddressBtn;
    this.userMemoFy = userMemoFy;
    this.userMemoTv = userMemoTv;
    this.userNameTv = userNameTv;
    this.userPhoneBtn = userPhoneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, not a copy. When inflate ran with attachToParent true, this view is
    // already a child of that parent and must not be added again.
    return rootView;
  }

  @NonNull
  public static OdItemErrorOrderLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. LayoutInflater then ignores the root
    // element's layout_ attributes because there is no parent to build layout params against, so
    // the caller sets params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemErrorOrderLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. With true, LayoutInflater returns the
    // parent rather than the inflated root, and bind would then search the wrong view and cast the
    // parent to LinearLayout. Passing the parent here still lets the root's layout params be built
    // against it.
    View root = inflater.inflate(R.layout.od_item_error_order_layout_test, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so if bind then throws, the view stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the lookups, because findViewById in bind searches only from
    // the inflated root downward.
    return bind(root);
  }

  @NonNull
  public static OdItemErrorOrderLayoutTestBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each check sets it just before its lookup, so after
    // a break it still names the first view that was not found.
    int id;
    // A labeled block: any failed lookup breaks out to the error path after it, skipping the
    // return. Only a pass that gets through every check reaches the constructor.
    missingId: {
      id = R.id.actionBuyTv;
      // findViewById searches rootView and all its descendants. If two descendants share an id,
      // the first one found is used. A view that has the id but is not a Button makes this
      // assignment throw ClassCastException rather than break.
      Button actionBuyTv = rootView.findViewById(id);
      if (actionBuyTv == null) {
        break missingId;
      }

      // Checks run in this fixed order. If actionOrderTv and some later view are both missing, id
      // is left at R.id.actionOrderTv and only that name appears in the exception.
      id = R.id.actionOrderTv;
      Button actionOrderTv = rootView.findViewById(id);
      if (actionOrderTv == null) {
        break missingId;
      }

      id = R.id.actionPayTv;
      Button actionPayTv = rootView.findViewById(id);
      if (actionPayTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.antiCheckoutTv;
      Button antiCheckoutTv = rootView.findViewById(id);
      if (antiCheckoutTv == null) {
        break missingId;
      }

      // Container views are required too. A layout that removes this wrapper but keeps its
      // children still fails here, before any of the later lookups run.
      id = R.id.bottomBtnLy;
      LinearLayout bottomBtnLy = rootView.findViewById(id);
      if (bottomBtnLy == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.callMealCodeIv;
      ImageView callMealCodeIv = rootView.findViewById(id);
      if (callMealCodeIv == null) {
        break missingId;
      }

      id = R.id.cancelAgreeTv;
      Button cancelAgreeTv = rootView.findViewById(id);
      if (cancelAgreeTv == null) {
        break missingId;
      }

      id = R.id.cancelExpressTv;
      Button cancelExpressTv = rootView.findViewById(id);
      if (cancelExpressTv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      Button cancelOrderTv = rootView.findViewById(id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.cancelRejectTv;
      Button cancelRejectTv = rootView.findViewById(id);
      if (cancelRejectTv == null) {
        break missingId;
      }

      id = R.id.cellAmtTv;
      TextView cellAmtTv = rootView.findViewById(id);
      if (cellAmtTv == null) {
        break missingId;
      }

      id = R.id.cellContentLayout;
      LinearLayout cellContentLayout = rootView.findViewById(id);
      if (cellContentLayout == null) {
        break missingId;
      }

      id = R.id.cellPhoneBtn;
      ImageButton cellPhoneBtn = rootView.findViewById(id);
      if (cellPhoneBtn == null) {
        break missingId;
      }

      id = R.id.cellStatusListView;
      // The project list type is only located and null-checked here. Nothing in this class sets an
      // adapter, items or listeners on it.
      ListViewForScrollView cellStatusListView = rootView.findViewById(id);
      if (cellStatusListView == null) {
        break missingId;
      }

      id = R.id.cellStatusTv;
      TextView cellStatusTv = rootView.findViewById(id);
      if (cellStatusTv == null) {
        break missingId;
      }

      id = R.id.cellUserLayout;
      LinearLayout cellUserLayout = rootView.findViewById(id);
      if (cellUserLayout == null) {
        break missingId;
      }

      id = R.id.cellUserTv;
      TextView cellUserTv = rootView.findViewById(id);
      if (cellUserTv == null) {
        break missingId;
      }

      id = R.id.changleRealAmtBtn;
      Button changleRealAmtBtn = rootView.findViewById(id);
      if (changleRealAmtBtn == null) {
        break missingId;
      }

      id = R.id.channelIv;
      ImageView channelIv = rootView.findViewById(id);
      if (channelIv == null) {
        break missingId;
      }

      id = R.id.countProductTv;
      TextView countProductTv = rootView.findViewById(id);
      if (countProductTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = rootView.findViewById(id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      LinearLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      // FrameLayout and RelativeLayout lookups follow the same rule as the others. The layout's
      // view class must match the declared type or extend it.
      id = R.id.errorOrderFy;
      FrameLayout errorOrderFy = rootView.findViewById(id);
      if (errorOrderFy == null) {
        break missingId;
      }

      id = R.id.errorOrderRefundTv;
      Button errorOrderRefundTv = rootView.findViewById(id);
      if (errorOrderRefundTv == null) {
        break missingId;
      }

      id = R.id.errorOrderTitleTv;
      TextView errorOrderTitleTv = rootView.findViewById(id);
      if (errorOrderTitleTv == null) {
        break missingId;
      }

      id = R.id.finishOrderTv;
      Button finishOrderTv = rootView.findViewById(id);
      if (finishOrderTv == null) {
        break missingId;
      }

      id = R.id.finishTimeTv;
      TextView finishTimeTv = rootView.findViewById(id);
      if (finishTimeTv == null) {
        break missingId;
      }

      id = R.id.guestsCountTv;
      TextView guestsCountTv = rootView.findViewById(id);
      if (guestsCountTv == null) {
        break missingId;
      }

      id = R.id.handleDishBtn;
      Button handleDishBtn = rootView.findViewById(id);
      if (handleDishBtn == null) {
        break missingId;
      }

      id = R.id.inTagTv;
      TextView inTagTv = rootView.findViewById(id);
      if (inTagTv == null) {
        break missingId;
      }

      id = R.id.invoiceStateIv;
      ImageView invoiceStateIv = rootView.findViewById(id);
      if (invoiceStateIv == null) {
        break missingId;
      }

      id = R.id.newTimeTv;
      TextView newTimeTv = rootView.findViewById(id);
      if (newTimeTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderErrorTv;
      TextView orderErrorTv = rootView.findViewById(id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.orderIndexTagTv;
      TextView orderIndexTagTv = rootView.findViewById(id);
      if (orderIndexTagTv == null) {
        break missingId;
      }

      id = R.id.orderInvoiceTv;
      Button orderInvoiceTv = rootView.findViewById(id);
      if (orderInvoiceTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderRefundTv;
      Button orderRefundTv = rootView.findViewById(id);
      if (orderRefundTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTimeLayout;
      RelativeLayout orderTimeLayout = rootView.findViewById(id);
      if (orderTimeLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = rootView.findViewById(id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.payInfoLayout;
      LinearLayout payInfoLayout = rootView.findViewById(id);
      if (payInfoLayout == null) {
        break missingId;
      }

      id = R.id.payListLy;
      RelativeLayout payListLy = rootView.findViewById(id);
      if (payListLy == null) {
        break missingId;
      }

      id = R.id.payListView;
      ListViewForScrollView payListView = rootView.findViewById(id);
      if (payListView == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = rootView.findViewById(id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.printBackTv;
      TextView printBackTv = rootView.findViewById(id);
      if (printBackTv == null) {
        break missingId;
      }

      id = R.id.printLabelTv;
      TextView printLabelTv = rootView.findViewById(id);
      if (printLabelTv == null) {
        break missingId;
      }

      id = R.id.printLayout;
      LinearLayout printLayout = rootView.findViewById(id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.printOrderTv;
      TextView printOrderTv = rootView.findViewById(id);
      if (printOrderTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListViewForScrollView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      // Because the variable is an ImageView, an ImageButton with this id also passes, since
      // ImageButton extends ImageView.
      id = R.id.refreshBtn;
      ImageView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.showCellStatusBtn;
      Button showCellStatusBtn = rootView.findViewById(id);
      if (showCellStatusBtn == null) {
        break missingId;
      }

      id = R.id.showPayListBtn;
      Button showPayListBtn = rootView.findViewById(id);
      if (showPayListBtn == null) {
        break missingId;
      }

      id = R.id.showProductsBtn;
      Button showProductsBtn = rootView.findViewById(id);
      if (showProductsBtn == null) {
        break missingId;
      }

      id = R.id.sortNoTv;
      TextView sortNoTv = rootView.findViewById(id);
      if (sortNoTv == null) {
        break missingId;
      }

      id = R.id.termNameTv;
      TextView termNameTv = rootView.findViewById(id);
      if (termNameTv == null) {
        break missingId;
      }

      id = R.id.userAddressBtn;
      ImageButton userAddressBtn = rootView.findViewById(id);
      if (userAddressBtn == null) {
        break missingId;
      }

      id = R.id.userMemoFy;
      FrameLayout userMemoFy = rootView.findViewById(id);
      if (userMemoFy == null) {
        break missingId;
      }

      id = R.id.userMemoTv;
      TextView userMemoTv = rootView.findViewById(id);
      if (userMemoTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // Last check in the chain. Getting past it means all sixty-three ids resolved to views of
      // compatible types.
      id = R.id.userPhoneBtn;
      ImageButton userPhoneBtn = rootView.findViewById(id);
      if (userPhoneBtn == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout itself. A different root
      // that contains every id still passes all the lookups and then throws ClassCastException
      // here.
      return new OdItemErrorOrderLayoutTestBinding((LinearLayout) rootView, actionBuyTv,
          actionOrderTv, actionPayTv, addressTv, antiCheckoutTv, bottomBtnLy, btnLayout,
          callMealCodeIv, cancelAgreeTv, cancelExpressTv, cancelOrderTv, cancelRejectTv, cellAmtTv,
          cellContentLayout, cellPhoneBtn, cellStatusListView, cellStatusTv, cellUserLayout,
          cellUserTv, changleRealAmtBtn, channelIv, countProductTv, createTimeTv, customerLayout,
          errorOrderFy, errorOrderRefundTv, errorOrderTitleTv, finishOrderTv, finishTimeTv,
          guestsCountTv, handleDishBtn, inTagTv, invoiceStateIv, newTimeTv, orderAmtTv,
          orderErrorTv, orderIndexTagTv, orderInvoiceTv, orderNoTv, orderRefundTv, orderStatusTv,
          orderTimeLayout, orderTypeTv, payInfoLayout, payListLy, payListView, payStatusTv,
          printBackTv, printLabelTv, printLayout, printOrderTv, productListView, refreshBtn,
          showCellStatusBtn, showPayListBtn, showProductsBtn, sortNoTv, termNameTv, userAddressBtn,
          userMemoFy, userMemoTv, userNameTv, userPhoneBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing actionOrderTv shows up with id/actionOrderTv at the
    // end of the message. The local variable can share the label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no partly filled binding can exist. The caller gets
    // this exception, with the first missing id in its message, and must handle or propagate it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
