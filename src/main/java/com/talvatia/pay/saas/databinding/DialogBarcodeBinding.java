/*
 * Gives typed access to the five views of the dialog_barcode layout under a ConstraintLayout root:
 * an image, a close button and three text views. The inflate overloads create the view tree, and
 * bind finds each required child once so callers can use the fields directly. A missing child
 * stops binding with a NullPointerException that names its id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barCodeIv;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView titleTv;

  private DialogBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barCodeIv,
      @NonNull ImageButton closeBtn, @NonNull TextView contentTv, @NonNull TextView payAmtTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.barCodeIv = barCodeIv;
    this.closeBtn = closeBtn;
    this.contentTv = contentTv;
    this.payAmtTv = payAmtTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned View is the inflated root rather than
    // parent, and bind can cast it; when attachToParent is true the root is added by hand, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // The views are looked up in a fixed order and id is reassigned before each lookup, so a break
    // always leaves id set to the first child that was not found; later children are never
    // checked.
    missingId: {
      id = R.id.barCodeIv;
      ImageView barCodeIv = (ImageView) rootView.findViewById(id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = (ImageButton) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = (TextView) rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast is valid only while the layout's root element is a ConstraintLayout; any other
      // root type ends in a ClassCastException here, after every child lookup has already passed.
      return new DialogBarcodeBinding((ConstraintLayout) rootView, barCodeIv, closeBtn, contentTv,
          payAmtTv, titleTv);
    }
    // For example, if closeBtn is missing, id holds R.id.closeBtn and the message ends with the
    // resource name package:id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
