/*
 * Binds the root of layout_pay_ok_k12_success_dialog and its three required views to typed fields.
 * The inflate methods create the root and call bind. bind finds each view by id under the root and
 * throws on the first one absent; the root must be a LinearLayout.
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

public final class LayoutPayOkK12SuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView studentInfoTv;

  private LayoutPayOkK12SuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull TextView studentInfoTv) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.studentInfoTv = studentInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOkK12SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOkK12SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here; attaching happens by hand
    // below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_pay_ok_k12_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOkK12SuccessDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in order desc, icon, studentInfoTv; the first one absent breaks out with id
    // still set to it.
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

      id = R.id.studentInfoTv;
      TextView studentInfoTv = rootView.findViewById(id);
      if (studentInfoTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutPayOkK12SuccessDialogBinding((LinearLayout) rootView, desc, icon,
          studentInfoTv);
    }
    // The failing id is turned into its full resource name and reported as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
