/*
 * Holds typed references to six child views of the item_check_product layout: four TextViews, a
 * LinearLayout and a CheckBox, plus its RelativeLayout root. The inflate overloads inflate the
 * layout and pass its root to bind, which can also bind a view inflated elsewhere. bind finds each
 * child by id in a fixed order and throws on the first absent one, so a built instance has no null
 * fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemCheckProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView checkCountTv;

  /**
   * ll must be a LinearLayout in the layout, because the lookup in bind assigns it to that type.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView productNameTv;

  /**
   * selectIv is bound as a CheckBox, so the view with this id must be a CheckBox or a subclass of
   * it.
   */
  @NonNull
  public final CheckBox selectIv;

  @NonNull
  public final TextView stockCountTv;

  private ItemCheckProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView barcodeTv,
      @NonNull TextView checkCountTv, @NonNull LinearLayout ll, @NonNull TextView productNameTv,
      @NonNull CheckBox selectIv, @NonNull TextView stockCountTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.checkCountTv = checkCountTv;
    this.ll = ll;
    this.productNameTv = productNameTv;
    this.selectIv = selectIv;
    this.stockCountTv = stockCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and attachToRoot false makes inflate return the
    // inflated root. Attachment happens below only when requested.
    View root = inflater.inflate(R.layout.item_check_product, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the id being searched, so a break reports the first missing view. For example, with
    // barcodeTv and checkCountTv found but ll absent, the message names ll.
    missingId: {
      id = R.id.barcodeTv;
      TextView barcodeTv = rootView.findViewById(id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.checkCountTv;
      TextView checkCountTv = rootView.findViewById(id);
      if (checkCountTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      // The result is cast to CheckBox on assignment, so a differently typed view with this id
      // throws ClassCastException instead of breaking out.
      CheckBox selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.stockCountTv;
      TextView stockCountTv = rootView.findViewById(id);
      if (stockCountTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemCheckProductBinding((RelativeLayout) rootView, barcodeTv, checkCountTv, ll,
          productNameTv, selectIv, stockCountTv);
    }
    // The failed id is turned into its package-qualified resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
