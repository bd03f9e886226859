/*
 * Binds the item_poi layout, a RelativeLayout holding two TextViews and a selection ImageView.
 * Each is exposed as a public final field. inflate builds the layout and passes its root to bind,
 * and bind can also wrap an existing view. bind finds each child by id in order and returns a
 * binding only when all three exist. Otherwise it throws, naming the first id not found.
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

public final class ItemPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView poiAdressTv;

  @NonNull
  public final TextView poiNmTv;

  @NonNull
  public final ImageView selectIv;

  private ItemPoiBinding(@NonNull RelativeLayout rootView, @NonNull TextView poiAdressTv,
      @NonNull TextView poiNmTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.poiAdressTv = poiAdressTv;
    this.poiNmTv = poiNmTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root keeps no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.item_poi, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If poiNmTv and selectIv were both absent, the block exits at poiNmTv and only that id is
    // reported.
    missingId: {
      id = R.id.poiAdressTv;
      TextView poiAdressTv = rootView.findViewById(id);
      if (poiAdressTv == null) {
        break missingId;
      }

      id = R.id.poiNmTv;
      TextView poiNmTv = rootView.findViewById(id);
      if (poiNmTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemPoiBinding((RelativeLayout) rootView, poiAdressTv, poiNmTv, selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
