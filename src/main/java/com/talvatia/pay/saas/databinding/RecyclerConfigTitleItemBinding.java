/*
 * Binds recycler_config_title_item, a LinearLayout root with a single TextView, title_item_tv.
 * inflate produces the tree, and bind checks that the one child exists before wrapping both in an
 * instance.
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

public final class RecyclerConfigTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleItemTv;

  private RecyclerConfigTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleItemTv) {
    this.rootView = rootView;
    this.titleItemTv = titleItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerConfigTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerConfigTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. With attachToParent true, the
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.recycler_config_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerConfigTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means title_item_tv is absent, and id still holds
    // its ID for the message below.
    missingId: {
      id = R.id.title_item_tv;
      TextView titleItemTv = rootView.findViewById(id);
      if (titleItemTv == null) {
        break missingId;
      }

      return new RecyclerConfigTitleItemBinding((LinearLayout) rootView, titleItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
