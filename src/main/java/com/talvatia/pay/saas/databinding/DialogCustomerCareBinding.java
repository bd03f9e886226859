/*
 * Binds the dialog_customer_care layout, a ConstraintLayout root with three ImageViews and a
 * TextView. The binding is built by inflate or by bind on an existing view, and in both cases only
 * after bind has found barCodeIv, closeIv, hintTv and topImgIv by id. A missing one makes bind
 * throw NullPointerException carrying that id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogCustomerCareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barCodeIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView topImgIv;

  private DialogCustomerCareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barCodeIv, @NonNull ImageView closeIv, @NonNull TextView hintTv,
      @NonNull ImageView topImgIv) {
    this.rootView = rootView;
    this.barCodeIv = barCodeIv;
    this.closeIv = closeIv;
    this.hintTv = hintTv;
    this.topImgIv = topImgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customer_care, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null. Because the add
      // happens before bind, a failing bind still leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerCareBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block with break replaces nested ifs: any failed lookup jumps straight past the
    // return to the throw below.
    missingId: {
      id = R.id.barCodeIv;
      ImageView barCodeIv = rootView.findViewById(id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.topImgIv;
      ImageView topImgIv = rootView.findViewById(id);
      if (topImgIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new DialogCustomerCareBinding((ConstraintLayout) rootView, barCodeIv, closeIv, hintTv,
          topImgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
