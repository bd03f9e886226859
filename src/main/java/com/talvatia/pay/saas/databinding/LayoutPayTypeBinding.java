/*
 * Binds the layout_pay_type tree: a RelativeLayout root exposed twice, through getRoot and as the
 * public itemView field, plus two ImageViews and a TextView. Both inflate overloads end in bind,
 * which first casts the root, then looks up the three children by id and throws, naming the first
 * one it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutPayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so it never goes through an id lookup and can never be reported
   * missing.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView payImgIv;

  @NonNull
  public final TextView payTypeNmTv;

  @NonNull
  public final ImageView selectIv;

  private LayoutPayTypeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemView,
      @NonNull ImageView payImgIv, @NonNull TextView payTypeNmTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.payImgIv = payImgIv;
    this.payTypeNmTv = payTypeNmTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is done below, so bind casts the inflated
    // RelativeLayout and not parent.
    View root = inflater.inflate(R.layout.layout_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTypeBinding bind(@NonNull View rootView) {
    // The root view itself serves as itemView.
    RelativeLayout itemView = (RelativeLayout) rootView;

    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Because the itemView cast runs first, a root that is not a RelativeLayout throws
    // ClassCastException before any id is checked.
    missingId: {
      id = R.id.payImgIv;
      ImageView payImgIv = rootView.findViewById(id);
      if (payImgIv == null) {
        break missingId;
      }

      id = R.id.payTypeNmTv;
      TextView payTypeNmTv = rootView.findViewById(id);
      if (payTypeNmTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      // LayoutMemberDiscontBinding uses the same selectIv id, but each bind searches only under
      // its own root, so the two never resolve to each other's view.
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      return new LayoutPayTypeBinding((RelativeLayout) rootView, itemView, payImgIv, payTypeNmTv,
          selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
