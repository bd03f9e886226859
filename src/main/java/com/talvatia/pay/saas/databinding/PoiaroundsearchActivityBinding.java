/*
 * Binds the views of layout poiaroundsearch_activity under a RelativeLayout root. The layout
 * combines a com.amap maps2d MapView, this app's TitleBarView, a ListView, a RecyclerView, and
 * several buttons and containers. inflate creates the tree and always passes it to bind. bind
 * looks up ten children by id in a fixed order and throws NullPointerException naming the first
 * one it cannot find. Otherwise it builds the binding through the private constructor. Every field
 * is final and set once, so one binding always refers to a single inflated tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Instances come only from bind, so any binding holds all ten children.
 */
public final class PoiaroundsearchActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView cancelBtn;

  /**
   * The view bound here comes from id include_title_bar_layout and must be a TitleBarView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout poiDetail;

  @NonNull
  public final RecyclerView poiRw;

  @NonNull
  public final FrameLayout searcFl;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final ListView tipsListView;

  private PoiaroundsearchActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TextView btnSearch, @NonNull TextView cancelBtn,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull MapView mapView,
      @NonNull RelativeLayout poiDetail, @NonNull RecyclerView poiRw, @NonNull FrameLayout searcFl,
      @NonNull TextView sumbitBtn, @NonNull ListView tipsListView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnSearch = btnSearch;
    this.cancelBtn = cancelBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.mapView = mapView;
    this.poiDetail = poiDetail;
    this.poiRw = poiRw;
    this.searcFl = searcFl;
    this.sumbitBtn = sumbitBtn;
    this.tipsListView = tipsListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiaroundsearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiaroundsearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's RelativeLayout root, which bind then
    // casts. Attaching happens afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.poiaroundsearch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiaroundsearchActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the order of the fields, so if both mapView and tipsListView were absent the
    // break would occur at R.id.mapView and only that id would be reported.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      // Ids written with underscores, such as btn_search, poi_detail and include_title_bar_layout,
      // map to camelCase fields. Ids like cancelBtn keep their spelling. Renaming an id in the
      // layout changes which R.id constant each lookup needs.
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // The variable's type is the com.amap.api.maps2d MapView, so a map view of any other class
      // under this id fails the assignment with ClassCastException.
      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.poi_detail;
      RelativeLayout poiDetail = rootView.findViewById(id);
      if (poiDetail == null) {
        break missingId;
      }

      // Assigning to RecyclerView checks the found view's class, as it does for the ListView and
      // the containers below.
      id = R.id.poiRw;
      RecyclerView poiRw = rootView.findViewById(id);
      if (poiRw == null) {
        break missingId;
      }

      id = R.id.searcFl;
      FrameLayout searcFl = rootView.findViewById(id);
      if (searcFl == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.tipsListView;
      ListView tipsListView = rootView.findViewById(id);
      if (tipsListView == null) {
        break missingId;
      }

      // All ten lookups have passed by this point, and the RelativeLayout cast of the root is the
      // last check.
      return new PoiaroundsearchActivityBinding((RelativeLayout) rootView, bottom, btnSearch,
          cancelBtn, includeTitleBarLayout, mapView, poiDetail, poiRw, searcFl, sumbitBtn,
          tipsListView);
    }
    // The id left by the failing lookup is resolved to its full package:id/entry name for the
    // message. getResourceName throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
