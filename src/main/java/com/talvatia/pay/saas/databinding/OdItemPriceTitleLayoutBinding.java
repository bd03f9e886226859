/*
 * Binds a RelativeLayout root and its two children, a plain view and a text view, for layout
 * od_item_price_title_layout. inflate builds the tree and always passes it to bind. bind finds
 * both children or throws, naming the first id that is absent.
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

public final class OdItemPriceTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  private OdItemPriceTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdItemPriceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemPriceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root. A parent is still needed when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.od_item_price_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemPriceTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // lineView is checked first, so if both children are absent the reported id is R.id.lineView.
    missingId: {
      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast happens only after both lookups succeed.
      return new OdItemPriceTitleLayoutBinding((RelativeLayout) rootView, lineView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
