/*
 * Binds the product detail layout, whose FrameLayout root holds thirty-one required children:
 * fifteen TextViews, five LinearLayouts, two RelativeLayouts, two TitleEditViews, an EditText, a
 * CheckBox, an ImageView, a RecyclerView, a ConstraintLayout and its Flow and Group helpers. bind
 * searches the tree once per id in a fixed sequence and stops at the first id it cannot find,
 * reporting only that one. If all are present, it passes them in the same order to a private
 * constructor. Both inflate overloads build the tree and route it through bind, so every instance
 * has every field filled.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

public final class ActivityProductInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as EditText rather than TextView, so callers get editing methods on it without a cast.
   */
  @NonNull
  public final EditText buyCountTv;

  @NonNull
  public final RelativeLayout closeBtn;

  /**
   * A TextView despite its layout-style name, so the view with this id in the layout must be a
   * TextView or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView confirmLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView descInfoTv;

  @NonNull
  public final TitleEditView discountAmtTe;

  @NonNull
  public final CheckBox discountCheckBox;

  /**
   * Flow and Group are ConstraintLayout helpers, but they are Views with ids, so findViewById
   * finds them like any other child.
   */
  @NonNull
  public final Flow discountFlow;

  @NonNull
  public final Group discountGroup;

  @NonNull
  public final ConstraintLayout discountInfoCL;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TitleEditView discountTe;

  @NonNull
  public final RelativeLayout guigeRl;

  @NonNull
  public final LinearLayout guizLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView productSpecTv;

  @NonNull
  public final TextView promotionTxtTv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout remarkTv;

  @NonNull
  public final TextView remarkTxtTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * The parameter order must match the argument list in bind exactly, because many neighbours
   * share a type, such as the TextViews, and a swapped pair would still compile but bind the wrong
   * view.
   */
  private ActivityProductInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull TextView amtUnitTv,
      @NonNull LinearLayout bottomLayout, @NonNull EditText buyCountTv,
      @NonNull RelativeLayout closeBtn, @NonNull TextView confirmLayout, @NonNull TextView countTv,
      @NonNull TextView descInfoTv, @NonNull TitleEditView discountAmtTe,
      @NonNull CheckBox discountCheckBox, @NonNull Flow discountFlow, @NonNull Group discountGroup,
      @NonNull ConstraintLayout discountInfoCL, @NonNull TextView discountInfoTv,
      @NonNull TextView discountPriceTv, @NonNull TitleEditView discountTe,
      @NonNull RelativeLayout guigeRl, @NonNull LinearLayout guizLl, @NonNull TextView nameTv,
      @NonNull ImageView picIv, @NonNull TextView priceTv, @NonNull TextView productNoTv,
      @NonNull RecyclerView productSpecListView, @NonNull TextView productSpecTv,
      @NonNull TextView promotionTxtTv, @NonNull LinearLayout remarkLayout,
      @NonNull LinearLayout remarkTv, @NonNull TextView remarkTxtTv,
      @NonNull TextView removeCountTv, @NonNull TextView totalAmtTv) {
    // Plain reference assignments, so each field points at the live view inside the inflated tree.
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.amtUnitTv = amtUnitTv;
    this.bottomLayout = bottomLayout;
    this.buyCountTv = buyCountTv;
    this.closeBtn = closeBtn;
    this.confirmLayout = confirmLayout;
    this.countTv = countTv;
    this.descInfoTv = descInfoTv;
    this.discountAmtTe = discountAmtTe;
    this.discountCheckBox = discountCheckBox;
    this.discountFlow = discountFlow;
    this.discountGroup = discountGroup;
    this.discountInfoCL = discountInfoCL;
    this.discountInfoTv = discountInfoTv;
    this.discountPriceTv = discountPriceTv;
    this.discountTe = discountTe;
    this.guigeRl = guigeRl;
    this.guizLl = guizLl;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productNoTv = productNoTv;
    this.productSpecListView = productSpecListView;
    this.productSpecTv = productSpecTv;
    this.promotionTxtTv = promotionTxtTv;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
    this.remarkTxtTv = remarkTxtTv;
    this.removeCountTv = removeCountTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from its argument, which is the top of the inflated
    // tree.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the return value as the layout's own FrameLayout instead of
    // parent, which bind needs for its cast, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The labelled block lets any failed check jump straight past the return to the shared error
    // code, without a flag or nested ifs.
    missingId: {
      id = R.id.addCountTv;
      // Lookups run in this fixed order, so when several views are absent only the first missing
      // one is reported.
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
      // The type of the local drives the generic cast in findViewById, so a view with this id but
      // another class throws ClassCastException here and never reaches the missing-id path.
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

      id = R.id.descInfoTv;
      TextView descInfoTv = rootView.findViewById(id);
      if (descInfoTv == null) {
        break missingId;
      }

      id = R.id.discountAmtTe;
      // TitleEditView is a project class, and as with every typed lookup here the id must point at
      // an instance of it.
      TitleEditView discountAmtTe = rootView.findViewById(id);
      if (discountAmtTe == null) {
        break missingId;
      }

      id = R.id.discountCheckBox;
      CheckBox discountCheckBox = rootView.findViewById(id);
      if (discountCheckBox == null) {
        break missingId;
      }

      id = R.id.discountFlow;
      Flow discountFlow = rootView.findViewById(id);
      if (discountFlow == null) {
        break missingId;
      }

      id = R.id.discountGroup;
      // Group is found like a normal child, and bind only checks that it exists, not which views
      // it references.
      Group discountGroup = rootView.findViewById(id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.discountInfoCL;
      // A ConstraintLayout found as a descendant, separate from the FrameLayout root.
      ConstraintLayout discountInfoCL = rootView.findViewById(id);
      if (discountInfoCL == null) {
        break missingId;
      }

      id = R.id.discountInfoTv;
      TextView discountInfoTv = rootView.findViewById(id);
      if (discountInfoTv == null) {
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

      id = R.id.guigeRl;
      RelativeLayout guigeRl = rootView.findViewById(id);
      if (guigeRl == null) {
        break missingId;
      }

      id = R.id.guizLl;
      LinearLayout guizLl = rootView.findViewById(id);
      if (guizLl == null) {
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

      id = R.id.productNoTv;
      TextView productNoTv = rootView.findViewById(id);
      if (productNoTv == null) {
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
      // The local and the field are LinearLayout despite the Tv suffix, so the layout's remarkTv
      // must be a container, and a TextView there would fail the cast.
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

      id = R.id.totalAmtTv;
      TextView totalAmtTv = rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded, and the root cast requires the
      // layout's top element to be a FrameLayout.
      return new ActivityProductInfoBinding((FrameLayout) rootView, addCountTv, addLy, amtUnitTv,
          bottomLayout, buyCountTv, closeBtn, confirmLayout, countTv, descInfoTv, discountAmtTe,
          discountCheckBox, discountFlow, discountGroup, discountInfoCL, discountInfoTv,
          discountPriceTv, discountTe, guigeRl, guizLl, nameTv, picIv, priceTv, productNoTv,
          productSpecListView, productSpecTv, promotionTxtTv, remarkLayout, remarkTv, remarkTxtTv,
          removeCountTv, totalAmtTv);
    }
    // For instance, if addCountTv through discountInfoTv resolve but discountPriceTv does not, id
    // was last set to R.id.discountPriceTv before the break, so its resource name in
    // package:type/entry form fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been constructed by this point, so the caller gets the exception and no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
