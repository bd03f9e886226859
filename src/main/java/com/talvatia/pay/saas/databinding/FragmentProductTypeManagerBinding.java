/*
 * Binds the fragment_product_type_manager layout, which has a title bar, an included search area,
 * a refresh container, a RecyclerView and a no-data view, to typed fields. inflate creates the
 * detached root and passes it to bind. bind checks nine ids in declaration order and builds a
 * separate binding for the included search layout. On the first absent id it throws a
 * NullPointerException naming that id, so a returned binding never has an empty field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentProductTypeManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, cast to RelativeLayout, and is
   * distinct from the topRl field below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addProductTypeLL;

  @NonNull
  public final TextView addProductTypeTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * A binding for the included search layout, so callers reach its inner views through it.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  @NonNull
  public final NoDataView noDataIv;

  @NonNull
  public final RecyclerView productTypeRw;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Only bind creates instances, and only after all nine lookups have succeeded.
   */
  private FragmentProductTypeManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView addProductTypeLL, @NonNull TextView addProductTypeTv,
      @NonNull TitleBarView includeTitleBarLayout,
      @NonNull IncludeSearchProductLayoutBinding inclueSearch, @NonNull NoDataView noDataIv,
      @NonNull RecyclerView productTypeRw, @NonNull FrameLayout searchFl,
      @NonNull SmartRefreshLayout srf, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.addProductTypeLL = addProductTypeLL;
    this.addProductTypeTv = addProductTypeTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.inclueSearch = inclueSearch;
    this.noDataIv = noDataIv;
    this.productTypeRw = productTypeRw;
    this.searchFl = searchFl;
    this.srf = srf;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the root where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it returns the layout root; attaching through inflate
    // would return the parent instead, and bind expects the layout's own root.
    View root = inflater.inflate(R.layout.fragment_product_type_manager, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, which needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductTypeManagerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id set to the absent view, leaving the throw
    // below as the only exit. For example, if srf is missing, id equals R.id.srf when control
    // reaches the throw.
    missingId: {
      id = R.id.addProductTypeLL;
      CardView addProductTypeLL = rootView.findViewById(id);
      if (addProductTypeLL == null) {
        break missingId;
      }

      id = R.id.addProductTypeTv;
      TextView addProductTypeTv = rootView.findViewById(id);
      if (addProductTypeTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      // The result is cast to TitleBarView on assignment; a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.inclue_search;
      View inclueSearch = rootView.findViewById(id);
      if (inclueSearch == null) {
        break missingId;
      }
      // Only this entry is wrapped in a binding. The other fields keep the found view directly.
      IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

      id = R.id.noDataIv;
      NoDataView noDataIv = rootView.findViewById(id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.productTypeRw;
      RecyclerView productTypeRw = rootView.findViewById(id);
      if (productTypeRw == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      // Succeeds only if the root is a RelativeLayout; otherwise the cast throws after all lookups
      // have passed.
      return new FragmentProductTypeManagerBinding((RelativeLayout) rootView, addProductTypeLL,
          addProductTypeTv, includeTitleBarLayout, binding_inclueSearch, noDataIv, productTypeRw,
          searchFl, srf, topRl);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
