/*
 * Exposes the dialog_show_spec_bind_product views (a RelativeLayout root with two text views and a
 * RecyclerView) as typed final fields. inflate builds the tree and forwards its root to bind. bind
 * requires all three children to exist before constructing the binding, and otherwise throws
 * naming the first absent id. Nothing else is stored, so the binding reads no state beyond these
 * references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogShowSpecBindProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final RecyclerView specBindRw;

  @NonNull
  public final TextView titleTv;

  private DialogShowSpecBindProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeTv, @NonNull RecyclerView specBindRw, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.specBindRw = specBindRw;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowSpecBindProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowSpecBindProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Doing so would make it return the parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_show_spec_bind_product, parent, false);
    if (attachToParent) {
      // parent must be non-null when this branch runs, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowSpecBindProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeTv;
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.specBindRw;
      RecyclerView specBindRw = rootView.findViewById(id);
      if (specBindRw == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Built only once closeTv, specBindRw and titleTv are all found. A root that is not a
      // RelativeLayout throws ClassCastException.
      return new DialogShowSpecBindProductBinding((RelativeLayout) rootView, closeTv, specBindRw,
          titleTv);
    }
    // If specBindRw alone were absent, the message would end in id/specBindRw, since closeTv was
    // checked first and titleTv never was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
