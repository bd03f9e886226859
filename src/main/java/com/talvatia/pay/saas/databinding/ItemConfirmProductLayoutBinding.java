/*
 * Holds typed references to six child views of the item_confirm_product_layout layout, plus its
 * LinearLayout root. The children are a CheckBox, an ImageButton, a plain View and three
 * TextViews. The inflate overloads inflate the layout and pass its root to bind, which can also
 * bind an existing view. bind looks up each child in a fixed order and throws on the first absent
 * one, so no field of a built instance is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemConfirmProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView countTv;

  /**
   * deleteIv is bound as an ImageButton, so the view carrying this id must be one.
   */
  @NonNull
  public final ImageButton deleteIv;

  /**
   * deleteLineView is declared as plain View, so bind only checks that a view with this id exists.
   */
  @NonNull
  public final View deleteLineView;

  @NonNull
  public final TextView disPriceTv;

  @NonNull
  public final TextView nameTv;

  private ItemConfirmProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView countTv, @NonNull ImageButton deleteIv,
      @NonNull View deleteLineView, @NonNull TextView disPriceTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.countTv = countTv;
    this.deleteIv = deleteIv;
    this.deleteLineView = deleteLineView;
    this.disPriceTv = disPriceTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, and attachToRoot false returns the inflated root itself.
    // Attachment follows only when requested.
    View root = inflater.inflate(R.layout.item_confirm_product_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id in progress, so a break reports the first missing view. For example, with
    // checkBox, countTv and deleteIv found but deleteLineView absent, the message names
    // deleteLineView.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      // The result is cast to ImageButton on assignment, so a view of another class with this id
      // throws ClassCastException rather than reaching the throw below.
      ImageButton deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.deleteLineView;
      View deleteLineView = rootView.findViewById(id);
      if (deleteLineView == null) {
        break missingId;
      }

      id = R.id.disPriceTv;
      TextView disPriceTv = rootView.findViewById(id);
      if (disPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemConfirmProductLayoutBinding((LinearLayout) rootView, checkBox, countTv,
          deleteIv, deleteLineView, disPriceTv, nameTv);
    }
    // The failed numeric id is turned into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
