/*
 * Binds the item_table_for_qr_code layout, a RelativeLayout root with two ImageViews and one
 * TextView, so callers can reach these views directly. bind resolves editQrcodeTv, qrCodeIv and
 * tableNameTv in that order. The first one missing ends the lookups and is reported by name in a
 * NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemTableForQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView, so the layout must hold an ImageView or a subclass under the editQrcodeTv id.
   */
  @NonNull
  public final ImageView editQrcodeTv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView tableNameTv;

  private ItemTableForQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editQrcodeTv, @NonNull ImageView qrCodeIv,
      @NonNull TextView tableNameTv) {
    this.rootView = rootView;
    this.editQrcodeTv = editQrcodeTv;
    this.qrCodeIv = qrCodeIv;
    this.tableNameTv = tableNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableForQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableForQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; the parent only provides
    // LayoutParams, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_table_for_qr_code, parent, false);
    // When this branch runs, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableForQrCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.editQrcodeTv;
      ImageView editQrcodeTv = rootView.findViewById(id);
      if (editQrcodeTv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = rootView.findViewById(id);
      if (tableNameTv == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded; the cast expects a RelativeLayout root.
      return new ItemTableForQrCodeBinding((RelativeLayout) rootView, editQrcodeTv, qrCodeIv,
          tableNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
