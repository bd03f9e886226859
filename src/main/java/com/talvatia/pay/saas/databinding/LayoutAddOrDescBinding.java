/*
 * Binds R.layout.layout_add_or_desc to a RelativeLayout root with two SelectImageView children and
 * one TextView. inflate builds the views and passes the root to bind, which finds the three
 * children by id. bind throws a NullPointerException naming the first one missing, so every field
 * of a built binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class LayoutAddOrDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectImageView addBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final SelectImageView descBtn;

  private LayoutAddOrDescBinding(@NonNull RelativeLayout rootView, @NonNull SelectImageView addBtn,
      @NonNull TextView countTv, @NonNull SelectImageView descBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.countTv = countTv;
    this.descBtn = descBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddOrDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddOrDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. An attachToParent of
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_add_or_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddOrDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // addBtn and descBtn share the SelectImageView type, so only their distinct ids keep bind
      // from mixing them up.
      id = R.id.addBtn;
      SelectImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      SelectImageView descBtn = rootView.findViewById(id);
      if (descBtn == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view is
      // another type.
      return new LayoutAddOrDescBinding((RelativeLayout) rootView, addBtn, countTv, descBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
