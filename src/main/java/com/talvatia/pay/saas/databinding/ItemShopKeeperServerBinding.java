/*
 * View binding for a list item with a RelativeLayout root holding a title TextView and a nested
 * RecyclerView; bind finds both and throws naming whichever is missing first.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talvatia.pay.saas.R;

public final class ItemShopKeeperServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuTitleTv;

  @NonNull
  public final RecyclerView funcRw;

  private ItemShopKeeperServerBinding(@NonNull RelativeLayout rootView, @NonNull TextView menuTitleTv, @NonNull RecyclerView funcRw) {
    this.rootView = rootView;
    this.menuTitleTv = menuTitleTv;
    this.funcRw = funcRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopKeeperServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopKeeperServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params, then added to it if attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_keeper_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopKeeperServerBinding bind(@NonNull View rootView) {
    int id;
    // The title lookup runs before the RecyclerView one, so a missing title is reported even if
    // both are absent.
    missingId: {
      id = R.id.menuTitleTv;
      TextView menuTitleTv = rootView.findViewById(id);
      if (menuTitleTv == null) {
        break missingId;
      }

      id = R.id.funcRw;
      RecyclerView funcRw = rootView.findViewById(id);
      if (funcRw == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout unchecked; another root type throws ClassCastException.
      return new ItemShopKeeperServerBinding((RelativeLayout) rootView, menuTitleTv, funcRw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
