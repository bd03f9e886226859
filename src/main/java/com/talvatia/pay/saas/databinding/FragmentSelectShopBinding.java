/*
 * Binds the views of the fragment_select_shop layout, whose root is a CardView, to typed public
 * fields so callers reach them without their own lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required id in a fixed order and either
 * returns an instance with every field set or throws, naming the first id it could not find. The
 * search bar is an included layout, so it is wrapped in its own IncludeSearchProductLayoutBinding
 * instead of being held as a plain View. Instances hold only these view references and keep no
 * other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSelectShopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CardView so callers
   * need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final RelativeLayout expendRl;

  /**
   * A nested binding over the included search layout, not a view; the views inside that include
   * are reached through its own fields.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  @NonNull
  public final CardView mchntcdCv;

  @NonNull
  public final ImageView mchntcdIv;

  @NonNull
  public final RelativeLayout mchntcdRL;

  @NonNull
  public final TextView mchntcdTv;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final RelativeLayout selectShopRl;

  @NonNull
  public final ImageView shopBackIv;

  @NonNull
  public final RecyclerView shopRw;

  /**
   * Typed as the SmartRefreshLayout library class, so refresh calls can be made on it directly
   * without a cast.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final RelativeLayout titleBar1;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout topFl;

  private FragmentSelectShopBinding(@NonNull CardView rootView,
      @NonNull ExpandableListView expandListView, @NonNull RelativeLayout expendRl,
      @NonNull IncludeSearchProductLayoutBinding inclueSearch, @NonNull CardView mchntcdCv,
      @NonNull ImageView mchntcdIv, @NonNull RelativeLayout mchntcdRL, @NonNull TextView mchntcdTv,
      @NonNull FrameLayout searchFl, @NonNull ImageView selectIv,
      @NonNull RelativeLayout selectShopRl, @NonNull ImageView shopBackIv,
      @NonNull RecyclerView shopRw, @NonNull SmartRefreshLayout srf,
      @NonNull RelativeLayout titleBar1, @NonNull TextView titleTv, @NonNull FrameLayout topFl) {
    this.rootView = rootView;
    this.expandListView = expandListView;
    this.expendRl = expendRl;
    this.inclueSearch = inclueSearch;
    this.mchntcdCv = mchntcdCv;
    this.mchntcdIv = mchntcdIv;
    this.mchntcdRL = mchntcdRL;
    this.mchntcdTv = mchntcdTv;
    this.searchFl = searchFl;
    this.selectIv = selectIv;
    this.selectShopRl = selectShopRl;
    this.shopBackIv = shopBackIv;
    this.shopRw = shopRw;
    this.srf = srf;
    this.titleBar1 = titleBar1;
    this.titleTv = titleTv;
    this.topFl = topFl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element have no effect until
   * the caller adds the view to a container.
   */
  @NonNull
  public static FragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, because inflating with attach set returns the parent
    // instead of the inflated root, and bind needs the root. The parent is still passed so the
    // root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_select_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectShopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a check breaks out of this
    // labeled block, id holds the view that was missing. The checks run in field order, so if
    // several views are absent, only the first one is reported.
    missingId: {
      id = R.id.expandListView;
      // findViewById searches rootView and all of its descendants, so a required view may sit at
      // any depth of the tree.
      ExpandableListView expandListView = rootView.findViewById(id);
      if (expandListView == null) {
        break missingId;
      }

      id = R.id.expendRl;
      RelativeLayout expendRl = rootView.findViewById(id);
      if (expendRl == null) {
        break missingId;
      }

      id = R.id.inclue_search;
      View inclueSearch = rootView.findViewById(id);
      if (inclueSearch == null) {
        break missingId;
      }
      // The nested binding is built from the include's root view, so its lookups search only that
      // subtree.
      IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

      id = R.id.mchntcdCv;
      CardView mchntcdCv = rootView.findViewById(id);
      if (mchntcdCv == null) {
        break missingId;
      }

      id = R.id.mchntcdIv;
      ImageView mchntcdIv = rootView.findViewById(id);
      if (mchntcdIv == null) {
        break missingId;
      }

      id = R.id.mchntcdRL;
      RelativeLayout mchntcdRL = rootView.findViewById(id);
      if (mchntcdRL == null) {
        break missingId;
      }

      id = R.id.mchntcdTv;
      TextView mchntcdTv = rootView.findViewById(id);
      if (mchntcdTv == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.selectShopRl;
      RelativeLayout selectShopRl = rootView.findViewById(id);
      if (selectShopRl == null) {
        break missingId;
      }

      id = R.id.shopBackIv;
      ImageView shopBackIv = rootView.findViewById(id);
      if (shopBackIv == null) {
        break missingId;
      }

      id = R.id.shopRw;
      RecyclerView shopRw = rootView.findViewById(id);
      if (shopRw == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.titleBar1;
      RelativeLayout titleBar1 = rootView.findViewById(id);
      if (titleBar1 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topFl;
      FrameLayout topFl = rootView.findViewById(id);
      if (topFl == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView; any other root type throws ClassCastException
      // before an instance is made.
      return new FragmentSelectShopBinding((CardView) rootView, expandListView, expendRl,
          binding_inclueSearch, mchntcdCv, mchntcdIv, mchntcdRL, mchntcdTv, searchFl, selectIv,
          selectShopRl, shopBackIv, shopRw, srf, titleBar1, titleTv, topFl);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name, so
    // if the expendRl lookup failed, the message ends with a name of the form package:id/expendRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
