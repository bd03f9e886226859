/*
 * Binds the layout_member_info view tree, rooted at a LinearLayout, to fourteen typed references:
 * nine EditItemView rows plus a ScrollView, a RecyclerView, a nested LinearLayout, a TextView and
 * a FrameLayout. Callers either inflate the layout, optionally attaching it to a parent, or hand
 * an already inflated view to bind. Both paths reach bind, which resolves each id below the root
 * in a fixed order and stops at the first one it cannot find. The binding only locates views; it
 * sets no text, adapter or listener on any of them.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;

public final class LayoutMemberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditItemView is a project class; bind only checks that a view with this id exists and is
   * returned as that type.
   */
  @NonNull
  public final EditItemView balanceEI;

  @NonNull
  public final ScrollView bottomSv;

  @NonNull
  public final EditItemView brightEI;

  @NonNull
  public final EditItemView cardNoEI;

  @NonNull
  public final EditItemView couponCountEi;

  @NonNull
  public final LinearLayout markLL;

  @NonNull
  public final RecyclerView markRw;

  @NonNull
  public final EditItemView phoneEi;

  @NonNull
  public final EditItemView pointEI;

  @NonNull
  public final EditItemView registDateEi;

  @NonNull
  public final EditItemView registSiteEI;

  @NonNull
  public final EditItemView timeCardEi;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout topRl;

  /**
   * Argument order must match the single call in bind; the long runs of EditItemView parameters
   * would accept a swapped pair without any type error.
   */
  private LayoutMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditItemView balanceEI, @NonNull ScrollView bottomSv,
      @NonNull EditItemView brightEI, @NonNull EditItemView cardNoEI,
      @NonNull EditItemView couponCountEi, @NonNull LinearLayout markLL,
      @NonNull RecyclerView markRw, @NonNull EditItemView phoneEi, @NonNull EditItemView pointEI,
      @NonNull EditItemView registDateEi, @NonNull EditItemView registSiteEI,
      @NonNull EditItemView timeCardEi, @NonNull TextView titleTv, @NonNull FrameLayout topRl) {
    this.rootView = rootView;
    this.balanceEI = balanceEI;
    this.bottomSv = bottomSv;
    this.brightEI = brightEI;
    this.cardNoEI = cardNoEI;
    this.couponCountEi = couponCountEi;
    this.markLL = markLL;
    this.markRw = markRw;
    this.phoneEi = phoneEi;
    this.pointEI = pointEI;
    this.registDateEi = registDateEi;
    this.registSiteEI = registSiteEI;
    this.timeCardEi = timeCardEi;
    this.titleTv = titleTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent LayoutParams; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching LayoutParams; attaching happens below,
    // because attaching here would make inflate return parent instead of the LinearLayout that
    // bind expects.
    View root = inflater.inflate(R.layout.layout_member_info, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent; addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The label and the String missingId declared after the block share a name without clashing,
    // since Java keeps labels apart from variable names.
    missingId: {
      id = R.id.balanceEI;
      // findViewById searches rootView itself and all its descendants, so each child is found at
      // any nesting depth.
      EditItemView balanceEI = rootView.findViewById(id);
      if (balanceEI == null) {
        break missingId;
      }

      id = R.id.bottomSv;
      ScrollView bottomSv = rootView.findViewById(id);
      if (bottomSv == null) {
        break missingId;
      }

      id = R.id.brightEI;
      EditItemView brightEI = rootView.findViewById(id);
      if (brightEI == null) {
        break missingId;
      }

      id = R.id.cardNoEI;
      EditItemView cardNoEI = rootView.findViewById(id);
      if (cardNoEI == null) {
        break missingId;
      }

      id = R.id.couponCountEi;
      EditItemView couponCountEi = rootView.findViewById(id);
      if (couponCountEi == null) {
        break missingId;
      }

      id = R.id.markLL;
      LinearLayout markLL = rootView.findViewById(id);
      if (markLL == null) {
        break missingId;
      }

      id = R.id.markRw;
      RecyclerView markRw = rootView.findViewById(id);
      if (markRw == null) {
        break missingId;
      }

      id = R.id.phoneEi;
      EditItemView phoneEi = rootView.findViewById(id);
      if (phoneEi == null) {
        break missingId;
      }

      id = R.id.pointEI;
      EditItemView pointEI = rootView.findViewById(id);
      if (pointEI == null) {
        break missingId;
      }

      id = R.id.registDateEi;
      EditItemView registDateEi = rootView.findViewById(id);
      if (registDateEi == null) {
        break missingId;
      }

      id = R.id.registSiteEI;
      EditItemView registSiteEI = rootView.findViewById(id);
      if (registSiteEI == null) {
        break missingId;
      }

      id = R.id.timeCardEi;
      EditItemView timeCardEi = rootView.findViewById(id);
      if (timeCardEi == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      FrameLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; markLL is a separate
      // LinearLayout found by id below it.
      return new LayoutMemberInfoBinding((LinearLayout) rootView, balanceEI, bottomSv, brightEI,
          cardNoEI, couponCountEi, markLL, markRw, phoneEi, pointEI, registDateEi, registSiteEI,
          timeCardEi, titleTv, topRl);
    }
    // If the first thirteen lookups succeed and only topRl is absent, id equals R.id.topRl and the
    // message ends with its full resource name, such as package:id/topRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
