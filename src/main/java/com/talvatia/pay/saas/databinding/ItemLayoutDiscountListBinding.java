/*
 * Binds the item_layout_discount_list layout to typed fields: a RelativeLayout root and six
 * children, including two SelectImageView controls, an EditText and a LinearLayout. inflate
 * creates the layout and hands it to bind. bind finds each child by id and throws a
 * NullPointerException that names the first id with no matching view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class ItemLayoutDiscountListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectImageView discountItemAddCountTv;

  @NonNull
  public final TextView discountItemContentTv;

  @NonNull
  public final LinearLayout discountItemCountLl;

  @NonNull
  public final EditText discountItemCountTv;

  @NonNull
  public final TextView discountItemMaxCountTv;

  @NonNull
  public final SelectImageView discountItemRemoveCountTv;

  /**
   * Reached only from bind, after all six children have been found, so no field is ever null.
   */
  private ItemLayoutDiscountListBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectImageView discountItemAddCountTv, @NonNull TextView discountItemContentTv,
      @NonNull LinearLayout discountItemCountLl, @NonNull EditText discountItemCountTv,
      @NonNull TextView discountItemMaxCountTv, @NonNull SelectImageView discountItemRemoveCountTv) {
    this.rootView = rootView;
    this.discountItemAddCountTv = discountItemAddCountTv;
    this.discountItemContentTv = discountItemContentTv;
    this.discountItemCountLl = discountItemCountLl;
    this.discountItemCountTv = discountItemCountTv;
    this.discountItemMaxCountTv = discountItemMaxCountTv;
    this.discountItemRemoveCountTv = discountItemRemoveCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ItemLayoutDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, and parent only supplies layout params for the root. The
    // explicit addView below keeps this method's result the same whether or not attachToParent is
    // set.
    View root = inflater.inflate(R.layout.item_layout_discount_list, parent, false);
    // A true attachToParent with a null parent fails on this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDiscountListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The checks run in the order the fields are declared. When several views are missing, only
    // the earliest one, starting with discountItemAddCountTv, appears in the message.
    missingId: {
      id = R.id.discountItemAddCountTv;
      // findViewById is generic, so the result is cast to SelectImageView at this assignment. A
      // view of another type under this id throws ClassCastException rather than taking the null
      // path.
      SelectImageView discountItemAddCountTv = rootView.findViewById(id);
      if (discountItemAddCountTv == null) {
        break missingId;
      }

      id = R.id.discountItemContentTv;
      TextView discountItemContentTv = rootView.findViewById(id);
      if (discountItemContentTv == null) {
        break missingId;
      }

      id = R.id.discountItemCountLl;
      LinearLayout discountItemCountLl = rootView.findViewById(id);
      if (discountItemCountLl == null) {
        break missingId;
      }

      id = R.id.discountItemCountTv;
      // Typed as EditText, so the view under discountItemCountTv must be editable text despite the
      // Tv suffix. A plain TextView there fails the cast.
      EditText discountItemCountTv = rootView.findViewById(id);
      if (discountItemCountTv == null) {
        break missingId;
      }

      id = R.id.discountItemMaxCountTv;
      TextView discountItemMaxCountTv = rootView.findViewById(id);
      if (discountItemMaxCountTv == null) {
        break missingId;
      }

      id = R.id.discountItemRemoveCountTv;
      SelectImageView discountItemRemoveCountTv = rootView.findViewById(id);
      if (discountItemRemoveCountTv == null) {
        break missingId;
      }

      // The view given to bind must itself be a RelativeLayout, or this cast throws.
      return new ItemLayoutDiscountListBinding((RelativeLayout) rootView, discountItemAddCountTv,
          discountItemContentTv, discountItemCountLl, discountItemCountTv, discountItemMaxCountTv,
          discountItemRemoveCountTv);
    }
    // id still holds the value that caused the break, so the resource name matches the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
