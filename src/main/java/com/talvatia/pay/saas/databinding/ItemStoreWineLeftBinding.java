/*
 * Binds the item_store_wine_left layout, a LinearLayout root with two TextViews, numTv and
 * statusTv. bind looks up the two text views by id and throws naming the first one missing. The
 * root itself needs no lookup and is stored twice: once privately for getRoot and once as the
 * public rootView field.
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

public final class ItemStoreWineLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView numTv;

  /**
   * This refers to the layout root itself, so reads through this field and through getRoot reach
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView statusTv;

  private ItemStoreWineLeftBinding(@NonNull LinearLayout rootView_, @NonNull TextView numTv,
      @NonNull LinearLayout rootView, @NonNull TextView statusTv) {
    this.rootView_ = rootView_;
    this.numTv = numTv;
    this.rootView = rootView;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemStoreWineLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreWineLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_wine_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreWineLeftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      // The root needs no lookup, so this step can never trigger the break; it only supplies the
      // value for the public rootView field.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // Both the first and third arguments are casts of the same view, so rootView_ and rootView
      // end up identical.
      return new ItemStoreWineLeftBinding((LinearLayout) rootView, numTv, rootView_, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
