/*
 * Wraps the fragment_oil_order_list layout: a ConstraintLayout root holding a segment tab bar, a
 * date label, a guideline, an empty-state view, a list, two spinners and a refresh container.
 * inflate builds the tree, leaves any attaching to its own explicit step, and calls bind. bind
 * looks up all eight ids in order and builds the object only when every one resolves. The first
 * missing id becomes a NullPointerException carrying its resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOilOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentTabLayout dateSelectSt;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView orderRw;

  @NonNull
  public final AppCompatSpinner orderStatusSpinner;

  @NonNull
  public final AppCompatSpinner payTypeSpinner;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private; bind passes in only views it has already checked for null, so each field is usable
   * from the start.
   */
  private FragmentOilOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentTabLayout dateSelectSt, @NonNull TextView dateTv,
      @NonNull Guideline guideline, @NonNull NoDataView noDataView, @NonNull RecyclerView orderRw,
      @NonNull AppCompatSpinner orderStatusSpinner, @NonNull AppCompatSpinner payTypeSpinner,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.dateSelectSt = dateSelectSt;
    this.dateTv = dateTv;
    this.guideline = guideline;
    this.noDataView = noDataView;
    this.orderRw = orderRw;
    this.orderStatusSpinner = orderStatusSpinner;
    this.payTypeSpinner = payTypeSpinner;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOilOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_oil_order_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOilOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.dateSelectSt;
      SegmentTabLayout dateSelectSt = rootView.findViewById(id);
      if (dateSelectSt == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View, so it is found and held like the others even though it only
      // positions sibling views.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.orderRw;
      RecyclerView orderRw = rootView.findViewById(id);
      if (orderRw == null) {
        break missingId;
      }

      id = R.id.orderStatusSpinner;
      // The two spinners share a type and differ only by id. If the ids were swapped in the
      // layout, the fields would silently hold each other's widget, and no error would be raised.
      AppCompatSpinner orderStatusSpinner = rootView.findViewById(id);
      if (orderStatusSpinner == null) {
        break missingId;
      }

      id = R.id.payTypeSpinner;
      AppCompatSpinner payTypeSpinner = rootView.findViewById(id);
      if (payTypeSpinner == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root throws ClassCastException
      // after all eight lookups have passed.
      return new FragmentOilOrderListBinding((ConstraintLayout) rootView, dateSelectSt, dateTv,
          guideline, noDataView, orderRw, orderStatusSpinner, payTypeSpinner, smartRefreshLayout);
    }
    // Lookups stop at the first gap. For example, if noDataView and smartRefreshLayout are both
    // absent, only noDataView is named, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
