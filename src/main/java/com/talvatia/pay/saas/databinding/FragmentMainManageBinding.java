/*
 * Gives typed, non-null access to the seven views of layout fragment_main_manage under a
 * RelativeLayout root. inflate builds the tree and calls bind, which looks each view up by id in a
 * fixed order. bind then either passes all of them to the private constructor or throws if any is
 * absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MainDataShowView;
import com.talvatia.pay.saas.views.MainFuncView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainManageBinding implements ViewBinding {
  /**
   * bind casts to RelativeLayout, so the layout must have that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MainDataShowView mainDataView;

  @NonNull
  public final MainFuncView mainFuncView;

  @NonNull
  public final ImageButton noticeIv;

  @NonNull
  public final Spinner roleSpinner;

  @NonNull
  public final TextView shopSelectTv;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Typed as View, so the lookup accepts any view with the topRl id without a narrower cast.
   */
  @NonNull
  public final View topRl;

  /**
   * Private; the only caller is bind, after all lookups succeed.
   */
  private FragmentMainManageBinding(@NonNull RelativeLayout rootView,
      @NonNull MainDataShowView mainDataView, @NonNull MainFuncView mainFuncView,
      @NonNull ImageButton noticeIv, @NonNull Spinner roleSpinner,
      @NonNull TextView shopSelectTv, @NonNull SmartRefreshLayout srf, @NonNull View topRl) {
    this.rootView = rootView;
    this.mainDataView = mainDataView;
    this.mainFuncView = mainFuncView;
    this.noticeIv = noticeIv;
    this.roleSpinner = roleSpinner;
    this.shopSelectTv = shopSelectTv;
    this.srf = srf;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main_manage, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainManageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mainDataView;
      // MainDataShowView and MainFuncView are assigned with a cast, so the layout must place views
      // of these types, or subclasses, under these ids.
      MainDataShowView mainDataView = rootView.findViewById(id);
      if (mainDataView == null) {
        break missingId;
      }

      id = R.id.mainFuncView;
      MainFuncView mainFuncView = rootView.findViewById(id);
      if (mainFuncView == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      ImageButton noticeIv = rootView.findViewById(id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.roleSpinner;
      // A null from findViewById means no view with this id under rootView.
      Spinner roleSpinner = rootView.findViewById(id);
      if (roleSpinner == null) {
        break missingId;
      }

      id = R.id.shopSelectTv;
      TextView shopSelectTv = rootView.findViewById(id);
      if (shopSelectTv == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.topRl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      return new FragmentMainManageBinding((RelativeLayout) rootView, mainDataView, mainFuncView,
          noticeIv, roleSpinner, shopSelectTv, srf, topRl);
    }
    // id holds the lookup that failed: if only srf is absent, the five before it were found and
    // srf's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
