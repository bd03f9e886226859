/*
 * Holds typed references to the three TextViews of the item_ble_device layout and to its
 * RelativeLayout root. Both inflate overloads end in bind, and bind can also be called on a view
 * that was already inflated. bind looks up each child by id and throws if any is absent, so a
 * built instance never holds a null view.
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

public final class ItemBleDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceMacTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView toConnectTv;

  private ItemBleDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceMacTv,
      @NonNull TextView deviceNameTv, @NonNull TextView toConnectTv) {
    this.rootView = rootView;
    this.deviceMacTv = deviceMacTv;
    this.deviceNameTv = deviceNameTv;
    this.toConnectTv = toConnectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take the root's layout params from it. With attachToRoot
    // false, inflate returns the new view itself rather than parent, so attaching is done by hand
    // and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.item_ble_device, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first view that was
    // not found. For example, with deviceMacTv found and deviceNameTv absent, the exception names
    // deviceNameTv and toConnectTv is never searched.
    missingId: {
      id = R.id.deviceMacTv;
      TextView deviceMacTv = rootView.findViewById(id);
      if (deviceMacTv == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemBleDeviceBinding((RelativeLayout) rootView, deviceMacTv, deviceNameTv,
          toConnectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
