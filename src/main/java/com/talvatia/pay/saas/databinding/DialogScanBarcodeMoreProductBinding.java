/*
 * Binds layout dialog_scan_barcode_more_product. inflate builds the tree, bind looks up six
 * required children by id, and the private constructor stores them with the root. A returned
 * binding therefore has no null field, and a missing child ends bind with a NullPointerException
 * naming that child's resource.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogScanBarcodeMoreProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * Typed as plain View, so whatever view class sits under this id passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final TextView title;

  /**
   * Parameter order has to match the call in bind: cancelBtn and confirmBtn are both Buttons, so
   * swapping them would compile and silently exchange the two fields.
   */
  private DialogScanBarcodeMoreProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLy, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull View line, @NonNull RecyclerView productRw, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLy = btnLy;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.line = line;
    this.productRw = productRw;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanBarcodeMoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanBarcodeMoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the inflater returns the layout root that bind
    // expects. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_scan_barcode_more_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanBarcodeMoreProductBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing ends the block with its id.
    int id;
    // On a missing child, id keeps that child's id. For example, with btnLy, cancelBtn and
    // confirmBtn found but no line, id is R.id.line and productRw and title are never searched.
    missingId: {
      id = R.id.btnLy;
      LinearLayout btnLy = rootView.findViewById(id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.productRw;
      RecyclerView productRw = rootView.findViewById(id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class makes this cast throw
      // ClassCastException after all six lookups have passed.
      return new DialogScanBarcodeMoreProductBinding((RelativeLayout) rootView, btnLy, cancelBtn,
          confirmBtn, line, productRw, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
