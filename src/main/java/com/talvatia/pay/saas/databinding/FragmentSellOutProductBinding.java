/*
 * Binds the fragment_sell_out_product layout, rooted in a RelativeLayout, to typed fields. It
 * covers a search row with an EditText and icon buttons, a RecyclerView inside a
 * SmartRefreshLayout, and a NoDataView. inflate builds the tree and hands its root to bind. bind
 * resolves each required id in a fixed order and returns a complete instance, or throws, naming
 * the first missing id. The id names search_et and the field searchEt differ only in form: the
 * underscore name becomes camel case.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class FragmentSellOutProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCancelBtn;

  /**
   * Held as a plain View because bind looks it up with no narrower type, so callers can use only
   * View methods on it.
   */
  @NonNull
  public final View line;

  /**
   * An app view class. If a view of another class carried this id, the typed assignment in bind
   * would throw ClassCastException.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final ImageView searchDeleteIv;

  @NonNull
  public final EditText searchEt;

  /**
   * A RelativeLayout here, although other layouts bind a searchFl of a different class; each
   * binding's field type follows its own layout.
   */
  @NonNull
  public final RelativeLayout searchFl;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView selloutRw;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final LinearLayout titleLl;

  private FragmentSellOutProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allCancelBtn, @NonNull View line, @NonNull NoDataView noDataView,
      @NonNull ImageView scanIv, @NonNull ImageView searchDeleteIv, @NonNull EditText searchEt,
      @NonNull RelativeLayout searchFl, @NonNull ImageView searchIv,
      @NonNull RelativeLayout searchLayout, @NonNull RecyclerView selloutRw,
      @NonNull SmartRefreshLayout srf, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.allCancelBtn = allCancelBtn;
    this.line = line;
    this.noDataView = noDataView;
    this.scanIv = scanIv;
    this.searchDeleteIv = searchDeleteIv;
    this.searchEt = searchEt;
    this.searchFl = searchFl;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.selloutRw = selloutRw;
    this.srf = srf;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellOutProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no effect until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellOutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns this layout's root, which bind needs. A
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_sell_out_product, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellOutProductBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being sought, so a break out of this labeled block
    // carries the failing id to the throw below. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.allCancelBtn;
      TextView allCancelBtn = rootView.findViewById(id);
      if (allCancelBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = rootView.findViewById(id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchDeleteIv;
      ImageView searchDeleteIv = rootView.findViewById(id);
      if (searchDeleteIv == null) {
        break missingId;
      }

      // The resource uses the underscore name search_et, while the local and the field use
      // searchEt.
      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchFl;
      RelativeLayout searchFl = rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.selloutRw;
      RecyclerView selloutRw = rootView.findViewById(id);
      if (selloutRw == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentSellOutProductBinding((RelativeLayout) rootView, allCancelBtn, line,
          noDataView, scanIv, searchDeleteIv, searchEt, searchFl, searchIv, searchLayout, selloutRw,
          srf, titleLl);
    }
    // For example, if selloutRw is absent, id still equals R.id.selloutRw, and the message ends
    // with a name of the form package:id/selloutRw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
