/*
 * Holds typed references to the eleven child views of the item_vip_time_card_info layout, whose
 * root is a CardView. Both inflate overloads end in bind, and bind can also be called on a view
 * tree that already exists. bind looks up every child by ID and builds the object only when all of
 * them are found, so every public field is non-null once an instance exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemVipTimeCardInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a CardView so callers need
   * no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView moreProductRv;

  @NonNull
  public final TextView moreShopRv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final LinearLayout supporRl;

  @NonNull
  public final TextView supportProductTitleTv;

  @NonNull
  public final TextView supportProductTv;

  @NonNull
  public final TextView supportShopTitleTv;

  @NonNull
  public final TextView supportShopTv;

  @NonNull
  public final TextView tmCardLimitTv;

  @NonNull
  public final TextView tmCardNmTv;

  @NonNull
  public final TextView validDateTv;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ItemVipTimeCardInfoBinding(@NonNull CardView rootView, @NonNull TextView moreProductRv,
      @NonNull TextView moreShopRv, @NonNull ImageView selectIv, @NonNull LinearLayout supporRl,
      @NonNull TextView supportProductTitleTv, @NonNull TextView supportProductTv,
      @NonNull TextView supportShopTitleTv, @NonNull TextView supportShopTv,
      @NonNull TextView tmCardLimitTv, @NonNull TextView tmCardNmTv,
      @NonNull TextView validDateTv) {
    this.rootView = rootView;
    this.moreProductRv = moreProductRv;
    this.moreShopRv = moreShopRv;
    this.selectIv = selectIv;
    this.supporRl = supporRl;
    this.supportProductTitleTv = supportProductTitleTv;
    this.supportProductTv = supportProductTv;
    this.supportShopTitleTv = supportShopTitleTv;
    this.supportShopTv = supportShopTv;
    this.tmCardLimitTv = tmCardLimitTv;
    this.tmCardNmTv = tmCardNmTv;
    this.validDateTv = validDateTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTimeCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTimeCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which bind needs. A non-null parent still supplies layout parameters, and attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.item_vip_time_card_info, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTimeCardInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. The first lookup that returns null breaks
    // out of the block, leaving id set to the view that was not found. The checks run in this
    // fixed order and stop at the first missing view.
    missingId: {
      id = R.id.moreProductRv;
      TextView moreProductRv = rootView.findViewById(id);
      if (moreProductRv == null) {
        break missingId;
      }

      id = R.id.moreShopRv;
      TextView moreShopRv = rootView.findViewById(id);
      if (moreShopRv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.supporRl;
      LinearLayout supporRl = rootView.findViewById(id);
      if (supporRl == null) {
        break missingId;
      }

      id = R.id.supportProductTitleTv;
      TextView supportProductTitleTv = rootView.findViewById(id);
      if (supportProductTitleTv == null) {
        break missingId;
      }

      id = R.id.supportProductTv;
      TextView supportProductTv = rootView.findViewById(id);
      if (supportProductTv == null) {
        break missingId;
      }

      id = R.id.supportShopTitleTv;
      TextView supportShopTitleTv = rootView.findViewById(id);
      if (supportShopTitleTv == null) {
        break missingId;
      }

      id = R.id.supportShopTv;
      TextView supportShopTv = rootView.findViewById(id);
      if (supportShopTv == null) {
        break missingId;
      }

      id = R.id.tmCardLimitTv;
      TextView tmCardLimitTv = rootView.findViewById(id);
      if (tmCardLimitTv == null) {
        break missingId;
      }

      id = R.id.tmCardNmTv;
      TextView tmCardNmTv = rootView.findViewById(id);
      if (tmCardNmTv == null) {
        break missingId;
      }

      id = R.id.validDateTv;
      TextView validDateTv = rootView.findViewById(id);
      if (validDateTv == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a layout with a different root type fails with
      // ClassCastException even when every child was found.
      return new ItemVipTimeCardInfoBinding((CardView) rootView, moreProductRv, moreShopRv,
          selectIv, supporRl, supportProductTitleTv, supportProductTv, supportShopTitleTv,
          supportShopTv, tmCardLimitTv, tmCardNmTv, validDateTv);
    }
    // Converts the numeric ID into its resource name so the exception names the missing view
    // instead of giving an integer. If the ID itself is unknown to the resources, this call throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
