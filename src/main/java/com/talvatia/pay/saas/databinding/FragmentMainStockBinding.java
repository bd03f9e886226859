/*
 * Gives typed, non-null access to the five views of layout fragment_main_stock under a
 * LinearLayout root. inflate builds the tree and calls bind, which finds the views by id and
 * throws if one is absent. Otherwise bind hands them to the private constructor.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainStockBinding implements ViewBinding {
  /**
   * bind casts to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final SmartRefreshLayout refreshRl;

  @NonNull
  public final RelativeLayout showLoadRl;

  @NonNull
  public final LinearLayout splashIv;

  @NonNull
  public final RecyclerView stoMenuRw;

  private FragmentMainStockBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTv,
      @NonNull SmartRefreshLayout refreshRl, @NonNull RelativeLayout showLoadRl,
      @NonNull LinearLayout splashIv, @NonNull RecyclerView stoMenuRw) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.refreshRl = refreshRl;
    this.showLoadRl = showLoadRl;
    this.splashIv = splashIv;
    this.stoMenuRw = stoMenuRw;
  }

  /**
   * Returns the LinearLayout type directly, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, so bind receives it; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_main_stock, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainStockBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.refreshRl;
      SmartRefreshLayout refreshRl = rootView.findViewById(id);
      if (refreshRl == null) {
        break missingId;
      }

      id = R.id.showLoadRl;
      RelativeLayout showLoadRl = rootView.findViewById(id);
      if (showLoadRl == null) {
        break missingId;
      }

      id = R.id.splashIv;
      // splashIv is cast to LinearLayout on assignment, so the view under this id must be a
      // LinearLayout.
      LinearLayout splashIv = rootView.findViewById(id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.stoMenuRw;
      RecyclerView stoMenuRw = rootView.findViewById(id);
      if (stoMenuRw == null) {
        break missingId;
      }

      return new FragmentMainStockBinding((LinearLayout) rootView, errorTv, refreshRl, showLoadRl,
          splashIv, stoMenuRw);
    }
    // Reached only by a break: if errorTv and refreshRl were found but showLoadRl was not, id is
    // showLoadRl's and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
