/*
 * Gives typed access to the two TextViews of the dialog_setting layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and then call bind, and bind can also
 * be used alone on a view that is already inflated. bind looks up each child by ID and creates a
 * holder only when every lookup succeeds, so no instance ever has a null field.
 */
package com.talvatia.pay.service.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.service.phone.R;

public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logionOutTv;

  @NonNull
  public final TextView updateDataTv;

  /**
   * Private, so bind is the only place that creates instances, and it does so only after both
   * views were found.
   */
  private DialogSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView logionOutTv,
      @NonNull TextView updateDataTv) {
    this.rootView = rootView;
    this.logionOutTv = logionOutTv;
    this.updateDataTv = updateDataTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent is used only to build layout
    // params for the root. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id holding the first ID that was not found.
    missingId: {
      id = R.id.logionOutTv;
      TextView logionOutTv = rootView.findViewById(id);
      if (logionOutTv == null) {
        break missingId;
      }

      id = R.id.updateDataTv;
      TextView updateDataTv = rootView.findViewById(id);
      if (updateDataTv == null) {
        break missingId;
      }

      return new DialogSettingBinding((LinearLayout) rootView, logionOutTv, updateDataTv);
    }
    // For example, if logionOutTv is found but updateDataTv is not, id still equals
    // R.id.updateDataTv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
