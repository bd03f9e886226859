/*
 * Binds the root of layout_success_dialog and its three required views, including the Button
 * submitTxt, to typed fields. Both inflate methods end in bind, which finds each view by id under
 * the root and throws on the first one absent. The root has to be a LinearLayout.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

public final class LayoutSuccessDialogBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  /**
   * A Button, so bind requires the submitTxt view to be a Button or a subclass of it.
   */
  @NonNull
  public final Button submitTxt;

  private LayoutSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView icon, @NonNull Button submitTxt) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.submitTxt = submitTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and attaching is done by hand so that bind
    // receives this root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run desc, icon, submitTxt in turn; a break carries the id of the first one absent.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.submitTxt;
      Button submitTxt = rootView.findViewById(id);
      if (submitTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutSuccessDialogBinding((LinearLayout) rootView, desc, icon, submitTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException, with the full resource name of its id in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
