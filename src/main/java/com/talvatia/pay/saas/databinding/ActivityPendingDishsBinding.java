/*
 * Binds the pending-dishes layout to typed fields: a LinearLayout with two text views, a title
 * bar, a plain View under R.id.line, a RecyclerView and a no-data view. inflate inflates
 * R.layout.activity_pending_dishs and passes the root to bind. bind resolves seven IDs in order
 * under that root and calls the private constructor only after every one is found. A missing ID
 * stops the lookups at that point and raises a NullPointerException that names it.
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
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityPendingDishsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView getOrderTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * Declared as a plain View, so only base View methods are available through it.
   */
  @NonNull
  public final View line;

  /**
   * Named listView but typed as RecyclerView, so the layout must declare a RecyclerView under
   * R.id.listView for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoDataView noDataView;

  /**
   * The constructor is private and bind is its only caller, so every field is non-null.
   */
  private ActivityPendingDishsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBtnLl, @NonNull TextView deleteTv, @NonNull TextView getOrderTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull View line,
      @NonNull RecyclerView listView, @NonNull NoDataView noDataView) {
    this.rootView = rootView;
    this.bottomBtnLl = bottomBtnLl;
    this.deleteTv = deleteTv;
    this.getOrderTv = getOrderTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.line = line;
    this.listView = listView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingDishsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the root without LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingDishsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pending_dishs, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingDishsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomBtnLl;
      LinearLayout bottomBtnLl = rootView.findViewById(id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.getOrderTv;
      TextView getOrderTv = rootView.findViewById(id);
      if (getOrderTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, and the root must be a RelativeLayout or this
      // cast throws a ClassCastException.
      return new ActivityPendingDishsBinding((RelativeLayout) rootView, bottomBtnLl, deleteTv,
          getOrderTv, includeTitleBarLayout, line, listView, noDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first ID that failed, in the order the
    // lookups above run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
