/*
 * Binds layout od_view_cancel_reason_layout under a LinearLayout root, exposing its text input,
 * spinner, image view and a plain view. Either inflate overload builds the tree and hands it to
 * bind. bind resolves the four children by id in a fixed order, throws NullPointerException naming
 * the first id it cannot find, and otherwise creates the binding through the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * The constructor is private, so instances exist only after bind has found all four children.
 */
public final class OdViewCancelReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final Spinner typeSp;

  private OdViewCancelReasonLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull EditText otherEt, @NonNull ImageView rightIv, @NonNull Spinner typeSp) {
    this.rootView = rootView;
    this.line = line;
    this.otherEt = otherEt;
    this.rightIv = rightIv;
    this.typeSp = typeSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdViewCancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdViewCancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind receives this layout's root. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.od_view_cancel_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdViewCancelReasonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is line, otherEt, rightIv, then typeSp. Each found view is assigned to its
    // declared class, so a view of the wrong class under one of these ids throws
    // ClassCastException at its own lookup instead of the missing-view error.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.otherEt;
      EditText otherEt = rootView.findViewById(id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.typeSp;
      Spinner typeSp = rootView.findViewById(id);
      if (typeSp == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all four lookups have passed.
      return new OdViewCancelReasonLayoutBinding((LinearLayout) rootView, line, otherEt, rightIv,
          typeSp);
    }
    // The message carries the full resource name of the first absent view, for example one ending
    // in id/typeSp when only the spinner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
