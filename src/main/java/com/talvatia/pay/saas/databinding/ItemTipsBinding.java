/*
 * Holds the two TextViews of the item_tips layout, poi_field_id and poi_value_id, under a
 * LinearLayout root. inflate creates the view tree and calls bind. bind finds both views by id,
 * poi_field_id first, and throws a NullPointerException naming whichever is missing first.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiFieldId;

  @NonNull
  public final TextView poiValueId;

  private ItemTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView poiFieldId,
      @NonNull TextView poiValueId) {
    this.rootView = rootView;
    this.poiFieldId = poiFieldId;
    this.poiValueId = poiValueId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and uses parent only to build
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.poi_field_id;
      TextView poiFieldId = rootView.findViewById(id);
      if (poiFieldId == null) {
        break missingId;
      }

      id = R.id.poi_value_id;
      TextView poiValueId = rootView.findViewById(id);
      if (poiValueId == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemTipsBinding((LinearLayout) rootView, poiFieldId, poiValueId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
