/*
 * Binds the item_customer_layout layout, whose root is an androidx CardView, to 25 public child
 * fields: 16 TextViews, 2 ImageViews and 7 plain Views. Both inflate methods inflate the layout
 * and pass the root to bind. bind looks up every child in declaration order, and only a complete
 * set reaches the private constructor. The first id that findViewById cannot resolve stops the
 * search, and bind throws a NullPointerException with that id's resource name. Callers then read
 * and write the fields directly; the binding does not track or update their contents.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView balanceTitleTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView birdayTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final TextView couponCountTitleTv;

  @NonNull
  public final TextView couponCountTv;

  @NonNull
  public final TextView integerTitleTv;

  @NonNull
  public final TextView integerTv;

  @NonNull
  public final ImageView itemCheckIv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView registDateTitleTv;

  @NonNull
  public final TextView registDateTv;

  /**
   * Typed as plain View because bind accepts any view under the view_line id; only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Every argument is stored unchanged, and bind passes none of them as null, because each lookup
   * result is checked first.
   */
  private ItemCustomerLayoutBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull TextView addressTv, @NonNull TextView balanceTitleTv, @NonNull TextView balanceTv,
      @NonNull TextView birdayTv, @NonNull TextView cardNoTv, @NonNull TextView cardTitleTv,
      @NonNull TextView couponCountTitleTv, @NonNull TextView couponCountTv,
      @NonNull TextView integerTitleTv, @NonNull TextView integerTv, @NonNull ImageView itemCheckIv,
      @NonNull TextView levelTv, @NonNull ImageView logoIv, @NonNull TextView nameTv,
      @NonNull TextView phoneTitleTv, @NonNull TextView phoneTv, @NonNull TextView registDateTitleTv,
      @NonNull TextView registDateTv, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.balanceTitleTv = balanceTitleTv;
    this.balanceTv = balanceTv;
    this.birdayTv = birdayTv;
    this.cardNoTv = cardNoTv;
    this.cardTitleTv = cardTitleTv;
    this.couponCountTitleTv = couponCountTitleTv;
    this.couponCountTv = couponCountTv;
    this.integerTitleTv = integerTitleTv;
    this.integerTv = integerTv;
    this.itemCheckIv = itemCheckIv;
    this.levelTv = levelTv;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.phoneTitleTv = phoneTitleTv;
    this.phoneTv = phoneTv;
    this.registDateTitleTv = registDateTitleTv;
    this.registDateTv = registDateTv;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the card root has no layout params until some
    // container gives it some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false sizes the root with params for the parent's type,
    // and the call still returns the CardView rather than the parent. If attachToParent is true,
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a child throws while the card may already
    // be inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemCustomerLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is reassigned before each of the 25 lookups, and a break skips the constructor, leaving
    // id on the first missing view. For example, if logoIv is missing, the twelve lookups before
    // it succeed, id equals R.id.logoIv, and the message names logoIv.
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.balanceTitleTv;
      TextView balanceTitleTv = rootView.findViewById(id);
      if (balanceTitleTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.birdayTv;
      TextView birdayTv = rootView.findViewById(id);
      if (birdayTv == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = rootView.findViewById(id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.cardTitleTv;
      TextView cardTitleTv = rootView.findViewById(id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.couponCountTitleTv;
      TextView couponCountTitleTv = rootView.findViewById(id);
      if (couponCountTitleTv == null) {
        break missingId;
      }

      id = R.id.couponCountTv;
      TextView couponCountTv = rootView.findViewById(id);
      if (couponCountTv == null) {
        break missingId;
      }

      id = R.id.integerTitleTv;
      TextView integerTitleTv = rootView.findViewById(id);
      if (integerTitleTv == null) {
        break missingId;
      }

      id = R.id.integerTv;
      TextView integerTv = rootView.findViewById(id);
      if (integerTv == null) {
        break missingId;
      }

      id = R.id.itemCheckIv;
      ImageView itemCheckIv = rootView.findViewById(id);
      if (itemCheckIv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = rootView.findViewById(id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = rootView.findViewById(id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.registDateTitleTv;
      TextView registDateTitleTv = rootView.findViewById(id);
      if (registDateTitleTv == null) {
        break missingId;
      }

      id = R.id.registDateTv;
      TextView registDateTv = rootView.findViewById(id);
      if (registDateTv == null) {
        break missingId;
      }

      // From here the layout ids use underscores, view_line through view_line_6, and each one is
      // assigned to the matching camelCase field, viewLine through viewLine6.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = rootView.findViewById(id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = rootView.findViewById(id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all 25
      // children were found.
      return new ItemCustomerLayoutBinding((androidx.cardview.widget.CardView) rootView, addressTv,
          balanceTitleTv, balanceTv, birdayTv, cardNoTv, cardTitleTv, couponCountTitleTv,
          couponCountTv, integerTitleTv, integerTv, itemCheckIv, levelTv, logoIv, nameTv,
          phoneTitleTv, phoneTv, registDateTitleTv, registDateTv, viewLine, viewLine1, viewLine2,
          viewLine3, viewLine4, viewLine5, viewLine6);
    }
    // Runs only after a break; getResourceName renders the failing id as package:type/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
