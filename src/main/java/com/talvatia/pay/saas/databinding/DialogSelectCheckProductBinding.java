/*
 * Binds layout dialog_select_check_product, a RelativeLayout holding a RadioGroup, three
 * RadioButtons, two Buttons and a TextView, into one object of final fields. Either inflate
 * overload produces the view tree and passes its root to bind. bind looks up all seven children by
 * id before the private constructor stores them. The first missing child aborts with a
 * NullPointerException naming it, so every field of a returned binding is set.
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

public final class DialogSelectCheckProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton allProductRb;

  /**
   * The group and the three radio buttons are bound independently. bind only checks that each id
   * exists under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup blanceRg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RadioButton productsRb;

  @NonNull
  public final RadioButton rawMaterialRb;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView title;

  /**
   * With three RadioButton and two Button parameters, the order must match bind's call exactly; a
   * swapped pair would still compile.
   */
  private DialogSelectCheckProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton allProductRb, @NonNull RadioGroup blanceRg, @NonNull Button cancelBtn,
      @NonNull RadioButton productsRb, @NonNull RadioButton rawMaterialRb,
      @NonNull Button submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.allProductRb = allProductRb;
    this.blanceRg = blanceRg;
    this.cancelBtn = cancelBtn;
    this.productsRb = productsRb;
    this.rawMaterialRb = rawMaterialRb;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCheckProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCheckProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params, and the inflater returns the layout root.
    // Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_check_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCheckProductBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing ends the block with its id.
    int id;
    // Example: if every child but rawMaterialRb is present, the block ends with id ==
    // R.id.rawMaterialRb after four successful lookups. submitBtn and title are then not searched.
    missingId: {
      id = R.id.allProductRb;
      RadioButton allProductRb = rootView.findViewById(id);
      if (allProductRb == null) {
        break missingId;
      }

      id = R.id.blanceRg;
      RadioGroup blanceRg = rootView.findViewById(id);
      if (blanceRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.productsRb;
      RadioButton productsRb = rootView.findViewById(id);
      if (productsRb == null) {
        break missingId;
      }

      id = R.id.rawMaterialRb;
      RadioButton rawMaterialRb = rootView.findViewById(id);
      if (rawMaterialRb == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogSelectCheckProductBinding((RelativeLayout) rootView, allProductRb, blanceRg,
          cancelBtn, productsRb, rawMaterialRb, submitBtn, title);
    }
    // The resource name is in package:type/entry form, so the example above yields a message
    // ending in id/rawMaterialRb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
