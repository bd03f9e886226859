/*
 * Gives typed access to the seven views of the dialog_bind_gas_gun layout, whose root is a
 * LinearLayout: a GridView, two RelativeLayouts, an ImageView, two TextViews and a Button. Callers
 * inflate through either overload, which hands the new tree to bind. bind resolves every field
 * before building the object, so a binding that exists always has all of its fields set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogBindGasGunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final RelativeLayout emptyRl;

  @NonNull
  public final GridView gasGv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView titleTv;

  private DialogBindGasGunBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cancel,
      @NonNull ImageView emptyImg, @NonNull RelativeLayout emptyRl, @NonNull GridView gasGv,
      @NonNull TextView hintTv, @NonNull Button submit, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.emptyImg = emptyImg;
    this.emptyRl = emptyRl;
    this.gasGv = gasGv;
    this.hintTv = hintTv;
    this.submit = submit;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindGasGunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindGasGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root, which bind needs, and parent only
    // provides layout parameters; with attachToParent true the root is then added to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_bind_gas_gun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindGasGunBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only if the one before it succeeded; the first null breaks out with id
    // naming that view, so at most one missing id is ever reported even if several are absent.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = (RelativeLayout) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.emptyImg;
      ImageView emptyImg = (ImageView) rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptyRl;
      RelativeLayout emptyRl = (RelativeLayout) rootView.findViewById(id);
      if (emptyRl == null) {
        break missingId;
      }

      id = R.id.gasGv;
      GridView gasGv = (GridView) rootView.findViewById(id);
      if (gasGv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = (TextView) rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a tree whose top view has that
      // type, such as one produced by the inflate methods above.
      return new DialogBindGasGunBinding((LinearLayout) rootView, cancel, emptyImg, emptyRl, gasGv,
          hintTv, submit, titleTv);
    }
    // For example, a tree with no gasGv child fails after cancel, emptyImg and emptyRl were found,
    // and the message names package:id/gasGv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
