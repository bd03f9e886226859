/*
 * Binds the fragment_scan_ble_devices layout, which holds a device RecyclerView, a no-data view, a
 * rescan image and a title bar, to typed fields. inflate builds the detached root and passes it to
 * bind. bind checks four ids in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentScanBleDevicesBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bleDeviceRw;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ImageView reScanDeviceIv;

  @NonNull
  public final TitleBarView titleBarTitle;

  /**
   * Called only from bind after all four views have been found.
   */
  private FragmentScanBleDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bleDeviceRw, @NonNull NoDataView noDataView,
      @NonNull ImageView reScanDeviceIv, @NonNull TitleBarView titleBarTitle) {
    this.rootView = rootView;
    this.bleDeviceRw = bleDeviceRw;
    this.noDataView = noDataView;
    this.reScanDeviceIv = reScanDeviceIv;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBleDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBleDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_scan_ble_devices, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBleDevicesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break exits with id naming the missing view. If bleDeviceRw and titleBarTitle were both
    // absent, only bleDeviceRw would be reported, because it is checked first.
    missingId: {
      id = R.id.bleDeviceRw;
      RecyclerView bleDeviceRw = rootView.findViewById(id);
      if (bleDeviceRw == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.re_scan_device_iv;
      // The resource id re_scan_device_iv becomes the field reScanDeviceIv.
      ImageView reScanDeviceIv = rootView.findViewById(id);
      if (reScanDeviceIv == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      TitleBarView titleBarTitle = rootView.findViewById(id);
      if (titleBarTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentScanBleDevicesBinding((RelativeLayout) rootView, bleDeviceRw, noDataView,
          reScanDeviceIv, titleBarTitle);
    }
    // The id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
