/*
 * Holds typed references to the views of the activity_edit_shop_manager layout, so callers can
 * reach them without calling findViewById again. Either inflate overload builds the view tree,
 * attaches it to a parent if asked, and then hands it to bind. bind resolves every id and builds
 * the holder only when all of them are found; otherwise it throws, naming the first id it could
 * not find. The constructor is private, so inflate and bind are the only ways to get an instance,
 * and every field is final and set once.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.SelectMoreTimesView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.UploadPicView;

/**
 * Each public field is the view found under the same-named id inside the root passed to bind, and
 * it keeps that view for the life of this object.
 */
public final class ActivityEditShopManagerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectMoreTimesView eatIntSelectTmView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView openTimeTv;

  /**
   * The three CheckBox fields are separate lookups, and this class keeps no rule linking their
   * checked states.
   */
  @NonNull
  public final CheckBox sellChannelCasiherRb;

  @NonNull
  public final CheckBox sellChannelXCXTangRb;

  @NonNull
  public final CheckBox sellChannelXCXWaiMaiRb;

  @NonNull
  public final TextView sellFormatTv;

  @NonNull
  public final LinearLayout sellFotmatRb;

  @NonNull
  public final EditText shopContractEt;

  @NonNull
  public final TextView shopContractTitleTv;

  @NonNull
  public final TextView shopLogoHintTv;

  @NonNull
  public final TextView shopLogoTv;

  @NonNull
  public final TextView shopModelEt;

  @NonNull
  public final TextView shopModelTitleTv;

  /**
   * shopNameRt is typed as the project's MyEditText, so the view under this id must be of that
   * class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyEditText shopNameRt;

  @NonNull
  public final TextView shopNameTitleTv;

  @NonNull
  public final EditText shopPhoneEt;

  @NonNull
  public final TextView shopPhoneTitleTv;

  @NonNull
  public final TextView shopSiteTitleTv;

  @NonNull
  public final TextView shopSiteTv;

  @NonNull
  public final Switch shopStateSw;

  @NonNull
  public final TextView shopStateTv;

  @NonNull
  public final TextView sumbitTv;

  /**
   * Same type as eatIntSelectTmView but found under its own id, so the two fields always refer to
   * different lookups.
   */
  @NonNull
  public final SelectMoreTimesView takeOutSelectTmView;

  @NonNull
  public final LinearLayout timsLl;

  @NonNull
  public final UploadPicView uploadPicV;

  /**
   * Private, and it has no null checks of its own; bind passes only views it has already checked
   * for null, in the same order as these parameters.
   */
  private ActivityEditShopManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectMoreTimesView eatIntSelectTmView, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView openTimeTv, @NonNull CheckBox sellChannelCasiherRb,
      @NonNull CheckBox sellChannelXCXTangRb, @NonNull CheckBox sellChannelXCXWaiMaiRb,
      @NonNull TextView sellFormatTv, @NonNull LinearLayout sellFotmatRb,
      @NonNull EditText shopContractEt, @NonNull TextView shopContractTitleTv,
      @NonNull TextView shopLogoHintTv, @NonNull TextView shopLogoTv,
      @NonNull TextView shopModelEt, @NonNull TextView shopModelTitleTv,
      @NonNull MyEditText shopNameRt, @NonNull TextView shopNameTitleTv,
      @NonNull EditText shopPhoneEt, @NonNull TextView shopPhoneTitleTv,
      @NonNull TextView shopSiteTitleTv, @NonNull TextView shopSiteTv,
      @NonNull Switch shopStateSw, @NonNull TextView shopStateTv, @NonNull TextView sumbitTv,
      @NonNull SelectMoreTimesView takeOutSelectTmView, @NonNull LinearLayout timsLl,
      @NonNull UploadPicView uploadPicV) {
    this.rootView = rootView;
    this.eatIntSelectTmView = eatIntSelectTmView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.openTimeTv = openTimeTv;
    this.sellChannelCasiherRb = sellChannelCasiherRb;
    this.sellChannelXCXTangRb = sellChannelXCXTangRb;
    this.sellChannelXCXWaiMaiRb = sellChannelXCXWaiMaiRb;
    this.sellFormatTv = sellFormatTv;
    this.sellFotmatRb = sellFotmatRb;
    this.shopContractEt = shopContractEt;
    this.shopContractTitleTv = shopContractTitleTv;
    this.shopLogoHintTv = shopLogoHintTv;
    this.shopLogoTv = shopLogoTv;
    this.shopModelEt = shopModelEt;
    this.shopModelTitleTv = shopModelTitleTv;
    this.shopNameRt = shopNameRt;
    this.shopNameTitleTv = shopNameTitleTv;
    this.shopPhoneEt = shopPhoneEt;
    this.shopPhoneTitleTv = shopPhoneTitleTv;
    this.shopSiteTitleTv = shopSiteTitleTv;
    this.shopSiteTv = shopSiteTv;
    this.shopStateSw = shopStateSw;
    this.shopStateTv = shopStateTv;
    this.sumbitTv = sumbitTv;
    this.takeOutSelectTmView = takeOutSelectTmView;
    this.timsLl = timsLl;
    this.uploadPicV = uploadPicV;
  }

  /**
   * Returns the same RelativeLayout on every call, which is the object to pass to setContentView
   * or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from, and the
   * layout's root layout_ attributes are ignored.
   */
  @NonNull
  public static ActivityEditShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditShopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it while returning the inflated root itself rather than the parent; any attaching is done
    // just below.
    View root = inflater.inflate(R.layout.activity_edit_shop_manager, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditShopManagerBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, leaves the block with its id.
    int id;
    // Each step stores its id before the lookup, so after a break, id holds the failed one. For
    // example, if openTimeTv is absent, the block is left with id equal to R.id.openTimeTv, and
    // the two views already found are dropped.
    missingId: {
      id = R.id.eatIntSelectTmView;
      SelectMoreTimesView eatIntSelectTmView = rootView.findViewById(id);
      if (eatIntSelectTmView == null) {
        break missingId;
      }

      // This is the id given to the title bar element in the layout, and the view found under it
      // must be a TitleBarView.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.openTimeTv;
      TextView openTimeTv = rootView.findViewById(id);
      if (openTimeTv == null) {
        break missingId;
      }

      id = R.id.sellChannelCasiherRb;
      CheckBox sellChannelCasiherRb = rootView.findViewById(id);
      if (sellChannelCasiherRb == null) {
        break missingId;
      }

      id = R.id.sellChannelXCXTangRb;
      CheckBox sellChannelXCXTangRb = rootView.findViewById(id);
      if (sellChannelXCXTangRb == null) {
        break missingId;
      }

      id = R.id.sellChannelXCXWaiMaiRb;
      CheckBox sellChannelXCXWaiMaiRb = rootView.findViewById(id);
      if (sellChannelXCXWaiMaiRb == null) {
        break missingId;
      }

      id = R.id.sellFormatTv;
      TextView sellFormatTv = rootView.findViewById(id);
      if (sellFormatTv == null) {
        break missingId;
      }

      id = R.id.sellFotmatRb;
      LinearLayout sellFotmatRb = rootView.findViewById(id);
      if (sellFotmatRb == null) {
        break missingId;
      }

      id = R.id.shopContractEt;
      EditText shopContractEt = rootView.findViewById(id);
      if (shopContractEt == null) {
        break missingId;
      }

      id = R.id.shopContractTitleTv;
      TextView shopContractTitleTv = rootView.findViewById(id);
      if (shopContractTitleTv == null) {
        break missingId;
      }

      id = R.id.shopLogoHintTv;
      TextView shopLogoHintTv = rootView.findViewById(id);
      if (shopLogoHintTv == null) {
        break missingId;
      }

      id = R.id.shopLogoTv;
      TextView shopLogoTv = rootView.findViewById(id);
      if (shopLogoTv == null) {
        break missingId;
      }

      id = R.id.shopModelEt;
      TextView shopModelEt = rootView.findViewById(id);
      if (shopModelEt == null) {
        break missingId;
      }

      id = R.id.shopModelTitleTv;
      TextView shopModelTitleTv = rootView.findViewById(id);
      if (shopModelTitleTv == null) {
        break missingId;
      }

      id = R.id.shopNameRt;
      MyEditText shopNameRt = rootView.findViewById(id);
      if (shopNameRt == null) {
        break missingId;
      }

      id = R.id.shopNameTitleTv;
      TextView shopNameTitleTv = rootView.findViewById(id);
      if (shopNameTitleTv == null) {
        break missingId;
      }

      id = R.id.shopPhoneEt;
      EditText shopPhoneEt = rootView.findViewById(id);
      if (shopPhoneEt == null) {
        break missingId;
      }

      id = R.id.shopPhoneTitleTv;
      TextView shopPhoneTitleTv = rootView.findViewById(id);
      if (shopPhoneTitleTv == null) {
        break missingId;
      }

      id = R.id.shopSiteTitleTv;
      TextView shopSiteTitleTv = rootView.findViewById(id);
      if (shopSiteTitleTv == null) {
        break missingId;
      }

      id = R.id.shopSiteTv;
      TextView shopSiteTv = rootView.findViewById(id);
      if (shopSiteTv == null) {
        break missingId;
      }

      id = R.id.shopStateSw;
      Switch shopStateSw = rootView.findViewById(id);
      if (shopStateSw == null) {
        break missingId;
      }

      id = R.id.shopStateTv;
      TextView shopStateTv = rootView.findViewById(id);
      if (shopStateTv == null) {
        break missingId;
      }

      id = R.id.sumbitTv;
      TextView sumbitTv = rootView.findViewById(id);
      if (sumbitTv == null) {
        break missingId;
      }

      id = R.id.takeOutSelectTmView;
      SelectMoreTimesView takeOutSelectTmView = rootView.findViewById(id);
      if (takeOutSelectTmView == null) {
        break missingId;
      }

      id = R.id.timsLl;
      LinearLayout timsLl = rootView.findViewById(id);
      if (timsLl == null) {
        break missingId;
      }

      id = R.id.uploadPicV;
      UploadPicView uploadPicV = rootView.findViewById(id);
      if (uploadPicV == null) {
        break missingId;
      }

      // Reached only after all 26 lookups return non-null; the cast requires the root view to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityEditShopManagerBinding((RelativeLayout) rootView, eatIntSelectTmView,
          includeTitleBarLayout, openTimeTv, sellChannelCasiherRb, sellChannelXCXTangRb,
          sellChannelXCXWaiMaiRb, sellFormatTv, sellFotmatRb, shopContractEt, shopContractTitleTv,
          shopLogoHintTv, shopLogoTv, shopModelEt, shopModelTitleTv, shopNameRt, shopNameTitleTv,
          shopPhoneEt, shopPhoneTitleTv, shopSiteTitleTv, shopSiteTv, shopStateSw, shopStateTv,
          sumbitTv, takeOutSelectTmView, timsLl, uploadPicV);
    }
    // getResourceName gives the full package:type/entry name, so a missing sumbitTv yields a
    // message ending in id/sumbitTv.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
