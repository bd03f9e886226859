/*
 * Wraps the inflated activity_history_order layout in one object whose final fields point at its
 * views, so callers reach each widget without doing their own lookups. Either inflate method
 * builds the view tree from the layout resource and hands its root to bind. bind looks up every
 * required ID under that root, fails on the first one that is absent, and passes the found views
 * to the private constructor. Callers that already hold an inflated tree can call bind directly.
 * The nested search area is wrapped by IncludeHistorySearchLayoutBinding instead of being exposed
 * as a bare View, and the root LinearLayout is reachable both through getRoot and through the
 * content field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so each field is filled once with a view that was found and is
 * never reassigned.
 */
public final class ActivityHistoryOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same object for the content field as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button antiCheckoutBtn;

  /**
   * Not looked up by ID: bind fills it with the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final TextView goodsChangeTv;

  @NonNull
  public final RecyclerView goodsListRv;

  @NonNull
  public final TextView goodsMemoTv;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final TextView goodsPayTypeTv;

  @NonNull
  public final TextView goodsReceivableTv;

  @NonNull
  public final TextView goodsReturnMoneyTv;

  @NonNull
  public final TextView goodsReturnNumTv;

  @NonNull
  public final TextView goodsReturnTypeTv;

  @NonNull
  public final TextView goodsTotalMoneyTv;

  @NonNull
  public final TextView historyOrderIdTv;

  @NonNull
  public final RelativeLayout historyOrderLl;

  @NonNull
  public final View lin4;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView orderListRv;

  @NonNull
  public final Button printBackBtn;

  @NonNull
  public final Button printLabelBtn;

  @NonNull
  public final Button printTicketBtn;

  @NonNull
  public final LinearLayout productInfoLy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button refundBtn;

  @NonNull
  public final TextView remarkTv;

  /**
   * Holds a child binding built from the view with ID searchLayout, so the search area's own
   * widgets are reached through this object.
   */
  @NonNull
  public final IncludeHistorySearchLayoutBinding searchLayout;

  @NonNull
  public final CheckBox shopCb;

  @NonNull
  public final RelativeLayout titleLy;

  /**
   * Private so that only bind creates instances, after it has checked every view for null; each
   * argument is stored in the field of the same name.
   */
  private ActivityHistoryOrderBinding(@NonNull LinearLayout rootView, @NonNull Button antiCheckoutBtn,
      @NonNull LinearLayout content, @NonNull TextView discountInfoTv,
      @NonNull TextView goodsChangeTv, @NonNull RecyclerView goodsListRv,
      @NonNull TextView goodsMemoTv, @NonNull TextView goodsNumTv,
      @NonNull TextView goodsPayTypeTv, @NonNull TextView goodsReceivableTv,
      @NonNull TextView goodsReturnMoneyTv, @NonNull TextView goodsReturnNumTv,
      @NonNull TextView goodsReturnTypeTv, @NonNull TextView goodsTotalMoneyTv,
      @NonNull TextView historyOrderIdTv, @NonNull RelativeLayout historyOrderLl,
      @NonNull View lin4, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView orderListRv, @NonNull Button printBackBtn,
      @NonNull Button printLabelBtn, @NonNull Button printTicketBtn,
      @NonNull LinearLayout productInfoLy, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Button refundBtn, @NonNull TextView remarkTv,
      @NonNull IncludeHistorySearchLayoutBinding searchLayout, @NonNull CheckBox shopCb,
      @NonNull RelativeLayout titleLy) {
    this.rootView = rootView;
    this.antiCheckoutBtn = antiCheckoutBtn;
    this.content = content;
    this.discountInfoTv = discountInfoTv;
    this.goodsChangeTv = goodsChangeTv;
    this.goodsListRv = goodsListRv;
    this.goodsMemoTv = goodsMemoTv;
    this.goodsNumTv = goodsNumTv;
    this.goodsPayTypeTv = goodsPayTypeTv;
    this.goodsReceivableTv = goodsReceivableTv;
    this.goodsReturnMoneyTv = goodsReturnMoneyTv;
    this.goodsReturnNumTv = goodsReturnNumTv;
    this.goodsReturnTypeTv = goodsReturnTypeTv;
    this.goodsTotalMoneyTv = goodsTotalMoneyTv;
    this.historyOrderIdTv = historyOrderIdTv;
    this.historyOrderLl = historyOrderLl;
    this.lin4 = lin4;
    this.line1 = line1;
    this.line2 = line2;
    this.orderListRv = orderListRv;
    this.printBackBtn = printBackBtn;
    this.printLabelBtn = printLabelBtn;
    this.printTicketBtn = printTicketBtn;
    this.productInfoLy = productInfoLy;
    this.refreshLayout = refreshLayout;
    this.refundBtn = refundBtn;
    this.remarkTv = remarkTv;
    this.searchLayout = searchLayout;
    this.shopCb = shopCb;
    this.titleLy = titleLy;
  }

  /**
   * Returns the LinearLayout that bind received, the top view a caller attaches or shows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it, so the returned view is the layout's own top view rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_history_order, parent, false);
    // Attaching here, after inflation, has the same effect as inflating with attachToRoot true,
    // but keeps root pointing at the layout's top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only if all are found;
   * otherwise it throws NullPointerException naming the first missing ID. The cast of rootView to
   * LinearLayout also means a tree with a different root type fails with ClassCastException.
   */
  @NonNull
  public static ActivityHistoryOrderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed. For example, if
    // goodsNumTv is absent the block stops there and id equals R.id.goodsNumTv, even if later
    // views are missing too.
    int id;
    // Labelled block that gives every failed lookup a single exit: a break falls through to the
    // error path below, while success returns from inside the block.
    missingId: {
      id = R.id.antiCheckoutBtn;
      Button antiCheckoutBtn = rootView.findViewById(id);
      if (antiCheckoutBtn == null) {
        break missingId;
      }

      // This cast runs before most lookups, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-view error for the later IDs.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.discountInfoTv;
      TextView discountInfoTv = rootView.findViewById(id);
      if (discountInfoTv == null) {
        break missingId;
      }

      id = R.id.goodsChangeTv;
      TextView goodsChangeTv = rootView.findViewById(id);
      if (goodsChangeTv == null) {
        break missingId;
      }

      id = R.id.goodsListRv;
      RecyclerView goodsListRv = rootView.findViewById(id);
      if (goodsListRv == null) {
        break missingId;
      }

      id = R.id.goodsMemoTv;
      TextView goodsMemoTv = rootView.findViewById(id);
      if (goodsMemoTv == null) {
        break missingId;
      }

      id = R.id.goodsNumTv;
      TextView goodsNumTv = rootView.findViewById(id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.goodsPayTypeTv;
      TextView goodsPayTypeTv = rootView.findViewById(id);
      if (goodsPayTypeTv == null) {
        break missingId;
      }

      id = R.id.goodsReceivableTv;
      TextView goodsReceivableTv = rootView.findViewById(id);
      if (goodsReceivableTv == null) {
        break missingId;
      }

      id = R.id.goodsReturnMoneyTv;
      TextView goodsReturnMoneyTv = rootView.findViewById(id);
      if (goodsReturnMoneyTv == null) {
        break missingId;
      }

      id = R.id.goodsReturnNumTv;
      TextView goodsReturnNumTv = rootView.findViewById(id);
      if (goodsReturnNumTv == null) {
        break missingId;
      }

      id = R.id.goodsReturnTypeTv;
      TextView goodsReturnTypeTv = rootView.findViewById(id);
      if (goodsReturnTypeTv == null) {
        break missingId;
      }

      id = R.id.goodsTotalMoneyTv;
      TextView goodsTotalMoneyTv = rootView.findViewById(id);
      if (goodsTotalMoneyTv == null) {
        break missingId;
      }

      id = R.id.historyOrderIdTv;
      TextView historyOrderIdTv = rootView.findViewById(id);
      if (historyOrderIdTv == null) {
        break missingId;
      }

      id = R.id.historyOrderLl;
      RelativeLayout historyOrderLl = rootView.findViewById(id);
      if (historyOrderLl == null) {
        break missingId;
      }

      id = R.id.lin4;
      View lin4 = rootView.findViewById(id);
      if (lin4 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.orderListRv;
      RecyclerView orderListRv = rootView.findViewById(id);
      if (orderListRv == null) {
        break missingId;
      }

      id = R.id.printBackBtn;
      Button printBackBtn = rootView.findViewById(id);
      if (printBackBtn == null) {
        break missingId;
      }

      id = R.id.printLabelBtn;
      Button printLabelBtn = rootView.findViewById(id);
      if (printLabelBtn == null) {
        break missingId;
      }

      id = R.id.printTicketBtn;
      Button printTicketBtn = rootView.findViewById(id);
      if (printTicketBtn == null) {
        break missingId;
      }

      id = R.id.productInfoLy;
      LinearLayout productInfoLy = rootView.findViewById(id);
      if (productInfoLy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      Button refundBtn = rootView.findViewById(id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      View searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }
      // Built only after the searchLayout view is confirmed non-null; the constructor receives
      // this child binding, not the raw view.
      IncludeHistorySearchLayoutBinding binding_searchLayout = IncludeHistorySearchLayoutBinding.bind(searchLayout);

      id = R.id.shopCb;
      CheckBox shopCb = rootView.findViewById(id);
      if (shopCb == null) {
        break missingId;
      }

      id = R.id.titleLy;
      RelativeLayout titleLy = rootView.findViewById(id);
      if (titleLy == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so content and getRoot refer to one
      // object.
      return new ActivityHistoryOrderBinding((LinearLayout) rootView, antiCheckoutBtn, content,
          discountInfoTv, goodsChangeTv, goodsListRv, goodsMemoTv, goodsNumTv, goodsPayTypeTv,
          goodsReceivableTv, goodsReturnMoneyTv, goodsReturnNumTv, goodsReturnTypeTv,
          goodsTotalMoneyTv, historyOrderIdTv, historyOrderLl, lin4, line1, line2, orderListRv,
          printBackBtn, printLabelBtn, printTicketBtn, productInfoLy, refreshLayout, refundBtn,
          remarkTv, binding_searchLayout, shopCb, titleLy);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means no field of a returned binding is
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
