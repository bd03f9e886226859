/*
 * Binds the dialog_could_printer layout, a ConstraintLayout root with three TextViews and an
 * ImageView. bind checks the ids closeTv, deviceSnHintTv, imgIv and position3Tv in that order. It
 * either builds the binding from all four or throws NullPointerException naming the first one it
 * did not find. Both inflate methods end in bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogCouldPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView deviceSnHintTv;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView position3Tv;

  private DialogCouldPrinterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeTv,
      @NonNull TextView deviceSnHintTv, @NonNull ImageView imgIv,
      @NonNull TextView position3Tv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.deviceSnHintTv = deviceSnHintTv;
    this.imgIv = imgIv;
    this.position3Tv = position3Tv;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than a plain View, so callers can use its
   * methods without casting. It is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouldPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouldPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it. The separate addView keeps the returned view equal to the layout root.
    View root = inflater.inflate(R.layout.dialog_could_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouldPrinterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeTv;
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.deviceSnHintTv;
      TextView deviceSnHintTv = rootView.findViewById(id);
      if (deviceSnHintTv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = rootView.findViewById(id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.position3Tv;
      TextView position3Tv = rootView.findViewById(id);
      if (position3Tv == null) {
        break missingId;
      }

      return new DialogCouldPrinterBinding((ConstraintLayout) rootView, closeTv, deviceSnHintTv,
          imgIv, position3Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
