/*
 * Gives the product info screen typed, non-null access to the views of
 * R.layout.activity_product_info_new, so callers use a final field instead of calling findViewById
 * themselves. Both inflate methods build the view tree and pass its root to bind. bind looks up
 * each required view under that root. It either returns a fully populated binding or throws,
 * naming the first view it could not find. bind can also be called on a tree the caller inflated
 * another way. The fields are set once in the private constructor, so each keeps pointing at the
 * view found during bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

/**
 * Each public field mirrors one view of the layout by its id. If the layout's view with a given id
 * is of another class than the field, the assignment in bind fails with a ClassCastException
 * rather than a missing-view error.
 */
public final class ActivityProductInfoNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * An EditText rather than a TextView, so unlike the neighbouring count views its text can be
   * edited by the user.
   */
  @NonNull
  public final EditText buyCountTv;

  @NonNull
  public final RelativeLayout closeBtn;

  /**
   * Despite its name, this is a TextView, not a layout.
   */
  @NonNull
  public final TextView confirmLayout;

  @NonNull
  public final TextView countTv;

  /**
   * TitleEditView is the app's own view class; discountTe below has the same type.
   */
  @NonNull
  public final TitleEditView discountAmtTe;

  @NonNull
  public final CheckBox discountCheckBox;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TitleEditView discountTe;

  @NonNull
  public final LinearLayout guizLl;

  /**
   * Spelled leftRoowLayout in both the field and the id, and any code looking it up must use that
   * spelling.
   */
  @NonNull
  public final FrameLayout leftRoowLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView productSpecTv;

  @NonNull
  public final TextView promotionTxtTv;

  @NonNull
  public final LinearLayout remarkLayout;

  /**
   * Typed as a LinearLayout container, so it holds child views rather than text of its own;
   * remarkTxtTv is the TextView.
   */
  @NonNull
  public final LinearLayout remarkTv;

  @NonNull
  public final TextView remarkTxtTv;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topLineView;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Private, so an instance can only come from bind, which checks each argument for null before
   * calling this.
   */
  private ActivityProductInfoNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCountTv, @NonNull LinearLayout addLy, @NonNull TextView amtUnitTv,
      @NonNull LinearLayout bottomLayout, @NonNull EditText buyCountTv,
      @NonNull RelativeLayout closeBtn, @NonNull TextView confirmLayout, @NonNull TextView countTv,
      @NonNull TitleEditView discountAmtTe, @NonNull CheckBox discountCheckBox,
      @NonNull TextView discountInfoTv, @NonNull LinearLayout discountLayout,
      @NonNull TextView discountPriceTv, @NonNull TitleEditView discountTe,
      @NonNull LinearLayout guizLl, @NonNull FrameLayout leftRoowLayout, @NonNull TextView nameTv,
      @NonNull ImageView picIv, @NonNull TextView priceTv,
      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
      @NonNull RelativeLayout productPriceLayout, @NonNull RecyclerView productSpecListView,
      @NonNull TextView productSpecTv, @NonNull TextView promotionTxtTv,
      @NonNull LinearLayout remarkLayout, @NonNull LinearLayout remarkTv,
      @NonNull TextView remarkTxtTv, @NonNull TextView removeCountTv, @NonNull View topLineView,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.amtUnitTv = amtUnitTv;
    this.bottomLayout = bottomLayout;
    this.buyCountTv = buyCountTv;
    this.closeBtn = closeBtn;
    this.confirmLayout = confirmLayout;
    this.countTv = countTv;
    this.discountAmtTe = discountAmtTe;
    this.discountCheckBox = discountCheckBox;
    this.discountInfoTv = discountInfoTv;
    this.discountLayout = discountLayout;
    this.discountPriceTv = discountPriceTv;
    this.discountTe = discountTe;
    this.guizLl = guizLl;
    this.leftRoowLayout = leftRoowLayout;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.productSpecListView = productSpecListView;
    this.productSpecTv = productSpecTv;
    this.promotionTxtTv = promotionTxtTv;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
    this.remarkTxtTv = remarkTxtTv;
    this.removeCountTv = removeCountTv;
    this.topLineView = topLineView;
    this.totalAmtTv = totalAmtTv;
  }

  /**
   * Returns the RelativeLayout that bind was given; this is the view to pass to setContentView or
   * add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityProductInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that LayoutInflater returns the layout's own root rather than
    // parent; parent, when given, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_product_info_new, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the binding is built from the same root whether or not it
    // now has a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductInfoNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error path
    // below; the block cannot end normally because it finishes with a return.
    missingId: {
      id = R.id.addCountTv;
      // findViewById searches rootView and its descendants and returns the first match, or null
      // when no view carries the id.
      TextView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.amtUnitTv;
      TextView amtUnitTv = rootView.findViewById(id);
      if (amtUnitTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      EditText buyCountTv = rootView.findViewById(id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      RelativeLayout closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      TextView confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountAmtTe;
      TitleEditView discountAmtTe = rootView.findViewById(id);
      if (discountAmtTe == null) {
        break missingId;
      }

      id = R.id.discountCheckBox;
      CheckBox discountCheckBox = rootView.findViewById(id);
      if (discountCheckBox == null) {
        break missingId;
      }

      id = R.id.discountInfoTv;
      TextView discountInfoTv = rootView.findViewById(id);
      if (discountInfoTv == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = rootView.findViewById(id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.discountTe;
      TitleEditView discountTe = rootView.findViewById(id);
      if (discountTe == null) {
        break missingId;
      }

      id = R.id.guizLl;
      LinearLayout guizLl = rootView.findViewById(id);
      if (guizLl == null) {
        break missingId;
      }

      id = R.id.leftRoowLayout;
      FrameLayout leftRoowLayout = rootView.findViewById(id);
      if (leftRoowLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = rootView.findViewById(id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = rootView.findViewById(id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.productSpecListView;
      RecyclerView productSpecListView = rootView.findViewById(id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.productSpecTv;
      TextView productSpecTv = rootView.findViewById(id);
      if (productSpecTv == null) {
        break missingId;
      }

      id = R.id.promotionTxtTv;
      TextView promotionTxtTv = rootView.findViewById(id);
      if (promotionTxtTv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      LinearLayout remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remarkTxtTv;
      TextView remarkTxtTv = rootView.findViewById(id);
      if (remarkTxtTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; a root of another class throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityProductInfoNewBinding((RelativeLayout) rootView, addCountTv, addLy,
          amtUnitTv, bottomLayout, buyCountTv, closeBtn, confirmLayout, countTv, discountAmtTe,
          discountCheckBox, discountInfoTv, discountLayout, discountPriceTv, discountTe, guizLl,
          leftRoowLayout, nameTv, picIv, priceTv, productInfoLayout, productNoTv,
          productPriceLayout, productSpecListView, productSpecTv, promotionTxtTv, remarkLayout,
          remarkTv, remarkTxtTv, removeCountTv, topLineView, totalAmtTv);
    }
    // Only reached through a break, so id holds the first id whose lookup returned null; later
    // lookups are never tried. For example, if nameTv and priceTv were both absent, id is
    // R.id.nameTv, and getResourceName turns it into a name of the form package:id/nameTv for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message names the missing view, instead of
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
