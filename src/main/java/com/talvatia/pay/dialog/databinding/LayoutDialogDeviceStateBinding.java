/*
 * Binds the layout_dialog_device_state layout: a LinearLayout root holding an ImageView, a
 * TextView and a ListView. inflate builds the view tree and passes the root to bind, or bind can
 * wrap a view already inflated from this layout. bind finds the three children in a fixed order
 * and throws a NullPointerException naming the first one missing; otherwise it returns a binding
 * holding all of them.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * A view binding class for the layout file ../res/layout/layout_dialog_device_state.xml. This class
 * is used to access views in the layout hierarchy use the view id.
 */
public final class LayoutDialogDeviceStateBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to LinearLayout after every child
   * is found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView
   */
  @NonNull
  public final ImageView close;

  /**
   * TextView
   */
  @NonNull
  public final TextView deviceText;

  /**
   * Set once by bind like the other fields; the binding only holds the reference to the ListView.
   */
  @NonNull
  public final ListView list;

  private LayoutDialogDeviceStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull TextView deviceText, @NonNull ListView list) {
    this.rootView = rootView;
    this.close = close;
    this.deviceText = deviceText;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDeviceStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDeviceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own top view, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_dialog_device_state, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDeviceStateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup just tried so that the message after a break names the missing
    // view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.device_text;
      TextView deviceText = (TextView) rootView.findViewById(id);
      if (deviceText == null) {
        break missingId;
      }

      id = R.id.list;
      // The cast requires a ListView; a view with id list of another type throws
      // ClassCastException instead of breaking out.
      ListView list = (ListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new LayoutDialogDeviceStateBinding((LinearLayout) rootView, close, deviceText, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break; getResourceName gives the package:type/entry name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
