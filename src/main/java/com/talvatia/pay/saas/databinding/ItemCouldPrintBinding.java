/*
 * Holds typed references to the two TextViews of the item_could_print layout and to its
 * RelativeLayout root. Both inflate overloads inflate the layout and hand its root to bind, which
 * can also bind a view inflated elsewhere. bind finds each child by id in order and throws on the
 * first one missing, so a built instance has no null fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemCouldPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView printNameTv;

  @NonNull
  public final TextView printStateTv;

  private ItemCouldPrintBinding(@NonNull RelativeLayout rootView, @NonNull TextView printNameTv,
      @NonNull TextView printStateTv) {
    this.rootView = rootView;
    this.printNameTv = printNameTv;
    this.printStateTv = printStateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouldPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouldPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent resolves the root's layout params, and attachToRoot false makes inflate
    // return the inflated root for bind rather than parent.
    View root = inflater.inflate(R.layout.item_could_print, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouldPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the id being searched, so a break names the first absent view. For example, if
    // printNameTv is found but printStateTv is not, the message names printStateTv.
    missingId: {
      id = R.id.printNameTv;
      TextView printNameTv = rootView.findViewById(id);
      if (printNameTv == null) {
        break missingId;
      }

      id = R.id.printStateTv;
      TextView printStateTv = rootView.findViewById(id);
      if (printStateTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCouldPrintBinding((RelativeLayout) rootView, printNameTv, printStateTv);
    }
    // getResourceName gives the id's package-qualified name, ending in id/ and the id's name, so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
