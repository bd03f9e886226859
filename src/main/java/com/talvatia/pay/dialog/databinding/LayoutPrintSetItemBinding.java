/*
 * Binds the root of layout_print_set_item and its two required child views to typed fields. The
 * inflate methods create the root and end in bind, which finds each child by id and throws on the
 * first one absent; the root itself must be a LinearLayout.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

public final class LayoutPrintSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText; bind fails with ClassCastException if the descripe view is another type.
   */
  @NonNull
  public final EditText descripe;

  /**
   * A CheckBox, looked up under the id label_name.
   */
  @NonNull
  public final CheckBox labelName;

  private LayoutPrintSetItemBinding(@NonNull LinearLayout rootView, @NonNull EditText descripe,
      @NonNull CheckBox labelName) {
    this.rootView = rootView;
    this.descripe = descripe;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrintSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrintSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams; when attachToParent is true the root is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_print_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrintSetItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run descripe then label_name; a break leaves id holding the one absent.
    missingId: {
      id = R.id.descripe;
      EditText descripe = rootView.findViewById(id);
      if (descripe == null) {
        break missingId;
      }

      id = R.id.label_name;
      CheckBox labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new LayoutPrintSetItemBinding((LinearLayout) rootView, descripe, labelName);
    }
    // The missing id's full name goes into the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
