/*
 * Binds the activity_ai_get_dish layout, keeping its RelativeLayout root plus nine child views: an
 * EditText, a RecyclerView, an empty-state view, a refresh container, a title bar, a card and
 * three TextViews. Callers use inflate to build the tree from the layout resource, or bind when
 * the tree already exists, and both paths end in bind. The fields are final and set once by the
 * private constructor, so a binding keeps pointing at the views it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAiGetDishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bottomLy;

  @NonNull
  public final EditText editEt;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView saveAndContinueBtn;

  @NonNull
  public final SmartRefreshLayout srf;

  private ActivityAiGetDishBinding(@NonNull RelativeLayout rootView, @NonNull CardView bottomLy,
      @NonNull EditText editEt, @NonNull NoDataView emptyDataView, @NonNull TextView hintTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull RecyclerView productRw,
      @NonNull TextView save, @NonNull TextView saveAndContinueBtn,
      @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.editEt = editEt;
    this.emptyDataView = emptyDataView;
    this.hintTv = hintTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.productRw = productRw;
    this.save = save;
    this.saveAndContinueBtn = saveAndContinueBtn;
    this.srf = srf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiGetDishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached until the caller places it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiGetDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_get_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiGetDishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If both hintTv and srf were absent,
    // the break at hintTv leaves id equal to R.id.hintTv, so only that name is reported.
    missingId: {
      id = R.id.bottomLy;
      CardView bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.editEt;
      EditText editEt = rootView.findViewById(id);
      if (editEt == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.productRw;
      RecyclerView productRw = rootView.findViewById(id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_and_continue_btn;
      TextView saveAndContinueBtn = rootView.findViewById(id);
      if (saveAndContinueBtn == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, even after every child lookup has succeeded.
      return new ActivityAiGetDishBinding((RelativeLayout) rootView, bottomLy, editEt,
          emptyDataView, hintTv, includeTitleBarLayout, productRw, save, saveAndContinueBtn, srf);
    }
    // Runs only after a break. getResourceName turns the stored int into a full name of the form
    // package:id/entry, for example ending in id/srf, so the message says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
