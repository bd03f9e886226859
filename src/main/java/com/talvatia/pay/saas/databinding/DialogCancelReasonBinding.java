/*
 * Gives typed access to the views of the dialog_cancel_reason layout under a LinearLayout root: a
 * Spinner, an EditText, an ImageView, a TextView and a plain View. Callers inflate through either
 * overload or call bind on an existing tree, and bind fills every field or throws.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Spinner typeSp;

  private DialogCancelReasonBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull EditText otherEt, @NonNull ImageView rightIv, @NonNull TextView titleTextView,
      @NonNull Spinner typeSp) {
    this.rootView = rootView;
    this.line = line;
    this.otherEt = otherEt;
    this.rightIv = rightIv;
    this.titleTextView = titleTextView;
    this.typeSp = typeSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the inflated root, which bind casts; parent still
    // provides layout parameters and is added to by hand only when attachToParent is true, so it
    // must be non-null then.
    View root = inflater.inflate(R.layout.dialog_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // line is kept as a plain View, so no cast is applied and any view type with this id is
      // accepted; the other children need the exact types in their casts.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.otherEt;
      EditText otherEt = (EditText) rootView.findViewById(id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = (ImageView) rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // typeSp is the last lookup, so reaching it means line, otherEt, rightIv and titleTextView
      // were all found.
      id = R.id.typeSp;
      Spinner typeSp = (Spinner) rootView.findViewById(id);
      if (typeSp == null) {
        break missingId;
      }

      // Every field is known to be non-null here; the LinearLayout cast on the root is the only
      // check left, and it fails if the layout's top element has some other type.
      return new DialogCancelReasonBinding((LinearLayout) rootView, line, otherEt, rightIv,
          titleTextView, typeSp);
    }
    // For example, if otherEt is missing, id holds R.id.otherEt and the message reads "Missing
    // required view with ID: " followed by package:id/otherEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
