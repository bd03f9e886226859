/*
 * Binds the item_wine_place layout, whose root is a RelativeLayout, to typed fields for a delete
 * icon and a text view. bind is the shared end of both inflate paths and builds the object only
 * when both children are found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemWinePlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Declared as a TextView, so any widget that extends TextView under this ID binds without error.
   */
  @NonNull
  public final TextView plcaeCb;

  private ItemWinePlaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull TextView plcaeCb) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.plcaeCb = plcaeCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. When attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_wine_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinePlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // deleteIv is searched first, then plcaeCb. Whichever lookup first returns null leaves its ID
    // in id when the code breaks out.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.plcaeCb;
      TextView plcaeCb = rootView.findViewById(id);
      if (plcaeCb == null) {
        break missingId;
      }

      return new ItemWinePlaceBinding((RelativeLayout) rootView, deleteIv, plcaeCb);
    }
    // The first missing view's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
