/*
 * Gives typed, non-null access to the views of layout fragment_hang_bill. Each inflate overload
 * builds the tree and passes its root to bind, which finds eight views under it by id and hands
 * them with the root to the private constructor. bind can also wrap a tree inflated elsewhere. The
 * fields are final, so a binding stays tied to one tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHangBillBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView line;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoDataView noDataViewListView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView srceenPropleTv;

  @NonNull
  public final RelativeLayout topLy;

  /**
   * Private so instances come only from bind, after every view was found.
   */
  private FragmentHangBillBinding(@NonNull LinearLayout rootView, @NonNull TextView beginTimeTv,
      @NonNull TextView endTimeTv, @NonNull TextView line, @NonNull RecyclerView listView,
      @NonNull NoDataView noDataViewListView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView srceenPropleTv, @NonNull RelativeLayout topLy) {
    this.rootView = rootView;
    this.beginTimeTv = beginTimeTv;
    this.endTimeTv = endTimeTv;
    this.line = line;
    this.listView = listView;
    this.noDataViewListView = noDataViewListView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.srceenPropleTv = srceenPropleTv;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHangBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHangBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root layout params from that parent without
    // attaching it. The returned view is therefore the layout root, not the parent, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_hang_bill, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHangBillBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.beginTimeTv;
      // findViewById searches rootView and its descendants and yields null when no view has this
      // id. The assignment casts, so a view of another type under this id throws
      // ClassCastException instead of breaking out.
      TextView beginTimeTv = rootView.findViewById(id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataViewListView;
      NoDataView noDataViewListView = rootView.findViewById(id);
      if (noDataViewListView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.srceenPropleTv;
      TextView srceenPropleTv = rootView.findViewById(id);
      if (srceenPropleTv == null) {
        break missingId;
      }

      id = R.id.topLy;
      RelativeLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      return new FragmentHangBillBinding((LinearLayout) rootView, beginTimeTv, endTimeTv, line,
          listView, noDataViewListView, smartRefreshLayout, srceenPropleTv, topLy);
    }
    // Reached only through a break, so id still holds the failed lookup: with beginTimeTv and
    // endTimeTv found but line absent, the message names the line id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
