/*
 * Binds the dialog_spec_select layout, with a LinearLayout root, to fields for two divider-named
 * views, a RecyclerView and a title TextView. inflate produces the tree and hands the root to
 * bind. bind checks each id in turn and constructs the binding only if all four are present, and
 * otherwise throws with the first absent id's name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSpecSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget type carrying this id passes the lookup; no narrower
   * type is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView specRv;

  @NonNull
  public final TextView titleTv;

  private DialogSpecSelectBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull RecyclerView specRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.specRv = specRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; layout_ attributes on the root are therefore not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_spec_select, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.specRv;
      RecyclerView specRv = rootView.findViewById(id);
      if (specRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached when line1, line2, specRv and titleTv were all found. A non-LinearLayout root
      // throws ClassCastException on the cast.
      return new DialogSpecSelectBinding((LinearLayout) rootView, line1, line2, specRv, titleTv);
    }
    // For example, a layout lacking specRv gives a message ending in id/specRv, because both lines
    // were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
