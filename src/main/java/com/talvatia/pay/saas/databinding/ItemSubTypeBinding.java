/*
 * Gives typed access to the ten child views of the item_sub_type layout under a RelativeLayout
 * root: three LinearLayouts, two ImageViews, four TextViews and one EditText. inflate builds the
 * view tree and calls bind. bind finds each id in declaration order and either constructs the
 * holder or throws naming the first id that is missing. The fields are final, so a holder always
 * points at the views of the tree it was bound to.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemSubTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout productCountLl;

  @NonNull
  public final TextView productCountTv;

  /**
   * Declared as TextView, so any TextView subclass placed under the sortNoEt id satisfies it,
   * EditText included.
   */
  @NonNull
  public final TextView sortNoEt;

  @NonNull
  public final LinearLayout sortNoLl;

  @NonNull
  public final TextView sortNotv;

  @NonNull
  public final ImageView sortUpIv;

  /**
   * This is the only EditText field here; the other text fields are typed TextView.
   */
  @NonNull
  public final EditText subTypeNameEt;

  @NonNull
  public final TextView subTypeNameTv;

  @NonNull
  public final LinearLayout topLy;

  private ItemSubTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull LinearLayout productCountLl, @NonNull TextView productCountTv,
      @NonNull TextView sortNoEt, @NonNull LinearLayout sortNoLl, @NonNull TextView sortNotv,
      @NonNull ImageView sortUpIv, @NonNull EditText subTypeNameEt,
      @NonNull TextView subTypeNameTv, @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.productCountLl = productCountLl;
    this.productCountTv = productCountTv;
    this.sortNoEt = sortNoEt;
    this.sortNoLl = sortNoLl;
    this.sortNotv = sortNotv;
    this.sortUpIv = sortUpIv;
    this.subTypeNameEt = subTypeNameEt;
    this.subTypeNameTv = subTypeNameTv;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; parent is
    // used only to build LayoutParams.
    View root = inflater.inflate(R.layout.item_sub_type, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for the error: if deleteIv and topLy are both absent, deleteIv is the one
      // reported.
      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.productCountLl;
      LinearLayout productCountLl = rootView.findViewById(id);
      if (productCountLl == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = rootView.findViewById(id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.sortNoEt;
      // The result goes into a TextView variable, matching the field type rather than the id's
      // name.
      TextView sortNoEt = rootView.findViewById(id);
      if (sortNoEt == null) {
        break missingId;
      }

      id = R.id.sortNoLl;
      LinearLayout sortNoLl = rootView.findViewById(id);
      if (sortNoLl == null) {
        break missingId;
      }

      id = R.id.sortNotv;
      TextView sortNotv = rootView.findViewById(id);
      if (sortNotv == null) {
        break missingId;
      }

      id = R.id.sortUpIv;
      ImageView sortUpIv = rootView.findViewById(id);
      if (sortUpIv == null) {
        break missingId;
      }

      id = R.id.subTypeNameEt;
      EditText subTypeNameEt = rootView.findViewById(id);
      if (subTypeNameEt == null) {
        break missingId;
      }

      id = R.id.subTypeNameTv;
      TextView subTypeNameTv = rootView.findViewById(id);
      if (subTypeNameTv == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new ItemSubTypeBinding((RelativeLayout) rootView, deleteIv, productCountLl,
          productCountTv, sortNoEt, sortNoLl, sortNotv, sortUpIv, subTypeNameEt, subTypeNameTv,
          topLy);
    }
    // This maps the failing numeric id back to its full resource name, so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
