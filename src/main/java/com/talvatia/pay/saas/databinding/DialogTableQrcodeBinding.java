/*
 * Gives typed access to the dialog_table_qrcode layout, whose ConstraintLayout root holds a close
 * button, a title, a save action, a FrameLayout and an included sub-layout. bind finds each child
 * by id and stops at the first missing one. It wraps the included view in its own
 * ViewTableQrCodeBinding, so saveView exposes that binding rather than a plain View.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogTableQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final FrameLayout qrCodeFl;

  @NonNull
  public final TextView saveToPhoneBtn;

  /**
   * Holds the nested binding built from the view with id saveView; that view's children are
   * reached through this object.
   */
  @NonNull
  public final ViewTableQrCodeBinding saveView;

  @NonNull
  public final TextView titleTv;

  private DialogTableQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull FrameLayout qrCodeFl,
      @NonNull TextView saveToPhoneBtn, @NonNull ViewTableQrCodeBinding saveView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.qrCodeFl = qrCodeFl;
    this.saveToPhoneBtn = saveToPhoneBtn;
    this.saveView = saveView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static DialogTableQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_table_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = (ImageButton) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.qrCodeFl;
      FrameLayout qrCodeFl = (FrameLayout) rootView.findViewById(id);
      if (qrCodeFl == null) {
        break missingId;
      }

      id = R.id.saveToPhoneBtn;
      TextView saveToPhoneBtn = (TextView) rootView.findViewById(id);
      if (saveToPhoneBtn == null) {
        break missingId;
      }

      id = R.id.saveView;
      // Looked up as a plain View with no cast, since only its presence is checked here and its
      // contents are handled by the nested bind.
      View saveView = rootView.findViewById(id);
      if (saveView == null) {
        break missingId;
      }
      // The nested bind runs before titleTv is checked, so anything it throws surfaces ahead of a
      // missing titleTv.
      ViewTableQrCodeBinding binding_saveView = ViewTableQrCodeBinding.bind(saveView);

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogTableQrcodeBinding((ConstraintLayout) rootView, closeBtn, qrCodeFl,
          saveToPhoneBtn, binding_saveView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
