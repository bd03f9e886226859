/*
 * Wraps the device_state_item layout, a LinearLayout root holding one ImageView and one TextView.
 * A caller either calls inflate, which builds the view tree and hands its root to bind, or calls
 * bind on a view already inflated from this layout. bind finds each child by id and returns a
 * binding only if both are present; otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * A view binding class for the layout file ../res/layout/device_state_item.xml.
 * This class is used to access views in the layout hierarchy use the view id.
 */
public final class DeviceStateItemBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it receives to LinearLayout
   * only after both child lookups succeed, so a root of another type fails then with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView
   */
  @NonNull
  public final ImageView descriptionIcon;

  /**
   * TextView
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DeviceStateItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView descriptionIcon, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionIcon = descriptionIcon;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own top view (with
    // true it would return the parent), while passing parent still lets layout params come from
    // it; attaching is then done by hand.
    View root = inflater.inflate(R.layout.device_state_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceStateItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup just tried, so after a break out of the labelled block it names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.description_icon;
      ImageView descriptionIcon = (ImageView) rootView.findViewById(id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      return new DeviceStateItemBinding((LinearLayout) rootView, descriptionIcon, descriptionText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
