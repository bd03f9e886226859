/*
 * Binds the views of the item_batch_popup_layout resource to typed fields on a LinearLayout root.
 * Both inflate methods end in bind. bind looks up three text views in order and throws on the
 * first one missing. batchItemLl is the root itself rather than a looked-up child.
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

public final class ItemBatchPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchCountTv;

  @NonNull
  public final TextView batchDateTv;

  @NonNull
  public final LinearLayout batchItemLl;

  @NonNull
  public final TextView batchItemTv;

  private ItemBatchPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchCountTv, @NonNull TextView batchDateTv,
      @NonNull LinearLayout batchItemLl, @NonNull TextView batchItemTv) {
    this.rootView = rootView;
    this.batchCountTv = batchCountTv;
    this.batchDateTv = batchDateTv;
    this.batchItemLl = batchItemLl;
    this.batchItemTv = batchItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the layout root is returned. The parent is used only to build
    // layout params.
    View root = inflater.inflate(R.layout.item_batch_popup_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchPopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if batchCountTv is found but batchDateTv is not, id is R.id.batchDateTv at the
    // break, and neither the root cast nor the batchItemTv lookup runs.
    missingId: {
      id = R.id.batchCountTv;
      TextView batchCountTv = rootView.findViewById(id);
      if (batchCountTv == null) {
        break missingId;
      }

      id = R.id.batchDateTv;
      TextView batchDateTv = rootView.findViewById(id);
      if (batchDateTv == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so no id is checked for it. A non-LinearLayout
      // root throws ClassCastException here, before batchItemTv is searched.
      LinearLayout batchItemLl = (LinearLayout) rootView;

      id = R.id.batchItemTv;
      TextView batchItemTv = rootView.findViewById(id);
      if (batchItemTv == null) {
        break missingId;
      }

      // rootView and batchItemLl end up holding the same object.
      return new ItemBatchPopupLayoutBinding((LinearLayout) rootView, batchCountTv, batchDateTv,
          batchItemLl, batchItemTv);
    }
    // Runs only after a break, with id naming the first view that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
