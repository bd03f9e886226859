/*
 * Gives typed access to the image and text views of the od_include_no_data_layout layout, whose
 * root must be a RelativeLayout. inflate inflates the layout and passes the root to bind, which
 * finds both views by ID and throws a NullPointerException naming the first absent one.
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

public final class OdIncludeNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noDataIv;

  @NonNull
  public final TextView noDataTv;

  private OdIncludeNoDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noDataIv, @NonNull TextView noDataTv) {
    this.rootView = rootView;
    this.noDataIv = noDataIv;
    this.noDataTv = noDataTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdIncludeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdIncludeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.od_include_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdIncludeNoDataLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the one not found.
    int id;
    // If noDataIv is absent, the break runs with id equal to R.id.noDataIv and noDataTv is never
    // searched. Control reaches the return only when both are found.
    missingId: {
      id = R.id.noDataIv;
      ImageView noDataIv = rootView.findViewById(id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.noDataTv;
      TextView noDataTv = rootView.findViewById(id);
      if (noDataTv == null) {
        break missingId;
      }

      return new OdIncludeNoDataLayoutBinding((RelativeLayout) rootView, noDataIv, noDataTv);
    }
    // getResourceName maps the numeric ID to its package:type/entry string so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
