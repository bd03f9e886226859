/*
 * View binding for the shop management screen: a LinearLayout root holding a title bar, shop
 * image, five shop text fields, a run switch, three sales-channel labels, dine-in and takeout
 * rows, and an edit label. bind looks up all fourteen views in one pass and either returns a
 * binding holding every one or throws naming the first missing id. Both inflate overloads end in
 * bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityShopManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's TitleBarView, so the view under this id must be that class.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final ImageView shopImgIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView shopModelTv;

  @NonNull
  public final TextView shopSiteTv;

  @NonNull
  public final TextView shopContracterTv;

  @NonNull
  public final TextView shopPhoneTv;

  /**
   * Stored as the framework Switch widget; a different widget type under this id fails at bind
   * time.
   */
  @NonNull
  public final Switch shopRunSw;

  @NonNull
  public final TextView sellChannelXCXTangTv;

  @NonNull
  public final TextView sellChannelXCXWaiMaiTv;

  @NonNull
  public final TextView sellChannelCasiherTv;

  @NonNull
  public final LinearLayout eatInLl;

  @NonNull
  public final LinearLayout takeOutLl;

  @NonNull
  public final TextView editShopTv;

  /**
   * Takes the root and each view in field order; private, so instances come only from bind.
   */
  private ActivityShopManagerBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView includeTitleBarLayout, @NonNull ImageView shopImgIv, @NonNull TextView shopNameTv, @NonNull TextView shopModelTv, @NonNull TextView shopSiteTv, @NonNull TextView shopContracterTv, @NonNull TextView shopPhoneTv, @NonNull Switch shopRunSw, @NonNull TextView sellChannelXCXTangTv, @NonNull TextView sellChannelXCXWaiMaiTv, @NonNull TextView sellChannelCasiherTv, @NonNull LinearLayout eatInLl, @NonNull LinearLayout takeOutLl, @NonNull TextView editShopTv) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.shopImgIv = shopImgIv;
    this.shopNameTv = shopNameTv;
    this.shopModelTv = shopModelTv;
    this.shopSiteTv = shopSiteTv;
    this.shopContracterTv = shopContracterTv;
    this.shopPhoneTv = shopPhoneTv;
    this.shopRunSw = shopRunSw;
    this.sellChannelXCXTangTv = sellChannelXCXTangTv;
    this.sellChannelXCXWaiMaiTv = sellChannelXCXWaiMaiTv;
    this.sellChannelCasiherTv = sellChannelCasiherTv;
    this.eatInLl = eatInLl;
    this.takeOutLl = takeOutLl;
    this.editShopTv = editShopTv;
  }

  /**
   * Returns the root as a LinearLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopManagerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the exception after the block can name it.
    int id;
    // Lookups run in order, and the first null breaks out of this labeled block, skipping the
    // rest.
    missingId: {
      id = R.id.include_title_bar_layout;
      // The assignment casts the found view to the declared type, so a view of another class under
      // this id throws ClassCastException rather than reaching the null check.
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.shopImgIv;
      ImageView shopImgIv = rootView.findViewById(id);
      if (shopImgIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopModelTv;
      TextView shopModelTv = rootView.findViewById(id);
      if (shopModelTv == null) {
        break missingId;
      }

      id = R.id.shopSiteTv;
      TextView shopSiteTv = rootView.findViewById(id);
      if (shopSiteTv == null) {
        break missingId;
      }

      id = R.id.shopContracterTv;
      TextView shopContracterTv = rootView.findViewById(id);
      if (shopContracterTv == null) {
        break missingId;
      }

      id = R.id.shopPhoneTv;
      TextView shopPhoneTv = rootView.findViewById(id);
      if (shopPhoneTv == null) {
        break missingId;
      }

      // For example, if shopRunSw is absent, id is R.id.shopRunSw when the block is left, the
      // message carries its resource name, and none of the later views are looked up.
      id = R.id.shopRunSw;
      Switch shopRunSw = rootView.findViewById(id);
      if (shopRunSw == null) {
        break missingId;
      }

      id = R.id.sellChannelXCXTangTv;
      TextView sellChannelXCXTangTv = rootView.findViewById(id);
      if (sellChannelXCXTangTv == null) {
        break missingId;
      }

      id = R.id.sellChannelXCXWaiMaiTv;
      TextView sellChannelXCXWaiMaiTv = rootView.findViewById(id);
      if (sellChannelXCXWaiMaiTv == null) {
        break missingId;
      }

      id = R.id.sellChannelCasiherTv;
      TextView sellChannelCasiherTv = rootView.findViewById(id);
      if (sellChannelCasiherTv == null) {
        break missingId;
      }

      id = R.id.eatInLl;
      LinearLayout eatInLl = rootView.findViewById(id);
      if (eatInLl == null) {
        break missingId;
      }

      id = R.id.takeOutLl;
      LinearLayout takeOutLl = rootView.findViewById(id);
      if (takeOutLl == null) {
        break missingId;
      }

      id = R.id.editShopTv;
      TextView editShopTv = rootView.findViewById(id);
      if (editShopTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root itself is cast to LinearLayout
      // unchecked.
      return new ActivityShopManagerBinding((LinearLayout) rootView, includeTitleBarLayout, shopImgIv, shopNameTv, shopModelTv, shopSiteTv, shopContracterTv, shopPhoneTv, shopRunSw, sellChannelXCXTangTv, sellChannelXCXWaiMaiTv, sellChannelCasiherTv, eatInLl, takeOutLl, editShopTv);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
