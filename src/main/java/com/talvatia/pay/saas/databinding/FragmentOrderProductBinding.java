/*
 * Binds the fragment_order_product layout, a RelativeLayout root with eleven children: layouts, a
 * list, an image, two buttons and several text views. inflate creates the tree without letting the
 * inflater attach it, adds it to the parent when asked, and then runs bind. bind resolves all
 * eleven ids in declaration order, and construction happens only after the last lookup succeeds. A
 * missing id ends the lookups and surfaces as a NullPointerException naming that id, so callers
 * never see a binding with null fields.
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

public final class FragmentOrderProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final ImageView cartShopIv;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountAmtTv;

  @NonNull
  public final LinearLayout orderBtnLayout;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final Button pendingOrderBtn;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Only bind calls this, so every argument has been checked for null and belongs to the same
   * root.
   */
  private FragmentOrderProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView,
      @NonNull ImageView cartShopIv, @NonNull Button clearBtn, @NonNull TextView countTv,
      @NonNull TextView discountAmtTv, @NonNull LinearLayout orderBtnLayout,
      @NonNull TextView payAmtTv, @NonNull LinearLayout payLayout, @NonNull Button pendingOrderBtn,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
    this.cartShopIv = cartShopIv;
    this.clearBtn = clearBtn;
    this.countTv = countTv;
    this.discountAmtTv = discountAmtTv;
    this.orderBtnLayout = orderBtnLayout;
    this.payAmtTv = payAmtTv;
    this.payLayout = payLayout;
    this.pendingOrderBtn = pendingOrderBtn;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root rather than parent;
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_order_product, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.amtLayout;
      LinearLayout amtLayout = rootView.findViewById(id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.cartListView;
      // The found view must actually be a ListView; any other type with this id throws
      // ClassCastException at this assignment.
      ListView cartListView = rootView.findViewById(id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.cartShopIv;
      ImageView cartShopIv = rootView.findViewById(id);
      if (cartShopIv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      // clearBtn and pendingOrderBtn share the Button type, so swapping their ids in the layout
      // would swap the fields without any error.
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountAmtTv;
      TextView discountAmtTv = rootView.findViewById(id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.orderBtnLayout;
      LinearLayout orderBtnLayout = rootView.findViewById(id);
      if (orderBtnLayout == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pendingOrderBtn;
      Button pendingOrderBtn = rootView.findViewById(id);
      if (pendingOrderBtn == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException even
      // though all eleven children were found.
      return new FragmentOrderProductBinding((RelativeLayout) rootView, amtLayout, cartListView,
          cartShopIv, clearBtn, countTv, discountAmtTv, orderBtnLayout, payAmtTv, payLayout,
          pendingOrderBtn, totalAmtTv);
    }
    // For example, if countTv is found but discountAmtTv is not, id still holds
    // R.id.discountAmtTv, and the message ends with its full resource name; later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
