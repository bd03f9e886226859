/*
 * Holds typed references to the views of the dialog_choose_list layout: a LinearLayout root with a
 * NoDataView, a RecyclerView, a search row of a FrameLayout, an EditText and two ImageViews, and a
 * title TextView. Callers either inflate the layout with one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every child by id before
 * calling the private constructor, so a returned instance never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FrameLayout searchDeleteFl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView searchIvDelete;

  @NonNull
  public final TextView titleTv;

  private DialogChooseListBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataView emptyDataView, @NonNull RecyclerView rv,
      @NonNull FrameLayout searchDeleteFl, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull ImageView searchIvDelete, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.rv = rv;
    this.searchDeleteFl = searchDeleteFl;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchIvDelete = searchIvDelete;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than parent. Parent is still used to build the root's layout params, and the root is
    // then added by hand below. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labelled block leaves id
    // naming the first view, in this order, that was not found. For example, if emptyDataView is
    // found but rv is not, id holds R.id.rv and the message names rv.
    missingId: {
      id = R.id.emptyDataView;
      NoDataView emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_delete_fl;
      FrameLayout searchDeleteFl = rootView.findViewById(id);
      if (searchDeleteFl == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = rootView.findViewById(id);
      if (searchIvDelete == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new DialogChooseListBinding((LinearLayout) rootView, emptyDataView, rv, searchDeleteFl,
          searchEt, searchIv, searchIvDelete, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
