/*
 * Gives typed access to the four views of the activity_stock_query_dialog layout, with a
 * LinearLayout as root. The inflate methods inflate that layout and pass the root to bind. bind
 * looks up each child by ID and builds an instance only when all are found; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityStockQueryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clear;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchQuery;

  private ActivityStockQueryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clear, @NonNull LinearLayout closeBtn, @NonNull RecyclerView list,
      @NonNull EditText searchQuery) {
    this.rootView = rootView;
    this.clear = clear;
    this.closeBtn = closeBtn;
    this.list = list;
    this.searchQuery = searchQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockQueryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQueryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters at this step. Attaching happens below
    // and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stock_query_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQueryDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // closeBtn and searchQuery are the camel-case forms of the IDs close_btn and search_query. If
    // list is missing, id holds R.id.list at the break and the message carries its resource name.
    missingId: {
      id = R.id.clear;
      LinearLayout clear = (LinearLayout) rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close_btn;
      LinearLayout closeBtn = (LinearLayout) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_query;
      EditText searchQuery = (EditText) rootView.findViewById(id);
      if (searchQuery == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStockQueryDialogBinding((LinearLayout) rootView, clear, closeBtn, list,
          searchQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
