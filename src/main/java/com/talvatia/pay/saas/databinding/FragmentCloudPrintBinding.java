/*
 * Exposes five child views of the fragment_cloud_print layout through typed final fields, among
 * them a RecyclerView, a SmartRefreshLayout from the com.scwang library and a NoDataView. inflate
 * creates the tree and passes it to bind, which resolves each ID in turn and constructs the
 * binding only once all are present. The first absent view ends the search with an exception
 * naming its resource.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCloudPrintBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Every public field below refers to a view found at
   * or beneath this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCloudPrintTv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView printRw;

  @NonNull
  public final SmartRefreshLayout srf;

  private FragmentCloudPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCloudPrintTv, @NonNull LinearLayout bottomLy,
      @NonNull NoDataView noDataView, @NonNull RecyclerView printRw,
      @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.addCloudPrintTv = addCloudPrintTv;
    this.bottomLy = bottomLy;
    this.noDataView = noDataView;
    this.printRw = printRw;
    this.srf = srf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView rather than by the inflater. Inflating with attach set
    // to true would return the parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_cloud_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudPrintBinding bind(@NonNull View rootView) {
    int id;
    // If only srf is missing, four lookups succeed and the fifth breaks out with id equal to
    // R.id.srf, so the message ends in id/srf.
    missingId: {
      id = R.id.addCloudPrintTv;
      TextView addCloudPrintTv = rootView.findViewById(id);
      if (addCloudPrintTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.printRw;
      RecyclerView printRw = rootView.findViewById(id);
      if (printRw == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, which is what lets every field be
      // declared NonNull.
      return new FragmentCloudPrintBinding((RelativeLayout) rootView, addCloudPrintTv, bottomLy,
          noDataView, printRw, srf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
