/*
 * Binds the views of the order-detail activity layout to typed fields, so callers can reach each
 * one without repeated lookups. A binding comes from inflate, which inflates
 * R.layout.activity_order_detail and can add it to a parent, or from bind on a tree that is
 * already inflated. Both paths end in bind. bind looks up forty-two required views by ID in a
 * fixed order and calls the private constructor only after all of them are found, so a returned
 * binding has no null view fields. If any lookup fails, no binding is built, and the exception
 * names the first missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.SmallOrderInfoView;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the view tree
 * it was built from; a new inflation needs a new binding.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, kept private and exposed through getRoot. bind casts the
   * given root to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBuyTv;

  @NonNull
  public final TextView actionOrderTv;

  @NonNull
  public final TextView actionPayTv;

  @NonNull
  public final TextView antiCheckoutTv;

  @NonNull
  public final TextView anticipatedRevenueAmtTv;

  @NonNull
  public final CardView bottomLy;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final TextView cancelAgreeTv;

  @NonNull
  public final TextView cancelExpressTv;

  @NonNull
  public final TextView cancelOrderTv;

  @NonNull
  public final TextView cancelRejectTv;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView completeTimeTitleTv;

  @NonNull
  public final TextView completeTimeTv;

  @NonNull
  public final TextView confirmOrderTv;

  @NonNull
  public final TextView createTimeTitleTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView finishOrderTv;

  /**
   * This view is looked up under R.id.include_title_bar_layout, and the field name is the
   * camel-case form of that snake-case ID. midView, orderMealCodeTv, orderStatues and topView
   * follow the same pattern.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * Declared as a plain View, so callers get no subtype methods through it; the same holds for
   * topView.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView memberPoinTv;

  @NonNull
  public final RelativeLayout midView;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView orderInvoiceTv;

  @NonNull
  public final TextView orderMealCodeTv;

  @NonNull
  public final TextView orderNoTitleTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderRefundTv;

  @NonNull
  public final TextView orderStatues;

  @NonNull
  public final LinearLayout payAmtRl;

  @NonNull
  public final TextView printBackTv;

  @NonNull
  public final TextView printOrderTv;

  /**
   * Typed as the app's ListViewForScrollView rather than a framework list. The layout must declare
   * that exact class under this ID, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView productListView;

  @NonNull
  public final TextView realAmtTitleTv;

  @NonNull
  public final TextView realAmtTv;

  @NonNull
  public final TextView refundTimeTitleTv;

  @NonNull
  public final TextView refundTimeTv;

  @NonNull
  public final FrameLayout swFl;

  @NonNull
  public final SmallOrderInfoView testSm;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView udpateTimeTitleTv;

  @NonNull
  public final TextView updateTimeTv;

  /**
   * The constructor is private so that bind is the only way to build an instance, which means
   * every argument has already passed the null checks there.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBuyTv, @NonNull TextView actionOrderTv, @NonNull TextView actionPayTv,
      @NonNull TextView antiCheckoutTv, @NonNull TextView anticipatedRevenueAmtTv,
      @NonNull CardView bottomLy, @NonNull LinearLayout btnLl, @NonNull TextView cancelAgreeTv,
      @NonNull TextView cancelExpressTv, @NonNull TextView cancelOrderTv,
      @NonNull TextView cancelRejectTv, @NonNull TextView channelTv,
      @NonNull TextView completeTimeTitleTv, @NonNull TextView completeTimeTv,
      @NonNull TextView confirmOrderTv, @NonNull TextView createTimeTitleTv,
      @NonNull TextView createTimeTv, @NonNull TextView finishOrderTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull View lineView,
      @NonNull TextView memberPoinTv, @NonNull RelativeLayout midView,
      @NonNull TextView orderErrorTv, @NonNull TextView orderInvoiceTv,
      @NonNull TextView orderMealCodeTv, @NonNull TextView orderNoTitleTv,
      @NonNull TextView orderNoTv, @NonNull TextView orderRefundTv, @NonNull TextView orderStatues,
      @NonNull LinearLayout payAmtRl, @NonNull TextView printBackTv, @NonNull TextView printOrderTv,
      @NonNull ListViewForScrollView productListView, @NonNull TextView realAmtTitleTv,
      @NonNull TextView realAmtTv, @NonNull TextView refundTimeTitleTv,
      @NonNull TextView refundTimeTv, @NonNull FrameLayout swFl, @NonNull SmallOrderInfoView testSm,
      @NonNull View topView, @NonNull TextView udpateTimeTitleTv,
      @NonNull TextView updateTimeTv) {
    // Each parameter goes to the field of the same name. Many parameters share the TextView type,
    // so swapping two arguments at the call in bind would still compile and would silently bind
    // the wrong views.
    this.rootView = rootView;
    this.actionBuyTv = actionBuyTv;
    this.actionOrderTv = actionOrderTv;
    this.actionPayTv = actionPayTv;
    this.antiCheckoutTv = antiCheckoutTv;
    this.anticipatedRevenueAmtTv = anticipatedRevenueAmtTv;
    this.bottomLy = bottomLy;
    this.btnLl = btnLl;
    this.cancelAgreeTv = cancelAgreeTv;
    this.cancelExpressTv = cancelExpressTv;
    this.cancelOrderTv = cancelOrderTv;
    this.cancelRejectTv = cancelRejectTv;
    this.channelTv = channelTv;
    this.completeTimeTitleTv = completeTimeTitleTv;
    this.completeTimeTv = completeTimeTv;
    this.confirmOrderTv = confirmOrderTv;
    this.createTimeTitleTv = createTimeTitleTv;
    this.createTimeTv = createTimeTv;
    this.finishOrderTv = finishOrderTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.lineView = lineView;
    this.memberPoinTv = memberPoinTv;
    this.midView = midView;
    this.orderErrorTv = orderErrorTv;
    this.orderInvoiceTv = orderInvoiceTv;
    this.orderMealCodeTv = orderMealCodeTv;
    this.orderNoTitleTv = orderNoTitleTv;
    this.orderNoTv = orderNoTv;
    this.orderRefundTv = orderRefundTv;
    this.orderStatues = orderStatues;
    this.payAmtRl = payAmtRl;
    this.printBackTv = printBackTv;
    this.printOrderTv = printOrderTv;
    this.productListView = productListView;
    this.realAmtTitleTv = realAmtTitleTv;
    this.realAmtTv = realAmtTv;
    this.refundTimeTitleTv = refundTimeTitleTv;
    this.refundTimeTv = refundTimeTv;
    this.swFl = swFl;
    this.testSm = testSm;
    this.topView = topView;
    this.udpateTimeTitleTv = udpateTimeTitleTv;
    this.updateTimeTv = updateTimeTv;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the inflated layout root, as the
   * ViewBinding contract requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: with a null parent the root gets no LayoutParams from a container,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent still lets the
    // inflater build matching LayoutParams, while the return value stays the layout's own root
    // rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated trees and trees passed to bind directly go
    // through the same checks.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere. findViewById searches rootView and its descendants, so
   * each ID must resolve at or below the root.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below, with id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found. For example, if both orderNoTv and updateTimeTv are absent, the block exits at
      // orderNoTv and only that ID is reported.
      id = R.id.actionBuyTv;
      TextView actionBuyTv = rootView.findViewById(id);
      if (actionBuyTv == null) {
        break missingId;
      }

      id = R.id.actionOrderTv;
      TextView actionOrderTv = rootView.findViewById(id);
      if (actionOrderTv == null) {
        break missingId;
      }

      id = R.id.actionPayTv;
      TextView actionPayTv = rootView.findViewById(id);
      if (actionPayTv == null) {
        break missingId;
      }

      id = R.id.antiCheckoutTv;
      TextView antiCheckoutTv = rootView.findViewById(id);
      if (antiCheckoutTv == null) {
        break missingId;
      }

      id = R.id.anticipatedRevenueAmtTv;
      TextView anticipatedRevenueAmtTv = rootView.findViewById(id);
      if (anticipatedRevenueAmtTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      // The declared local type acts as a cast on the found view. A view of another class under
      // R.id.bottomLy therefore raises a ClassCastException, not the missing-view error.
      CardView bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.btnLl;
      LinearLayout btnLl = rootView.findViewById(id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.cancelAgreeTv;
      TextView cancelAgreeTv = rootView.findViewById(id);
      if (cancelAgreeTv == null) {
        break missingId;
      }

      id = R.id.cancelExpressTv;
      TextView cancelExpressTv = rootView.findViewById(id);
      if (cancelExpressTv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      TextView cancelOrderTv = rootView.findViewById(id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.cancelRejectTv;
      TextView cancelRejectTv = rootView.findViewById(id);
      if (cancelRejectTv == null) {
        break missingId;
      }

      id = R.id.channelTv;
      TextView channelTv = rootView.findViewById(id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.completeTimeTitleTv;
      TextView completeTimeTitleTv = rootView.findViewById(id);
      if (completeTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.completeTimeTv;
      TextView completeTimeTv = rootView.findViewById(id);
      if (completeTimeTv == null) {
        break missingId;
      }

      id = R.id.confirmOrderTv;
      TextView confirmOrderTv = rootView.findViewById(id);
      if (confirmOrderTv == null) {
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

      id = R.id.finishOrderTv;
      TextView finishOrderTv = rootView.findViewById(id);
      if (finishOrderTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.memberPoinTv;
      TextView memberPoinTv = rootView.findViewById(id);
      if (memberPoinTv == null) {
        break missingId;
      }

      id = R.id.mid_view;
      RelativeLayout midView = rootView.findViewById(id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.orderErrorTv;
      TextView orderErrorTv = rootView.findViewById(id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.orderInvoiceTv;
      TextView orderInvoiceTv = rootView.findViewById(id);
      if (orderInvoiceTv == null) {
        break missingId;
      }

      id = R.id.order_meal_code_tv;
      TextView orderMealCodeTv = rootView.findViewById(id);
      if (orderMealCodeTv == null) {
        break missingId;
      }

      id = R.id.orderNoTitleTv;
      TextView orderNoTitleTv = rootView.findViewById(id);
      if (orderNoTitleTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderRefundTv;
      TextView orderRefundTv = rootView.findViewById(id);
      if (orderRefundTv == null) {
        break missingId;
      }

      id = R.id.order_statues;
      TextView orderStatues = rootView.findViewById(id);
      if (orderStatues == null) {
        break missingId;
      }

      id = R.id.payAmtRl;
      LinearLayout payAmtRl = rootView.findViewById(id);
      if (payAmtRl == null) {
        break missingId;
      }

      id = R.id.printBackTv;
      TextView printBackTv = rootView.findViewById(id);
      if (printBackTv == null) {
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

      id = R.id.realAmtTitleTv;
      TextView realAmtTitleTv = rootView.findViewById(id);
      if (realAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = rootView.findViewById(id);
      if (realAmtTv == null) {
        break missingId;
      }

      id = R.id.refundTimeTitleTv;
      TextView refundTimeTitleTv = rootView.findViewById(id);
      if (refundTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.refundTimeTv;
      TextView refundTimeTv = rootView.findViewById(id);
      if (refundTimeTv == null) {
        break missingId;
      }

      id = R.id.swFl;
      FrameLayout swFl = rootView.findViewById(id);
      if (swFl == null) {
        break missingId;
      }

      id = R.id.testSm;
      SmallOrderInfoView testSm = rootView.findViewById(id);
      if (testSm == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Refers to R.id.udpateTimeTitleTv exactly as named in the resources, so renaming that ID in
      // the layout breaks compilation here until this line and the field are updated.
      id = R.id.udpateTimeTitleTv;
      TextView udpateTimeTitleTv = rootView.findViewById(id);
      if (udpateTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.updateTimeTv;
      TextView updateTimeTv = rootView.findViewById(id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // Reached only when all forty-two lookups succeed. The RelativeLayout cast throws a
      // ClassCastException if the layout root is another type. The argument order must match the
      // constructor's parameter order exactly.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, actionBuyTv, actionOrderTv,
          actionPayTv, antiCheckoutTv, anticipatedRevenueAmtTv, bottomLy, btnLl, cancelAgreeTv,
          cancelExpressTv, cancelOrderTv, cancelRejectTv, channelTv, completeTimeTitleTv,
          completeTimeTv, confirmOrderTv, createTimeTitleTv, createTimeTv, finishOrderTv,
          includeTitleBarLayout, lineView, memberPoinTv, midView, orderErrorTv, orderInvoiceTv,
          orderMealCodeTv, orderNoTitleTv, orderNoTv, orderRefundTv, orderStatues, payAmtRl,
          printBackTv, printOrderTv, productListView, realAmtTitleTv, realAmtTv, refundTimeTitleTv,
          refundTimeTv, swFl, testSm, topView, udpateTimeTitleTv, updateTimeTv);
    }
    // The name has the full package:type/entry form, for example
    // "com.talvatia.pay.saas:id/orderNoTv", so the message identifies the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException that carries the resolved resource name,
    // so callers see which layout entry is absent instead of hitting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
