/*
 * Holds a typed reference to the single TextView of the item_choose_dialog_list layout and to its
 * RelativeLayout root. Both inflate overloads inflate the layout and hand the root to bind, which
 * throws if that TextView is absent.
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

public final class ItemChooseDialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTv;

  private ItemChooseDialogListBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot false makes inflate return the
    // inflated root, and attaching to parent is done separately when asked.
    View root = inflater.inflate(R.layout.item_choose_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDialogListBinding bind(@NonNull View rootView) {
    // With only one view, the check and throw are written inline. The explicit cast throws
    // ClassCastException if the view with this id is not a TextView.
    TextView nameTv = (TextView) rootView.findViewById(R.id.nameTv);
    if (nameTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nameTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ItemChooseDialogListBinding((RelativeLayout) rootView, nameTv);
  }
}
