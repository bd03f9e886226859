/*
 * Binds time_cloud_printer, whose root is a CardView rather than a LinearLayout, to seven
 * TextViews. inflate creates the tree and passes it to bind. bind checks each child in order and
 * throws with the resource name of the first one missing. Otherwise it returns an instance whose
 * getRoot gives back the CardView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class TimeCloudPrinterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView printStatusItemIsConnectTv;

  @NonNull
  public final TextView printStatusItemNameTv;

  @NonNull
  public final TextView printerDeleteTv;

  @NonNull
  public final TextView printerEditTv;

  @NonNull
  public final TextView printerSettingTv;

  @NonNull
  public final TextView printerSnTv;

  @NonNull
  public final TextView printerTestTv;

  /**
   * Only bind calls this, after confirming that all seven views exist.
   */
  private TimeCloudPrinterBinding(@NonNull CardView rootView,
      @NonNull TextView printStatusItemIsConnectTv, @NonNull TextView printStatusItemNameTv,
      @NonNull TextView printerDeleteTv, @NonNull TextView printerEditTv,
      @NonNull TextView printerSettingTv, @NonNull TextView printerSnTv,
      @NonNull TextView printerTestTv) {
    this.rootView = rootView;
    this.printStatusItemIsConnectTv = printStatusItemIsConnectTv;
    this.printStatusItemNameTv = printStatusItemNameTv;
    this.printerDeleteTv = printerDeleteTv;
    this.printerEditTv = printerEditTv;
    this.printerSettingTv = printerSettingTv;
    this.printerSnTv = printerSnTv;
    this.printerTestTv = printerTestTv;
  }

  /**
   * The return type is narrowed to CardView, so callers can use card methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeCloudPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeCloudPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent supplies layout params, and a true attachToParent with
    // a null parent fails on addView.
    View root = inflater.inflate(R.layout.time_cloud_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeCloudPrinterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the missing view. Later views are
    // not searched.
    missingId: {
      id = R.id.printStatusItemIsConnectTv;
      TextView printStatusItemIsConnectTv = rootView.findViewById(id);
      if (printStatusItemIsConnectTv == null) {
        break missingId;
      }

      id = R.id.printStatusItemNameTv;
      TextView printStatusItemNameTv = rootView.findViewById(id);
      if (printStatusItemNameTv == null) {
        break missingId;
      }

      id = R.id.printerDeleteTv;
      TextView printerDeleteTv = rootView.findViewById(id);
      if (printerDeleteTv == null) {
        break missingId;
      }

      id = R.id.printerEditTv;
      TextView printerEditTv = rootView.findViewById(id);
      if (printerEditTv == null) {
        break missingId;
      }

      id = R.id.printerSettingTv;
      TextView printerSettingTv = rootView.findViewById(id);
      if (printerSettingTv == null) {
        break missingId;
      }

      id = R.id.printerSnTv;
      TextView printerSnTv = rootView.findViewById(id);
      if (printerSnTv == null) {
        break missingId;
      }

      id = R.id.printerTestTv;
      TextView printerTestTv = rootView.findViewById(id);
      if (printerTestTv == null) {
        break missingId;
      }

      // The root is cast to CardView; a root of any other type throws ClassCastException here,
      // even after all seven lookups succeeded.
      return new TimeCloudPrinterBinding((CardView) rootView, printStatusItemIsConnectTv,
          printStatusItemNameTv, printerDeleteTv, printerEditTv, printerSettingTv, printerSnTv,
          printerTestTv);
    }
    // Example: with printerEditTv missing, the checks stop right after printerDeleteTv is found,
    // and the message names id/printerEditTv; printerSettingTv and the views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
