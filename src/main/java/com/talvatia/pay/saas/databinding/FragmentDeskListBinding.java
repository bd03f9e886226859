/*
 * Holds typed references to the views of the fragment_desk_list layout, whose top view is a
 * RelativeLayout. inflate builds the tree from the resource and passes it to bind, which checks
 * ten ids under that tree in sorted order and feeds them to the private constructor. A null lookup
 * ends bind with a NullPointerException naming the id, so every field of a built instance is set.
 * The two RecyclerView fields and the SmartRefreshLayout are bound the same way as the plain
 * widgets.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDeskListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customerCareIv;

  @NonNull
  public final RecyclerView deskGridView;

  @NonNull
  public final RecyclerView deskTypeListView;

  @NonNull
  public final RelativeLayout deskTypeRl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView noConfirmTv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ImageView selectVipIv;

  /**
   * Comes from the SmartRefreshLayout library; bind's cast requires the view with this id to be
   * that class or a subclass, or it throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final FrameLayout topBtnFy;

  private FragmentDeskListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customerCareIv, @NonNull RecyclerView deskGridView,
      @NonNull RecyclerView deskTypeListView, @NonNull RelativeLayout deskTypeRl,
      @NonNull ImageView moreIv, @NonNull TextView noConfirmTv, @NonNull NoDataView noDataView,
      @NonNull ImageView selectVipIv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull FrameLayout topBtnFy) {
    this.rootView = rootView;
    this.customerCareIv = customerCareIv;
    this.deskGridView = deskGridView;
    this.deskTypeListView = deskTypeListView;
    this.deskTypeRl = deskTypeRl;
    this.moreIv = moreIv;
    this.noConfirmTv = noConfirmTv;
    this.noDataView = noDataView;
    this.selectVipIv = selectVipIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBtnFy = topBtnFy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, because inflating with true would
    // return the parent instead of the layout's top view.
    View root = inflater.inflate(R.layout.fragment_desk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each break leaves the block with id set to the lookup that failed; the ids are tried in
    // sorted order, so if both moreIv and topBtnFy are missing, only moreIv is named.
    missingId: {
      id = R.id.customerCareIv;
      ImageView customerCareIv = (ImageView) rootView.findViewById(id);
      if (customerCareIv == null) {
        break missingId;
      }

      id = R.id.deskGridView;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth of the layout.
      RecyclerView deskGridView = (RecyclerView) rootView.findViewById(id);
      if (deskGridView == null) {
        break missingId;
      }

      id = R.id.deskTypeListView;
      RecyclerView deskTypeListView = (RecyclerView) rootView.findViewById(id);
      if (deskTypeListView == null) {
        break missingId;
      }

      id = R.id.deskTypeRl;
      RelativeLayout deskTypeRl = (RelativeLayout) rootView.findViewById(id);
      if (deskTypeRl == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = (ImageView) rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.noConfirmTv;
      TextView noConfirmTv = (TextView) rootView.findViewById(id);
      if (noConfirmTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = (NoDataView) rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.selectVipIv;
      ImageView selectVipIv = (ImageView) rootView.findViewById(id);
      if (selectVipIv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBtnFy;
      FrameLayout topBtnFy = (FrameLayout) rootView.findViewById(id);
      if (topBtnFy == null) {
        break missingId;
      }

      return new FragmentDeskListBinding((RelativeLayout) rootView, customerCareIv, deskGridView,
          deskTypeListView, deskTypeRl, moreIv, noConfirmTv, noDataView, selectVipIv,
          smartRefreshLayout, topBtnFy);
    }
    // Runs only after a break; getResourceName converts the failing id into a package:id/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
