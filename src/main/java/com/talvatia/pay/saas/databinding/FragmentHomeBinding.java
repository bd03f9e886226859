/*
 * Gives typed, non-null access to the seven views of layout fragment_home, under a
 * ConstraintLayout root. Either inflate overload inflates the layout and delegates to bind, which
 * looks the views up by id and passes them to the private constructor. bind alone can wrap a tree
 * inflated elsewhere, and the final fields stay bound to that one tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TextHintView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so the
   * layout must start with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customerCareIv;

  /**
   * Both this and queryVipIv are SelectImageView; each id must resolve to that type or a subclass,
   * or the lookup's cast fails.
   */
  @NonNull
  public final SelectImageView immediateOrderIv;

  @NonNull
  public final RecyclerView menuRw;

  @NonNull
  public final SelectImageView queryVipIv;

  @NonNull
  public final SmartRefreshLayout refreshRl;

  @NonNull
  public final TextHintView textHintView;

  @NonNull
  public final LinearLayout topLl;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customerCareIv, @NonNull SelectImageView immediateOrderIv,
      @NonNull RecyclerView menuRw, @NonNull SelectImageView queryVipIv,
      @NonNull SmartRefreshLayout refreshRl, @NonNull TextHintView textHintView,
      @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.customerCareIv = customerCareIv;
    this.immediateOrderIv = immediateOrderIv;
    this.menuRw = menuRw;
    this.queryVipIv = queryVipIv;
    this.refreshRl = refreshRl;
    this.textHintView = textHintView;
    this.topLl = topLl;
  }

  /**
   * Narrows the return type from View to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout root itself; attaching it
    // afterwards keeps bind working on that root instead of on the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.customerCareIv;
      // A null here means no view with this id exists anywhere under rootView, including rootView
      // itself.
      ImageView customerCareIv = rootView.findViewById(id);
      if (customerCareIv == null) {
        break missingId;
      }

      id = R.id.immediateOrderIv;
      SelectImageView immediateOrderIv = rootView.findViewById(id);
      if (immediateOrderIv == null) {
        break missingId;
      }

      id = R.id.menuRw;
      RecyclerView menuRw = rootView.findViewById(id);
      if (menuRw == null) {
        break missingId;
      }

      id = R.id.queryVipIv;
      SelectImageView queryVipIv = rootView.findViewById(id);
      if (queryVipIv == null) {
        break missingId;
      }

      id = R.id.refreshRl;
      SmartRefreshLayout refreshRl = rootView.findViewById(id);
      if (refreshRl == null) {
        break missingId;
      }

      id = R.id.textHintView;
      TextHintView textHintView = rootView.findViewById(id);
      if (textHintView == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = rootView.findViewById(id);
      if (topLl == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, customerCareIv, immediateOrderIv,
          menuRw, queryVipIv, refreshRl, textHintView, topLl);
    }
    // id holds the last id tried, so the message names the first absent view: with only topLl
    // missing, all six earlier lookups succeeded and topLl's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
