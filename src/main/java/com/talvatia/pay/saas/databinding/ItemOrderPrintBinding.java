/*
 * Holds the single name label of a row laid out under a LinearLayout root. inflate builds the
 * view, and bind finds nameTv, throwing if it is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

@SuppressWarnings("all")
public final class ItemOrderPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  private ItemOrderPrintBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is returned detached unless attachToParent is set, in which case it is added to
    // parent after inflating.
    View root = inflater.inflate(R.layout.item_order_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPrintBinding bind(@NonNull View rootView) {
    // With only one view to find there is no labelled block: the check throws directly instead of
    // breaking out.
    int id = R.id.nameTv;
    TextView nameTv = rootView.findViewById(id);
    if (nameTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // rootView must be a LinearLayout here, matching the type getRoot returns.
    return new ItemOrderPrintBinding((LinearLayout) rootView, nameTv);
  }
}
