/*
 * Gathers the twenty-nine views of the fragment_desk_order_product layout, plus its LinearLayout
 * top view, into one object with a typed, non-null field for each. inflate creates the view tree
 * from the resource, attaches it to a parent only on request, and passes it to bind. bind fetches
 * each id under the tree in sorted order, casts it to the declared type and checks it for null
 * before calling the private constructor. The first id that cannot be found stops the process with
 * a NullPointerException, so callers get either a complete binding or none.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDeskOrderProductBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addProductBtn;

  @NonNull
  public final LinearLayout amtLayout;

  /**
   * Typed RelativeLayout, not Button, so only RelativeLayout methods are reachable through this
   * field.
   */
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * Typed CardView; bind casts the view with id butRl to CardView, so the layout must declare that
   * class or a subclass there.
   */
  @NonNull
  public final CardView butRl;

  /**
   * A ListView, unlike the RecyclerView lists in FragmentDeskListBinding, so it is filled through
   * the ListView adapter API.
   */
  @NonNull
  public final ListView cartListView;

  @NonNull
  public final ImageView cartShopIv;

  @NonNull
  public final Button clearDeskBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final TextView discountAmtTv;

  @NonNull
  public final ImageView handIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView ktTv;

  @NonNull
  public final LinearLayout ktrLl;

  @NonNull
  public final TextView ktrTitleTv;

  @NonNull
  public final TextView ktrTv;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderRemarkTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final Button refreshOrderBtn;

  @NonNull
  public final TextView shopName;

  /**
   * Taken from the SmartRefreshLayout library and cast the same way as the framework widgets.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final TextView userCountTv;

  @NonNull
  public final TextView xdTv;

  /**
   * Private and reached only from bind, which guarantees all thirty arguments are non-null and
   * already of the right type.
   */
  private FragmentDeskOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull Button addProductBtn, @NonNull LinearLayout amtLayout, @NonNull RelativeLayout backBtn,
      @NonNull RelativeLayout backLayout, @NonNull CardView butRl, @NonNull ListView cartListView,
      @NonNull ImageView cartShopIv, @NonNull Button clearDeskBtn, @NonNull TextView countTv,
      @NonNull TextView disAmtTv, @NonNull TextView discountAmtTv, @NonNull ImageView handIv,
      @NonNull ImageView iconIv, @NonNull TextView ktTv, @NonNull LinearLayout ktrLl,
      @NonNull TextView ktrTitleTv, @NonNull TextView ktrTv, @NonNull ImageView lockIv,
      @NonNull TextView orderNoTv, @NonNull TextView orderRemarkTv, @NonNull TextView payAmtTv,
      @NonNull Button payBtn, @NonNull Button refreshOrderBtn, @NonNull TextView shopName,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout topRl,
      @NonNull TextView totalAmtTv, @NonNull TextView userCountTv, @NonNull TextView xdTv) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.amtLayout = amtLayout;
    this.backBtn = backBtn;
    this.backLayout = backLayout;
    this.butRl = butRl;
    this.cartListView = cartListView;
    this.cartShopIv = cartShopIv;
    this.clearDeskBtn = clearDeskBtn;
    this.countTv = countTv;
    this.disAmtTv = disAmtTv;
    this.discountAmtTv = discountAmtTv;
    this.handIv = handIv;
    this.iconIv = iconIv;
    this.ktTv = ktTv;
    this.ktrLl = ktrLl;
    this.ktrTitleTv = ktrTitleTv;
    this.ktrTv = ktrTv;
    this.lockIv = lockIv;
    this.orderNoTv = orderNoTv;
    this.orderRemarkTv = orderRemarkTv;
    this.payAmtTv = payAmtTv;
    this.payBtn = payBtn;
    this.refreshOrderBtn = refreshOrderBtn;
    this.shopName = shopName;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topRl = topRl;
    this.totalAmtTv = totalAmtTv;
    this.userCountTv = userCountTv;
    this.xdTv = xdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own top view; with true the inflater would
    // hand back the parent, and bind would cast that to LinearLayout as if it were the layout.
    View root = inflater.inflate(R.layout.fragment_desk_order_product, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true while still
    // letting bind see the layout's top view; a true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskOrderProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The return inside this block is reached only if all twenty-nine lookups pass; a break jumps
    // past it with id left at the failing lookup. Since ids are tried in sorted order, a layout
    // missing both orderRemarkTv and xdTv reports orderRemarkTv, after nineteen earlier lookups
    // succeeded.
    missingId: {
      id = R.id.addProductBtn;
      // The cast happens before the null check, so a view with this id but of another class throws
      // ClassCastException rather than the missing-view error.
      Button addProductBtn = (Button) rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.amtLayout;
      LinearLayout amtLayout = (LinearLayout) rootView.findViewById(id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      RelativeLayout backBtn = (RelativeLayout) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backLayout;
      RelativeLayout backLayout = (RelativeLayout) rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.butRl;
      CardView butRl = (CardView) rootView.findViewById(id);
      if (butRl == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = (ListView) rootView.findViewById(id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.cartShopIv;
      ImageView cartShopIv = (ImageView) rootView.findViewById(id);
      if (cartShopIv == null) {
        break missingId;
      }

      id = R.id.clearDeskBtn;
      Button clearDeskBtn = (Button) rootView.findViewById(id);
      if (clearDeskBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = (TextView) rootView.findViewById(id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.discountAmtTv;
      TextView discountAmtTv = (TextView) rootView.findViewById(id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.handIv;
      ImageView handIv = (ImageView) rootView.findViewById(id);
      if (handIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = (ImageView) rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ktTv;
      TextView ktTv = (TextView) rootView.findViewById(id);
      if (ktTv == null) {
        break missingId;
      }

      id = R.id.ktrLl;
      LinearLayout ktrLl = (LinearLayout) rootView.findViewById(id);
      if (ktrLl == null) {
        break missingId;
      }

      id = R.id.ktrTitleTv;
      TextView ktrTitleTv = (TextView) rootView.findViewById(id);
      if (ktrTitleTv == null) {
        break missingId;
      }

      id = R.id.ktrTv;
      TextView ktrTv = (TextView) rootView.findViewById(id);
      if (ktrTv == null) {
        break missingId;
      }

      id = R.id.lockIv;
      ImageView lockIv = (ImageView) rootView.findViewById(id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = (TextView) rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderRemarkTv;
      TextView orderRemarkTv = (TextView) rootView.findViewById(id);
      if (orderRemarkTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = (TextView) rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = (Button) rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.refreshOrderBtn;
      Button refreshOrderBtn = (Button) rootView.findViewById(id);
      if (refreshOrderBtn == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = (TextView) rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      // The same id name is also looked up in FragmentDeskListBinding; each binding searches only
      // the tree it was given.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = (RelativeLayout) rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = (TextView) rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.userCountTv;
      TextView userCountTv = (TextView) rootView.findViewById(id);
      if (userCountTv == null) {
        break missingId;
      }

      id = R.id.xdTv;
      TextView xdTv = (TextView) rootView.findViewById(id);
      if (xdTv == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups above; swapping two of the
      // same type, such as two TextViews, would still compile but put each view in the other's
      // field.
      return new FragmentDeskOrderProductBinding((LinearLayout) rootView, addProductBtn, amtLayout,
          backBtn, backLayout, butRl, cartListView, cartShopIv, clearDeskBtn, countTv, disAmtTv,
          discountAmtTv, handIv, iconIv, ktTv, ktrLl, ktrTitleTv, ktrTv, lockIv, orderNoTv,
          orderRemarkTv, payAmtTv, payBtn, refreshOrderBtn, shopName, smartRefreshLayout, topRl,
          totalAmtTv, userCountTv, xdTv);
    }
    // getResourceName maps the id left by the break to a package:id/name string, which becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a missing required view, so a layout mismatch
    // surfaces at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
