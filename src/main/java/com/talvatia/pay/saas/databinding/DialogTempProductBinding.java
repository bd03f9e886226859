/*
 * Gives typed access to the dialog_temp_product layout under a LinearLayout root. It covers five
 * EditText fields, two text views, two buttons, add and remove controls of type SelectImageView, a
 * remark area, a TagFlowLayout, a GridView with its container, and a CheckBox. inflate builds the
 * layout and passes the root to bind, which looks up the eighteen child views by id in a fixed
 * order. bind stops at the first view not found; otherwise it builds an instance whose fields are
 * all non-null. The fields are final, so a binding always refers to the views of the one root it
 * was built on.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogTempProductBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the view bind was given, not one found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as SelectImageView, so the cast in bind requires the layout to use that class, or a
   * subclass, at addCountTv.
   */
  @NonNull
  public final SelectImageView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final EditText barcodeEt;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final TextView pdNameTitle;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final EditText productNameEt;

  @NonNull
  public final ImageView remarkIv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final EditText remarkTxtEt;

  @NonNull
  public final SelectImageView removeCountTv;

  /**
   * Typed as TagFlowLayout; the layout must place that view class at this id, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final GridView unitGv;

  @NonNull
  public final LinearLayout unitLy;

  /**
   * bind casts the view at weightCheckRb to CheckBox, so the layout must declare a CheckBox or a
   * subclass there.
   */
  @NonNull
  public final CheckBox weightCheckRb;

  /**
   * Private, with arguments in the same order as the fields. bind is the only caller, so all of
   * them are non-null.
   */
  private DialogTempProductBinding(@NonNull LinearLayout rootView,
      @NonNull SelectImageView addCountTv, @NonNull LinearLayout addLy,
      @NonNull EditText barcodeEt, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull EditText countEt, @NonNull TextView pdNameTitle, @NonNull EditText priceEt,
      @NonNull EditText productNameEt, @NonNull ImageView remarkIv,
      @NonNull LinearLayout remarkLayout, @NonNull EditText remarkTxtEt,
      @NonNull SelectImageView removeCountTv, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView titleTv, @NonNull GridView unitGv, @NonNull LinearLayout unitLy,
      @NonNull CheckBox weightCheckRb) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.barcodeEt = barcodeEt;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.pdNameTitle = pdNameTitle;
    this.priceEt = priceEt;
    this.productNameEt = productNameEt;
    this.remarkIv = remarkIv;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.removeCountTv = removeCountTv;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
    this.unitGv = unitGv;
    this.unitLy = unitLy;
    this.weightCheckRb = weightCheckRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; placing getRoot into a window or container is
   * left to the caller.
   */
  @NonNull
  public static DialogTempProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTempProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters while
    // the inflater still returns the layout's own root. Attaching it manually keeps bind working
    // on that root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_temp_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTempProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out leaves the id of the failed lookup for the
    // message below. For example, if barcodeEt is missing, addCountTv and addLy are found, the
    // third check breaks, and the error names barcodeEt; later ids are never searched.
    missingId: {
      id = R.id.addCountTv;
      SelectImageView addCountTv = (SelectImageView) rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = (LinearLayout) rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.barcodeEt;
      EditText barcodeEt = (EditText) rootView.findViewById(id);
      if (barcodeEt == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = (Button) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = (EditText) rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.pdNameTitle;
      TextView pdNameTitle = (TextView) rootView.findViewById(id);
      if (pdNameTitle == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = (EditText) rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.productNameEt;
      EditText productNameEt = (EditText) rootView.findViewById(id);
      if (productNameEt == null) {
        break missingId;
      }

      id = R.id.remarkIv;
      ImageView remarkIv = (ImageView) rootView.findViewById(id);
      if (remarkIv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = (LinearLayout) rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      EditText remarkTxtEt = (EditText) rootView.findViewById(id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      SelectImageView removeCountTv = (SelectImageView) rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = (TagFlowLayout) rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitGv;
      GridView unitGv = (GridView) rootView.findViewById(id);
      if (unitGv == null) {
        break missingId;
      }

      id = R.id.unitLy;
      LinearLayout unitLy = (LinearLayout) rootView.findViewById(id);
      if (unitLy == null) {
        break missingId;
      }

      id = R.id.weightCheckRb;
      CheckBox weightCheckRb = (CheckBox) rootView.findViewById(id);
      if (weightCheckRb == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast of rootView to LinearLayout
      // throws ClassCastException if the layout root is another type.
      return new DialogTempProductBinding((LinearLayout) rootView, addCountTv, addLy, barcodeEt,
          cancelBtn, confirmBtn, countEt, pdNameTitle, priceEt, productNameEt, remarkIv,
          remarkLayout, remarkTxtEt, removeCountTv, tagFlowLayout, titleTv, unitGv, unitLy,
          weightCheckRb);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact id, for
    // example ending in id/barcodeEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
