/*
 * Binds the four required views of the fragment_first_level_config layout, whose top view is a
 * LinearLayout, into final fields. inflate produces the tree and calls bind, which looks up each
 * id, stops with a NullPointerException naming the first one missing, and otherwise builds the
 * instance through the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class FragmentFirstLevelConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkSecondScreenBtn;

  /**
   * Typed with ListViewForScrollView from the app's views package, so bind's cast throws
   * ClassCastException if the layout declares any other class under this id.
   */
  @NonNull
  public final ListViewForScrollView firstLevelLvList;

  @NonNull
  public final Button syncBtn;

  @NonNull
  public final Button syncPrintTemplateBtn;

  private FragmentFirstLevelConfigBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkSecondScreenBtn, @NonNull ListViewForScrollView firstLevelLvList,
      @NonNull Button syncBtn, @NonNull Button syncPrintTemplateBtn) {
    this.rootView = rootView;
    this.checkSecondScreenBtn = checkSecondScreenBtn;
    this.firstLevelLvList = firstLevelLvList;
    this.syncBtn = syncBtn;
    this.syncPrintTemplateBtn = syncPrintTemplateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstLevelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstLevelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own LinearLayout; attaching is done
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_first_level_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstLevelConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkSecondScreenBtn;
      Button checkSecondScreenBtn = (Button) rootView.findViewById(id);
      if (checkSecondScreenBtn == null) {
        break missingId;
      }

      // The id is snake_case first_level_lv_list while the field is firstLevelLvList; renaming the
      // id in the layout means changing this lookup too.
      id = R.id.first_level_lv_list;
      ListViewForScrollView firstLevelLvList = (ListViewForScrollView) rootView.findViewById(id);
      if (firstLevelLvList == null) {
        break missingId;
      }

      id = R.id.syncBtn;
      Button syncBtn = (Button) rootView.findViewById(id);
      if (syncBtn == null) {
        break missingId;
      }

      id = R.id.syncPrintTemplateBtn;
      Button syncPrintTemplateBtn = (Button) rootView.findViewById(id);
      if (syncPrintTemplateBtn == null) {
        break missingId;
      }

      return new FragmentFirstLevelConfigBinding((LinearLayout) rootView, checkSecondScreenBtn,
          firstLevelLvList, syncBtn, syncPrintTemplateBtn);
    }
    // Only reached through a break, with id holding the lookup that returned null, for example
    // R.id.syncBtn if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
