/*
 * Binds the activity_manage_main_data layout to typed view fields. inflate builds the tree and
 * hands its root to bind. bind finds six required children by id and passes them, with the root
 * cast to RelativeLayout, to the private constructor. Both entry points end in bind, so any absent
 * id surfaces as a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class ActivityManageMainDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView originDataRw;

  /**
   * Declared as a TextView, so only TextView methods are available through this field without a
   * further cast.
   */
  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final RecyclerView selectedDataRw;

  @NonNull
  public final RelativeLayout titleBar;

  private ActivityManageMainDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull NoDataView noDataView, @NonNull RecyclerView originDataRw, @NonNull TextView saveBtn,
      @NonNull RecyclerView selectedDataRw, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.noDataView = noDataView;
    this.originDataRw = originDataRw;
    this.saveBtn = saveBtn;
    this.selectedDataRw = selectedDataRw;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; the view is attached, if
    // at all, by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_manage_main_data, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, because nothing guards this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageMainDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // For example, if selectedDataRw is missing, the first four lookups succeed, id is set to
    // R.id.selectedDataRw, and the break exits with that id kept for the message.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.originDataRw;
      RecyclerView originDataRw = rootView.findViewById(id);
      if (originDataRw == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.selectedDataRw;
      RecyclerView selectedDataRw = rootView.findViewById(id);
      if (selectedDataRw == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. titleBar is a separate RelativeLayout found by
      // id inside the same tree.
      return new ActivityManageMainDataBinding((RelativeLayout) rootView, backIv, noDataView,
          originDataRw, saveBtn, selectedDataRw, titleBar);
    }
    // The resource name, not the raw integer, goes into the exception text, so a failure points
    // straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
