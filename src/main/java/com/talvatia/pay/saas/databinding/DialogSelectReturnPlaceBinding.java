/*
 * Binds the views of the dialog_select_return_place layout to typed final fields, with a
 * RelativeLayout root. Either inflate overload creates the tree and delegates to bind. bind
 * resolves all six children by id, one after another, and builds the binding only when every
 * lookup succeeds. A single absent view aborts the whole bind with an exception naming that view's
 * id, so a partly filled binding never exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSelectReturnPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup blanceRg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RadioButton storeRb;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RadioButton supplierRb;

  @NonNull
  public final TextView title;

  private DialogSelectReturnPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup blanceRg, @NonNull Button cancelBtn, @NonNull RadioButton storeRb,
      @NonNull Button submitBtn, @NonNull RadioButton supplierRb, @NonNull TextView title) {
    this.rootView = rootView;
    this.blanceRg = blanceRg;
    this.cancelBtn = cancelBtn;
    this.storeRb = storeRb;
    this.submitBtn = submitBtn;
    this.supplierRb = supplierRb;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is deferred to the next step so the
    // returned view is always this layout's own root.
    View root = inflater.inflate(R.layout.dialog_select_return_place, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.blanceRg;
      // findViewById searches the root and all its descendants, so the radio buttons inside the
      // group are found directly from the root as well.
      RadioGroup blanceRg = rootView.findViewById(id);
      if (blanceRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.storeRb;
      RadioButton storeRb = rootView.findViewById(id);
      if (storeRb == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.supplierRb;
      RadioButton supplierRb = rootView.findViewById(id);
      if (supplierRb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only if all six lookups returned non-null. The cast fails with ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new DialogSelectReturnPlaceBinding((RelativeLayout) rootView, blanceRg, cancelBtn,
          storeRb, submitBtn, supplierRb, title);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. If title
    // alone were missing, the message would end in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
