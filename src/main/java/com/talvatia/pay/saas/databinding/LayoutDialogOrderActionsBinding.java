/*
 * Holds direct references to the line view, RelativeLayout and RecyclerView of one inflated dialog
 * layout, so callers need no further lookups. Both inflate overloads end in bind. bind either
 * returns a binding with every child present or throws, so no instance ever has a missing child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutDialogOrderActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout orderActionsCloseIv;

  @NonNull
  public final RecyclerView orderActionsRv;

  private LayoutDialogOrderActionsBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull RelativeLayout orderActionsCloseIv, @NonNull RecyclerView orderActionsRv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.orderActionsCloseIv = orderActionsCloseIv;
    this.orderActionsRv = orderActionsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOrderActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOrderActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because LayoutInflater with attach set to true returns the
    // parent rather than the new root that bind needs. parent still supplies layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_order_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOrderActionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw below with id still set to the failing id. For
    // example, if lineView resolves but orderActionsCloseIv does not, the message names
    // orderActionsCloseIv.
    missingId: {
      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.orderActionsCloseIv;
      RelativeLayout orderActionsCloseIv = rootView.findViewById(id);
      if (orderActionsCloseIv == null) {
        break missingId;
      }

      id = R.id.orderActionsRv;
      RecyclerView orderActionsRv = rootView.findViewById(id);
      if (orderActionsRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutDialogOrderActionsBinding((LinearLayout) rootView, lineView,
          orderActionsCloseIv, orderActionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
