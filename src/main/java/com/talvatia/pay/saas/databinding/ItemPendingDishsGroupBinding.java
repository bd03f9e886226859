/*
 * Binds the item_pending_dishs_group layout, whose LinearLayout root holds five TextViews, a
 * selection ImageView and a ListViewForScrollView. Each child is kept in a final public field. The
 * inflate overloads create the layout and pass its root to bind; bind can also wrap a view
 * inflated elsewhere. bind fetches the seven children by id in order and builds the binding only
 * when every one exists. On the first absent child it throws, naming that child's id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemPendingDishsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carishNameTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView productCountTv;

  /**
   * Declared as ListViewForScrollView, so the view at this id must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView productListView;

  @NonNull
  public final TextView productTotalAmtTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView timeTv;

  private ItemPendingDishsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carishNameTv, @NonNull TextView orderNoTv,
      @NonNull TextView productCountTv, @NonNull ListViewForScrollView productListView,
      @NonNull TextView productTotalAmtTv, @NonNull ImageView selectIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.carishNameTv = carishNameTv;
    this.orderNoTv = orderNoTv;
    this.productCountTv = productCountTv;
    this.productListView = productListView;
    this.productTotalAmtTv = productTotalAmtTv;
    this.selectIv = selectIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingDishsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params are applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingDishsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the container's layout params but still
    // returns the layout root, which bind requires.
    View root = inflater.inflate(R.layout.item_pending_dishs_group, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingDishsGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if productCountTv and timeTv were both missing, the block exits right after the
    // productCountTv lookup. The exception names only productCountTv.
    missingId: {
      id = R.id.carishNameTv;
      TextView carishNameTv = rootView.findViewById(id);
      if (carishNameTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = rootView.findViewById(id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListViewForScrollView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.productTotalAmtTv;
      TextView productTotalAmtTv = rootView.findViewById(id);
      if (productTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemPendingDishsGroupBinding((LinearLayout) rootView, carishNameTv, orderNoTv,
          productCountTv, productListView, productTotalAmtTv, selectIv, timeTv);
    }
    // Maps the leftover numeric id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
