/*
 * Binds the print error layout, exposing its RelativeLayout root, two buttons and a tip TextView
 * as final fields that bind resolves once. Either inflate overload builds the view tree and hands
 * it to bind, and a missing child ends in a NullPointerException naming its id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityPrintErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBut;

  @NonNull
  public final Button confirmBut;

  @NonNull
  public final TextView tipText;

  /**
   * Private, so every instance comes from bind with all four views already checked non-null.
   */
  private ActivityPrintErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBut,
      @NonNull Button confirmBut, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cancelBut = cancelBut;
    this.confirmBut = confirmBut;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own RelativeLayout rather than parent, and the
    // cast in bind depends on that.
    View root = inflater.inflate(R.layout.activity_print_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.cancelBut;
      // findViewById returns the type the local asks for, so a view with this id but another class
      // fails with ClassCastException, not with the error below.
      Button cancelBut = rootView.findViewById(id);
      if (cancelBut == null) {
        break missingId;
      }

      id = R.id.confirmBut;
      Button confirmBut = rootView.findViewById(id);
      if (confirmBut == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new ActivityPrintErrorBinding((RelativeLayout) rootView, cancelBut, confirmBut,
          tipText);
    }
    // getResourceName turns the stored id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
