/*
 * Builds typed references to 70 views of the activity_add_new_product layout, plus its
 * RelativeLayout root. Callers get an instance from either inflate overload, which inflates the
 * layout and hands its root to bind, or by calling bind directly on a view already inflated from
 * the same layout. bind looks up each id in a fixed order and builds the object only when every
 * lookup succeeds. The first missing id ends the search and is reported by resource name in a
 * NullPointerException. Once built, the binding holds nothing beyond its final fields, so every
 * read returns the views it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.UploadPicView;

/**
 * Instances come only from bind, since the constructor is private, and each field is final and
 * assigned once. Because a binding holds strong references to every view it names, keeping it
 * after those views are discarded keeps them reachable.
 */
public final class ActivityAddNewProductBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout to match the cast bind applies to its argument;
   * getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as UploadPicView, the same class bind casts to, so callers reach its own methods without
   * a cast. If the view with this id in the layout is of another class, bind throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final UploadPicView addProductPicUp;

  @NonNull
  public final TextView addSpecText;

  @NonNull
  public final TextView addTypeTv;

  @NonNull
  public final RelativeLayout arrtriMainRl;

  @NonNull
  public final TextView arrtriTlTv;

  /**
   * The binding only finds this RecyclerView and sets no layout manager or adapter on it; a
   * RecyclerView lays out no items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView attriListView;

  @NonNull
  public final TextView attriTx;

  /**
   * Switch fields such as this one and the CheckBox fields cashierCb and xcxCb are all
   * CompoundButton subclasses, so checked state and listeners work alike. The declared type still
   * fixes which class the layout must use for bind to succeed.
   */
  @NonNull
  public final Switch attributeCb;

  @NonNull
  public final LinearLayout attributeCbLinearL;

  @NonNull
  public final RelativeLayout attributeLl;

  @NonNull
  public final TextView backPrintTv;

  @NonNull
  public final CardView bottomLy;

  /**
   * boxPriceET, jhPriceET, memberPriceET and priceET are typed MyEditText, while merNameET, pluET,
   * pxET, storeET and tiaomaET are plain EditText. Changing the class of one of these views in the
   * layout means changing both the field type and its cast in bind.
   */
  @NonNull
  public final MyEditText boxPriceET;

  @NonNull
  public final LinearLayout boxPriceLl;

  @NonNull
  public final Switch buyCb;

  @NonNull
  public final RelativeLayout buyChannelRl;

  @NonNull
  public final CheckBox cashierCb;

  @NonNull
  public final LinearLayout cashierLinearLayout;

  @NonNull
  public final TextView cashierTips;

  @NonNull
  public final TextView codeTitleTv;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Unlike every other field, whose name matches its id, this one is looked up by
   * R.id.fix_price_good_rl. A search of the layout for fixPriceGoodRl will not find it.
   */
  @NonNull
  public final RelativeLayout fixPriceGoodRl;

  @NonNull
  public final Switch fixPriceGoodSw;

  @NonNull
  public final TextView geneBarcodeTv;

  @NonNull
  public final TextView groupSpinnerTx;

  @NonNull
  public final RelativeLayout hideRelativeLayout;

  @NonNull
  public final MyEditText jhPriceET;

  @NonNull
  public final LinearLayout jhPriceLl;

  @NonNull
  public final Switch labelCb;

  @NonNull
  public final MyEditText memberPriceET;

  @NonNull
  public final LinearLayout memberPriceLl;

  @NonNull
  public final TextView merGroupingTx;

  @NonNull
  public final RelativeLayout merGroupingll;

  @NonNull
  public final EditText merNameET;

  @NonNull
  public final LinearLayout merchantNameLl;

  @NonNull
  public final TextView merchantNameTx;

  @NonNull
  public final LinearLayout moreSettingLl;

  @NonNull
  public final TextView moreSettingTv;

  @NonNull
  public final Switch mustCb;

  @NonNull
  public final LinearLayout mustLinearL;

  @NonNull
  public final TextView mustTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final RelativeLayout outBuyLl;

  @NonNull
  public final EditText pluET;

  @NonNull
  public final TextView pluTv;

  @NonNull
  public final MyEditText priceET;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final RelativeLayout printLableLl;

  @NonNull
  public final EditText pxET;

  @NonNull
  public final TextView saleTx;

  @NonNull
  public final ImageView scanCodeIv;

  /**
   * A NestedScrollView hosts a single direct child. The binding keeps only this reference and
   * configures nothing on it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout smallAppLinearLayout;

  @NonNull
  public final EditText storeET;

  @NonNull
  public final TextView storeTx;

  @NonNull
  public final TextView subitTv;

  @NonNull
  public final EditText tiaomaET;

  @NonNull
  public final RelativeLayout tiaomaLl;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final RelativeLayout unitRl;

  @NonNull
  public final TextView unitSelcetTv;

  @NonNull
  public final TextView unitTx;

  @NonNull
  public final Switch weightCb;

  @NonNull
  public final RelativeLayout weightLl;

  @NonNull
  public final TextView weightTlTv;

  @NonNull
  public final TextView wmTx;

  @NonNull
  public final CheckBox xcxCb;

  @NonNull
  public final TextView xcxTips;

  @NonNull
  public final TextView xsTextView;

  private ActivityAddNewProductBinding(@NonNull RelativeLayout rootView,
      @NonNull UploadPicView addProductPicUp, @NonNull TextView addSpecText,
      @NonNull TextView addTypeTv, @NonNull RelativeLayout arrtriMainRl,
      @NonNull TextView arrtriTlTv, @NonNull RecyclerView attriListView, @NonNull TextView attriTx,
      @NonNull Switch attributeCb, @NonNull LinearLayout attributeCbLinearL,
      @NonNull RelativeLayout attributeLl, @NonNull TextView backPrintTv,
      @NonNull CardView bottomLy, @NonNull MyEditText boxPriceET, @NonNull LinearLayout boxPriceLl,
      @NonNull Switch buyCb, @NonNull RelativeLayout buyChannelRl, @NonNull CheckBox cashierCb,
      @NonNull LinearLayout cashierLinearLayout, @NonNull TextView cashierTips,
      @NonNull TextView codeTitleTv, @NonNull ImageView deleteIv,
      @NonNull RelativeLayout fixPriceGoodRl, @NonNull Switch fixPriceGoodSw,
      @NonNull TextView geneBarcodeTv, @NonNull TextView groupSpinnerTx,
      @NonNull RelativeLayout hideRelativeLayout, @NonNull MyEditText jhPriceET,
      @NonNull LinearLayout jhPriceLl, @NonNull Switch labelCb, @NonNull MyEditText memberPriceET,
      @NonNull LinearLayout memberPriceLl, @NonNull TextView merGroupingTx,
      @NonNull RelativeLayout merGroupingll, @NonNull EditText merNameET,
      @NonNull LinearLayout merchantNameLl, @NonNull TextView merchantNameTx,
      @NonNull LinearLayout moreSettingLl, @NonNull TextView moreSettingTv, @NonNull Switch mustCb,
      @NonNull LinearLayout mustLinearL, @NonNull TextView mustTv, @NonNull TextView nextTv,
      @NonNull RelativeLayout outBuyLl, @NonNull EditText pluET, @NonNull TextView pluTv,
      @NonNull MyEditText priceET, @NonNull LinearLayout priceLl,
      @NonNull RelativeLayout printLableLl, @NonNull EditText pxET, @NonNull TextView saleTx,
      @NonNull ImageView scanCodeIv, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout smallAppLinearLayout, @NonNull EditText storeET,
      @NonNull TextView storeTx, @NonNull TextView subitTv, @NonNull EditText tiaomaET,
      @NonNull RelativeLayout tiaomaLl, @NonNull LinearLayout topLinearLayout,
      @NonNull RelativeLayout topView, @NonNull RelativeLayout unitRl,
      @NonNull TextView unitSelcetTv, @NonNull TextView unitTx, @NonNull Switch weightCb,
      @NonNull RelativeLayout weightLl, @NonNull TextView weightTlTv, @NonNull TextView wmTx,
      @NonNull CheckBox xcxCb, @NonNull TextView xcxTips, @NonNull TextView xsTextView) {
    // Arguments are positional and many share a type, such as the many TextView and RelativeLayout
    // parameters. Reordering this parameter list without reordering the call in bind still
    // compiles, but it binds views to the wrong fields.
    this.rootView = rootView;
    this.addProductPicUp = addProductPicUp;
    this.addSpecText = addSpecText;
    this.addTypeTv = addTypeTv;
    this.arrtriMainRl = arrtriMainRl;
    this.arrtriTlTv = arrtriTlTv;
    this.attriListView = attriListView;
    this.attriTx = attriTx;
    this.attributeCb = attributeCb;
    this.attributeCbLinearL = attributeCbLinearL;
    this.attributeLl = attributeLl;
    this.backPrintTv = backPrintTv;
    this.bottomLy = bottomLy;
    this.boxPriceET = boxPriceET;
    this.boxPriceLl = boxPriceLl;
    this.buyCb = buyCb;
    this.buyChannelRl = buyChannelRl;
    this.cashierCb = cashierCb;
    this.cashierLinearLayout = cashierLinearLayout;
    this.cashierTips = cashierTips;
    this.codeTitleTv = codeTitleTv;
    this.deleteIv = deleteIv;
    // Plain one-to-one copies with no field derived from another. Adding a view therefore takes a
    // field, a parameter, an assignment here and a lookup in bind.
    this.fixPriceGoodRl = fixPriceGoodRl;
    this.fixPriceGoodSw = fixPriceGoodSw;
    this.geneBarcodeTv = geneBarcodeTv;
    this.groupSpinnerTx = groupSpinnerTx;
    this.hideRelativeLayout = hideRelativeLayout;
    this.jhPriceET = jhPriceET;
    this.jhPriceLl = jhPriceLl;
    this.labelCb = labelCb;
    this.memberPriceET = memberPriceET;
    this.memberPriceLl = memberPriceLl;
    this.merGroupingTx = merGroupingTx;
    this.merGroupingll = merGroupingll;
    this.merNameET = merNameET;
    this.merchantNameLl = merchantNameLl;
    this.merchantNameTx = merchantNameTx;
    this.moreSettingLl = moreSettingLl;
    this.moreSettingTv = moreSettingTv;
    this.mustCb = mustCb;
    this.mustLinearL = mustLinearL;
    this.mustTv = mustTv;
    this.nextTv = nextTv;
    this.outBuyLl = outBuyLl;
    this.pluET = pluET;
    this.pluTv = pluTv;
    this.priceET = priceET;
    this.priceLl = priceLl;
    this.printLableLl = printLableLl;
    this.pxET = pxET;
    this.saleTx = saleTx;
    this.scanCodeIv = scanCodeIv;
    this.scrollView = scrollView;
    this.smallAppLinearLayout = smallAppLinearLayout;
    this.storeET = storeET;
    this.storeTx = storeTx;
    this.subitTv = subitTv;
    this.tiaomaET = tiaomaET;
    this.tiaomaLl = tiaomaLl;
    this.topLinearLayout = topLinearLayout;
    this.topView = topView;
    this.unitRl = unitRl;
    this.unitSelcetTv = unitSelcetTv;
    this.unitTx = unitTx;
    this.weightCb = weightCb;
    this.weightLl = weightLl;
    this.weightTlTv = weightTlTv;
    this.wmTx = wmTx;
    this.xcxCb = xcxCb;
    this.xcxTips = xcxTips;
    this.xsTextView = xsTextView;
  }

  /**
   * Narrows the View return type that ViewBinding declares to RelativeLayout. The result is the
   * view to hand to setContentView or to return as a fragment's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored field, so every call yields the same instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityAddNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes produce no LayoutParams. The root is
    // left unattached for the caller to install, usually through getRoot.
    return inflate(inflater, null, false);
  }

  /**
   * Either returns a fully bound instance or throws. A non-null parent supplies LayoutParams for
   * the root, and attachToParent decides whether the root is also added to it.
   */
  @NonNull
  public static ActivityAddNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so the inflater returns
    // the layout root itself rather than the parent. Passing the parent still lets the root's
    // layout_ attributes become LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_new_product, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because the call is made on it
      // directly. Adding before bind does not affect the lookups, since bind searches only under
      // root.
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call. A layout missing any required id fails here,
    // possibly after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout and never returns null or a partly filled
   * binding. Either all 70 lookups succeed and the root cast holds, or an exception leaves no
   * instance behind.
   */
  @NonNull
  public static ActivityAddNewProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code
    // after it. The return inside the block runs only when all 70 lookups found a view, so leaving
    // the block always means a break. The label shares its name with the String declared below,
    // which Java allows because labels have their own namespace.
    missingId: {
      // Setting id before each lookup keeps the error accurate, since after a break id still holds
      // the id that failed. Lookups run in field order, so only the first missing view is
      // reported. For example, if addSpecText and xsTextView were both absent, the exception would
      // name addSpecText.
      id = R.id.addProductPicUp;
      // findViewById searches rootView and its descendants depth first and returns the first
      // match, so a repeated id binds whichever occurrence that search reaches first. The cast is
      // not checked at compile time and throws ClassCastException if the found view is of another
      // class.
      UploadPicView addProductPicUp = (UploadPicView) rootView.findViewById(id);
      if (addProductPicUp == null) {
        break missingId;
      }

      id = R.id.addSpecText;
      TextView addSpecText = (TextView) rootView.findViewById(id);
      if (addSpecText == null) {
        break missingId;
      }

      id = R.id.addTypeTv;
      TextView addTypeTv = (TextView) rootView.findViewById(id);
      if (addTypeTv == null) {
        break missingId;
      }

      id = R.id.arrtriMainRl;
      RelativeLayout arrtriMainRl = (RelativeLayout) rootView.findViewById(id);
      if (arrtriMainRl == null) {
        break missingId;
      }

      id = R.id.arrtriTlTv;
      TextView arrtriTlTv = (TextView) rootView.findViewById(id);
      if (arrtriTlTv == null) {
        break missingId;
      }

      id = R.id.attriListView;
      RecyclerView attriListView = (RecyclerView) rootView.findViewById(id);
      if (attriListView == null) {
        break missingId;
      }

      id = R.id.attriTx;
      TextView attriTx = (TextView) rootView.findViewById(id);
      if (attriTx == null) {
        break missingId;
      }

      id = R.id.attributeCb;
      Switch attributeCb = (Switch) rootView.findViewById(id);
      if (attributeCb == null) {
        break missingId;
      }

      id = R.id.attributeCbLinearL;
      LinearLayout attributeCbLinearL = (LinearLayout) rootView.findViewById(id);
      if (attributeCbLinearL == null) {
        break missingId;
      }

      id = R.id.attributeLl;
      RelativeLayout attributeLl = (RelativeLayout) rootView.findViewById(id);
      if (attributeLl == null) {
        break missingId;
      }

      id = R.id.backPrintTv;
      TextView backPrintTv = (TextView) rootView.findViewById(id);
      if (backPrintTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      CardView bottomLy = (CardView) rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.boxPriceET;
      MyEditText boxPriceET = (MyEditText) rootView.findViewById(id);
      if (boxPriceET == null) {
        break missingId;
      }

      id = R.id.boxPriceLl;
      LinearLayout boxPriceLl = (LinearLayout) rootView.findViewById(id);
      if (boxPriceLl == null) {
        break missingId;
      }

      id = R.id.buyCb;
      Switch buyCb = (Switch) rootView.findViewById(id);
      if (buyCb == null) {
        break missingId;
      }

      id = R.id.buyChannelRl;
      RelativeLayout buyChannelRl = (RelativeLayout) rootView.findViewById(id);
      if (buyChannelRl == null) {
        break missingId;
      }

      id = R.id.cashierCb;
      CheckBox cashierCb = (CheckBox) rootView.findViewById(id);
      if (cashierCb == null) {
        break missingId;
      }

      id = R.id.cashierLinearLayout;
      LinearLayout cashierLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (cashierLinearLayout == null) {
        break missingId;
      }

      id = R.id.cashierTips;
      TextView cashierTips = (TextView) rootView.findViewById(id);
      if (cashierTips == null) {
        break missingId;
      }

      id = R.id.codeTitleTv;
      TextView codeTitleTv = (TextView) rootView.findViewById(id);
      if (codeTitleTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = (ImageView) rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      // Worked case: if this view is absent, id holds R.id.fix_price_good_rl at the break. The
      // message then ends in id/fix_price_good_rl rather than fixPriceGoodRl.
      id = R.id.fix_price_good_rl;
      RelativeLayout fixPriceGoodRl = (RelativeLayout) rootView.findViewById(id);
      if (fixPriceGoodRl == null) {
        break missingId;
      }

      id = R.id.fixPriceGoodSw;
      Switch fixPriceGoodSw = (Switch) rootView.findViewById(id);
      if (fixPriceGoodSw == null) {
        break missingId;
      }

      id = R.id.geneBarcodeTv;
      TextView geneBarcodeTv = (TextView) rootView.findViewById(id);
      if (geneBarcodeTv == null) {
        break missingId;
      }

      id = R.id.groupSpinnerTx;
      TextView groupSpinnerTx = (TextView) rootView.findViewById(id);
      if (groupSpinnerTx == null) {
        break missingId;
      }

      id = R.id.hideRelativeLayout;
      RelativeLayout hideRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (hideRelativeLayout == null) {
        break missingId;
      }

      id = R.id.jhPriceET;
      MyEditText jhPriceET = (MyEditText) rootView.findViewById(id);
      if (jhPriceET == null) {
        break missingId;
      }

      id = R.id.jhPriceLl;
      LinearLayout jhPriceLl = (LinearLayout) rootView.findViewById(id);
      if (jhPriceLl == null) {
        break missingId;
      }

      id = R.id.labelCb;
      Switch labelCb = (Switch) rootView.findViewById(id);
      if (labelCb == null) {
        break missingId;
      }

      id = R.id.memberPriceET;
      MyEditText memberPriceET = (MyEditText) rootView.findViewById(id);
      if (memberPriceET == null) {
        break missingId;
      }

      id = R.id.memberPriceLl;
      LinearLayout memberPriceLl = (LinearLayout) rootView.findViewById(id);
      if (memberPriceLl == null) {
        break missingId;
      }

      id = R.id.merGroupingTx;
      TextView merGroupingTx = (TextView) rootView.findViewById(id);
      if (merGroupingTx == null) {
        break missingId;
      }

      id = R.id.merGroupingll;
      RelativeLayout merGroupingll = (RelativeLayout) rootView.findViewById(id);
      if (merGroupingll == null) {
        break missingId;
      }

      id = R.id.merNameET;
      EditText merNameET = (EditText) rootView.findViewById(id);
      if (merNameET == null) {
        break missingId;
      }

      id = R.id.merchantNameLl;
      LinearLayout merchantNameLl = (LinearLayout) rootView.findViewById(id);
      if (merchantNameLl == null) {
        break missingId;
      }

      id = R.id.merchantNameTx;
      TextView merchantNameTx = (TextView) rootView.findViewById(id);
      if (merchantNameTx == null) {
        break missingId;
      }

      id = R.id.moreSettingLl;
      LinearLayout moreSettingLl = (LinearLayout) rootView.findViewById(id);
      if (moreSettingLl == null) {
        break missingId;
      }

      id = R.id.moreSettingTv;
      TextView moreSettingTv = (TextView) rootView.findViewById(id);
      if (moreSettingTv == null) {
        break missingId;
      }

      id = R.id.mustCb;
      Switch mustCb = (Switch) rootView.findViewById(id);
      if (mustCb == null) {
        break missingId;
      }

      id = R.id.mustLinearL;
      LinearLayout mustLinearL = (LinearLayout) rootView.findViewById(id);
      if (mustLinearL == null) {
        break missingId;
      }

      id = R.id.mustTv;
      TextView mustTv = (TextView) rootView.findViewById(id);
      if (mustTv == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = (TextView) rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.outBuyLl;
      RelativeLayout outBuyLl = (RelativeLayout) rootView.findViewById(id);
      if (outBuyLl == null) {
        break missingId;
      }

      id = R.id.pluET;
      EditText pluET = (EditText) rootView.findViewById(id);
      if (pluET == null) {
        break missingId;
      }

      id = R.id.pluTv;
      TextView pluTv = (TextView) rootView.findViewById(id);
      if (pluTv == null) {
        break missingId;
      }

      id = R.id.priceET;
      MyEditText priceET = (MyEditText) rootView.findViewById(id);
      if (priceET == null) {
        break missingId;
      }

      id = R.id.priceLl;
      LinearLayout priceLl = (LinearLayout) rootView.findViewById(id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.printLableLl;
      RelativeLayout printLableLl = (RelativeLayout) rootView.findViewById(id);
      if (printLableLl == null) {
        break missingId;
      }

      id = R.id.pxET;
      EditText pxET = (EditText) rootView.findViewById(id);
      if (pxET == null) {
        break missingId;
      }

      id = R.id.saleTx;
      TextView saleTx = (TextView) rootView.findViewById(id);
      if (saleTx == null) {
        break missingId;
      }

      id = R.id.scanCodeIv;
      ImageView scanCodeIv = (ImageView) rootView.findViewById(id);
      if (scanCodeIv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smallAppLinearLayout;
      LinearLayout smallAppLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (smallAppLinearLayout == null) {
        break missingId;
      }

      id = R.id.storeET;
      EditText storeET = (EditText) rootView.findViewById(id);
      if (storeET == null) {
        break missingId;
      }

      id = R.id.storeTx;
      TextView storeTx = (TextView) rootView.findViewById(id);
      if (storeTx == null) {
        break missingId;
      }

      id = R.id.subitTv;
      TextView subitTv = (TextView) rootView.findViewById(id);
      if (subitTv == null) {
        break missingId;
      }

      id = R.id.tiaomaET;
      EditText tiaomaET = (EditText) rootView.findViewById(id);
      if (tiaomaET == null) {
        break missingId;
      }

      id = R.id.tiaomaLl;
      RelativeLayout tiaomaLl = (RelativeLayout) rootView.findViewById(id);
      if (tiaomaLl == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = (RelativeLayout) rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.unitRl;
      RelativeLayout unitRl = (RelativeLayout) rootView.findViewById(id);
      if (unitRl == null) {
        break missingId;
      }

      id = R.id.unitSelcetTv;
      TextView unitSelcetTv = (TextView) rootView.findViewById(id);
      if (unitSelcetTv == null) {
        break missingId;
      }

      id = R.id.unitTx;
      TextView unitTx = (TextView) rootView.findViewById(id);
      if (unitTx == null) {
        break missingId;
      }

      id = R.id.weightCb;
      Switch weightCb = (Switch) rootView.findViewById(id);
      if (weightCb == null) {
        break missingId;
      }

      id = R.id.weightLl;
      RelativeLayout weightLl = (RelativeLayout) rootView.findViewById(id);
      if (weightLl == null) {
        break missingId;
      }

      id = R.id.weightTlTv;
      TextView weightTlTv = (TextView) rootView.findViewById(id);
      if (weightTlTv == null) {
        break missingId;
      }

      id = R.id.wmTx;
      TextView wmTx = (TextView) rootView.findViewById(id);
      if (wmTx == null) {
        break missingId;
      }

      id = R.id.xcxCb;
      CheckBox xcxCb = (CheckBox) rootView.findViewById(id);
      if (xcxCb == null) {
        break missingId;
      }

      id = R.id.xcxTips;
      TextView xcxTips = (TextView) rootView.findViewById(id);
      if (xcxTips == null) {
        break missingId;
      }

      // Last of the 70 lookups; passing it is the only way to reach the return below.
      id = R.id.xsTextView;
      TextView xsTextView = (TextView) rootView.findViewById(id);
      if (xsTextView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A layout with every id
      // present but a root that is not a RelativeLayout fails with ClassCastException at this
      // point, not with the missing-view error.
      return new ActivityAddNewProductBinding((RelativeLayout) rootView, addProductPicUp,
          addSpecText, addTypeTv, arrtriMainRl, arrtriTlTv, attriListView, attriTx, attributeCb,
          attributeCbLinearL, attributeLl, backPrintTv, bottomLy, boxPriceET, boxPriceLl, buyCb,
          buyChannelRl, cashierCb, cashierLinearLayout, cashierTips, codeTitleTv, deleteIv,
          fixPriceGoodRl, fixPriceGoodSw, geneBarcodeTv, groupSpinnerTx, hideRelativeLayout,
          jhPriceET, jhPriceLl, labelCb, memberPriceET, memberPriceLl, merGroupingTx, merGroupingll,
          merNameET, merchantNameLl, merchantNameTx, moreSettingLl, moreSettingTv, mustCb,
          mustLinearL, mustTv, nextTv, outBuyLl, pluET, pluTv, priceET, priceLl, printLableLl, pxET,
          saleTx, scanCodeIv, scrollView, smallAppLinearLayout, storeET, storeTx, subitTv, tiaomaET,
          tiaomaLl, topLinearLayout, topView, unitRl, unitSelcetTv, unitTx, weightCb, weightLl,
          weightTlTv, wmTx, xcxCb, xcxTips, xsTextView);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, for example one ending in id/addSpecText, so the message points at the XML id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers of bind and of both inflate
    // overloads never need to null-check the result. The message is the fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
