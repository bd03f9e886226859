/*
 * Binds the dialog_confirm_order_dish layout. Its LinearLayout root contains two ListViews, a
 * SmartRefreshLayout, a NoDataView, a RelativeLayout, two TextViews, two Buttons, an ImageView and
 * a nested LinearLayout. Instances come only from bind, reached directly or through the inflate
 * overloads. Bind resolves eleven child ids one after another and returns a binding only when
 * every one is present; otherwise it throws NullPointerException naming the first missing id. The
 * fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogConfirmOrderDishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Typed as ImageView here, though the same id is bound as a Button in DialogCommonInputBinding
   * and DialogCreditLayoutBinding. R.id names are shared across layouts, so the field type follows
   * this layout only.
   */
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RelativeLayout orderInfoLayout;

  @NonNull
  public final ListView orderListView;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final Button passBtn;

  @NonNull
  public final ListView productListView;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private DialogConfirmOrderDishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ImageView cancelBtn,
      @NonNull TextView deskNameTv, @NonNull NoDataView noDataView,
      @NonNull RelativeLayout orderInfoLayout, @NonNull ListView orderListView,
      @NonNull TextView orderNoTv, @NonNull Button passBtn, @NonNull ListView productListView,
      @NonNull Button rejectBtn, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.cancelBtn = cancelBtn;
    this.deskNameTv = deskNameTv;
    this.noDataView = noDataView;
    this.orderInfoLayout = orderInfoLayout;
    this.orderListView = orderListView;
    this.orderNoTv = orderNoTv;
    this.passBtn = passBtn;
    this.productListView = productListView;
    this.rejectBtn = rejectBtn;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmOrderDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmOrderDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached (third argument false) so that the returned View is that root.
    // Inflating with attachToParent true would return parent instead, and the cast to LinearLayout
    // in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.dialog_confirm_order_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmOrderDishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionLayout;
      // actionLayout and cancelBtn are looked up first, so when several ids are absent, the
      // message names the earliest one in this sequence, not all of them.
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = rootView.findViewById(id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      RelativeLayout orderInfoLayout = rootView.findViewById(id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderListView;
      ListView orderListView = rootView.findViewById(id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.passBtn;
      Button passBtn = rootView.findViewById(id);
      if (passBtn == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      Button rejectBtn = rootView.findViewById(id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new DialogConfirmOrderDishBinding((LinearLayout) rootView, actionLayout, cancelBtn,
          deskNameTv, noDataView, orderInfoLayout, orderListView, orderNoTv, passBtn,
          productListView, rejectBtn, smartRefreshLayout);
    }
    // Reached only by a break, at which point id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
