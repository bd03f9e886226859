/*
 * Binds the activity_device_info layout, a LinearLayout root with a single required
 * RelativeLayout, so callers get that view through a final field. inflate inflates the layout and
 * calls bind, which either builds the binding or throws naming the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deviceInfoFragmentRl;

  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceInfoFragmentRl) {
    this.rootView = rootView;
    this.deviceInfoFragmentRl = deviceInfoFragmentRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root manually, so bind always gets the layout
    // root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // With only one required view, the missing-id case is thrown directly instead of breaking out
    // of a labeled block.
    int id = R.id.deviceInfoFragmentRl;
    RelativeLayout deviceInfoFragmentRl = rootView.findViewById(id);
    if (deviceInfoFragmentRl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here, after the lookup has
    // succeeded.
    return new ActivityDeviceInfoBinding((LinearLayout) rootView, deviceInfoFragmentRl);
  }
}
