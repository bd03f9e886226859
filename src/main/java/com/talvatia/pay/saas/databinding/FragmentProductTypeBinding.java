/*
 * Binds the views of the fragment_product_type layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up ten views in a fixed order, wraps the included search layout in its own binding,
 * and hands everything to the private constructor. A missing view ends in a NullPointerException
 * instead of an instance, so every field of a built object holds a view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class FragmentProductTypeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to RelativeLayout
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTypeBtn;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeIv;

  /**
   * Holds a binding object for the included search layout rather than the raw view, so its inner
   * views are reached through that object.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  @NonNull
  public final NoDataView noDataIv;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final ListView spinListView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that instances come only from bind, which calls this only after every lookup has
   * returned a view.
   */
  private FragmentProductTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTypeBtn,
      @NonNull LinearLayout bottomLy, @NonNull Button cancelBtn, @NonNull ImageView closeIv,
      @NonNull IncludeSearchProductLayoutBinding inclueSearch, @NonNull NoDataView noDataIv,
      @NonNull FrameLayout searchFl, @NonNull ListView spinListView, @NonNull Button submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addTypeBtn = addTypeBtn;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.inclueSearch = inclueSearch;
    this.noDataIv = noDataIv;
    this.searchFl = searchFl;
    this.spinListView = spinListView;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested: inflating with true
    // would return the parent, and bind needs the layout's own root. The parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_product_type, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, and a full
    // run returns from inside without reaching the throw. Because lookups run in this order, if
    // bottomLy and titleTv were both absent, only bottomLy would be named.
    missingId: {
      id = R.id.addTypeBtn;
      // findViewById searches rootView and its descendants. Assigning the result to a TextView
      // casts it, so a view of another class with this id raises ClassCastException rather than
      // the missing-view error.
      TextView addTypeBtn = rootView.findViewById(id);
      if (addTypeBtn == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.inclue_search;
      View inclueSearch = rootView.findViewById(id);
      if (inclueSearch == null) {
        break missingId;
      }
      // The included layout's binding is built right away from the found view, before the
      // remaining lookups run.
      IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

      id = R.id.noDataIv;
      NoDataView noDataIv = rootView.findViewById(id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.spinListView;
      ListView spinListView = rootView.findViewById(id);
      if (spinListView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentProductTypeBinding((RelativeLayout) rootView, addTypeBtn, bottomLy,
          cancelBtn, closeIv, binding_inclueSearch, noDataIv, searchFl, spinListView, submitBtn,
          titleTv);
    }
    // getResourceName returns the id as package:type/entry, so the message names the exact view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
