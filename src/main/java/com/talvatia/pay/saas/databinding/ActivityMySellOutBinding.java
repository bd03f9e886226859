/*
 * Binds the activity_my_sell_out layout to typed view fields. inflate builds the tree and passes
 * its root to bind. bind finds five required children by id and builds the binding with the root
 * cast to RelativeLayout. The children include a TextView, a TitleBarView, a NoDataView, a
 * RecyclerView and a LinearLayout. Whichever way the binding is created, the first absent id stops
 * the process and is reported in a NullPointerException.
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
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityMySellOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCancelBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView selloutRw;

  @NonNull
  public final LinearLayout titleLl;

  private ActivityMySellOutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allCancelBtn, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull NoDataView noDataView, @NonNull RecyclerView selloutRw,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.allCancelBtn = allCancelBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.selloutRw = selloutRw;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySellOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params matching that
    // parent. The root joins the parent only through the addView call below.
    View root = inflater.inflate(R.layout.activity_my_sell_out, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySellOutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each step writes its id before the lookup. If noDataView were missing, the first two views
    // would already be found, id would hold R.id.noDataView, and selloutRw and titleLl would never
    // be searched.
    missingId: {
      id = R.id.allCancelBtn;
      TextView allCancelBtn = rootView.findViewById(id);
      if (allCancelBtn == null) {
        break missingId;
      }

      // The snake_case id in the layout maps to the camel-case field includeTitleBarLayout.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.selloutRw;
      RecyclerView selloutRw = rootView.findViewById(id);
      if (selloutRw == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed. The root must itself be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ActivityMySellOutBinding((RelativeLayout) rootView, allCancelBtn,
          includeTitleBarLayout, noDataView, selloutRw, titleLl);
    }
    // Resolves the stored id to its resource name, so the exception message names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
