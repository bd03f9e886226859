/*
 * Wraps the activity_ai_select_product_type layout in a class with one final field per child view:
 * two TextViews, a card, a title bar, an empty-state view, a refresh container and a RecyclerView,
 * under a RelativeLayout root. inflate and bind share one path: inflate produces the tree, and
 * bind checks each id in turn and builds the binding. getRoot returns the root so the caller can
 * show or attach it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAiSelectProductTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addDishType;

  @NonNull
  public final TextView aiTakeDishBtn;

  @NonNull
  public final CardView bottomLy;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final RecyclerView typeRw;

  private ActivityAiSelectProductTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addDishType, @NonNull TextView aiTakeDishBtn, @NonNull CardView bottomLy,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noDataView,
      @NonNull SmartRefreshLayout srf, @NonNull RecyclerView typeRw) {
    this.rootView = rootView;
    this.addDishType = addDishType;
    this.aiTakeDishBtn = aiTakeDishBtn;
    this.bottomLy = bottomLy;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.srf = srf;
    this.typeRw = typeRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSelectProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSelectProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_select_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSelectProductTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the seven lookups is a precondition, and the first null one jumps out of this block
    // with id naming it. For instance, a layout that lacks typeRw reaches the throw after six
    // successful lookups and reports typeRw.
    missingId: {
      id = R.id.addDishType;
      TextView addDishType = rootView.findViewById(id);
      if (addDishType == null) {
        break missingId;
      }

      id = R.id.aiTakeDishBtn;
      TextView aiTakeDishBtn = rootView.findViewById(id);
      if (aiTakeDishBtn == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      CardView bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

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

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.typeRw;
      RecyclerView typeRw = rootView.findViewById(id);
      if (typeRw == null) {
        break missingId;
      }

      // The constructor receives only non-null views, which matches the @NonNull fields. The cast
      // requires the root to be a RelativeLayout.
      return new ActivityAiSelectProductTypeBinding((RelativeLayout) rootView, addDishType,
          aiTakeDishBtn, bottomLy, includeTitleBarLayout, noDataView, srf, typeRw);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry, and in that case
    // that exception replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
