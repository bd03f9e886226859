/*
 * Inflates the view_main_show_data layout and exposes its FrameLayout root together with a
 * RecyclerView, a TextView and the app's NoDataView. bind resolves the three children in the order
 * dataRw, defineDataTv, noDataView and, at the first one not found, throws a NullPointerException
 * carrying that id's resource name; otherwise it builds the binding from the root and all three.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class ViewMainShowDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dataRw;

  @NonNull
  public final TextView defineDataTv;

  @NonNull
  public final NoDataView noDataView;

  private ViewMainShowDataBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dataRw,
      @NonNull TextView defineDataTv, @NonNull NoDataView noDataView) {
    this.rootView = rootView;
    this.dataRw = dataRw;
    this.defineDataTv = defineDataTv;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainShowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainShowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only informs layout params, and attachment happens
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_show_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainShowDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dataRw;
      RecyclerView dataRw = rootView.findViewById(id);
      if (dataRw == null) {
        break missingId;
      }

      id = R.id.defineDataTv;
      TextView defineDataTv = rootView.findViewById(id);
      if (defineDataTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // The generic findViewById casts to NoDataView on assignment, so a view with this id of a
      // different class fails with ClassCastException, not the null branch.
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout root element.
      return new ViewMainShowDataBinding((FrameLayout) rootView, dataRw, defineDataTv, noDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
