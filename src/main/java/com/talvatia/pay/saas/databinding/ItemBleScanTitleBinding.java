/*
 * Holds typed references to the two TextViews of the item_ble_scan_title layout and to its
 * RelativeLayout root. Either inflate overload inflates the layout and passes its root to bind.
 * bind finds each child by id and fails at once on the first one missing, so every field of a
 * built instance is non-null.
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

public final class ItemBleScanTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView toConnectTv;

  private ItemBleScanTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull TextView toConnectTv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.toConnectTv = toConnectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleScanTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleScanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachToRoot false makes inflate return the inflated
    // root. Attaching is then done separately so bind receives that root and not the parent.
    View root = inflater.inflate(R.layout.item_ble_scan_title, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleScanTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so a break reports the first absent view in order. For
    // example, if deviceNameTv is found but toConnectTv is not, the message names toConnectTv.
    missingId: {
      id = R.id.deviceNameTv;
      TextView deviceNameTv = rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.toConnectTv;
      TextView toConnectTv = rootView.findViewById(id);
      if (toConnectTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException
      // follows.
      return new ItemBleScanTitleBinding((RelativeLayout) rootView, deviceNameTv, toConnectTv);
    }
    // getResourceName turns the numeric id into its package-qualified name, ending in id/ and the
    // id's name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
