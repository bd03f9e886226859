/*
 * Binds the free product dialog layout, whose RelativeLayout root contains fourteen required
 * views. These are three LinearLayout and one RelativeLayout container, three EditText fields, two
 * Buttons, two ImageView and three TextView views. inflate creates R.layout.dialog_free_product
 * and passes the root to bind, which finds each view by id and passes them to the private
 * constructor, or throws naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogFreeProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final EditText priceEt;

  /**
   * A RelativeLayout inside the layout, separate from the private rootView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final ImageView remarkIv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final EditText remarkTxtEt;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Private and only called from bind after all fourteen lookups succeeded; parameters follow the
   * alphabetical order of the ids, the same order bind looks them up.
   */
  private DialogFreeProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull EditText countEt, @NonNull LinearLayout discountLayout, @NonNull TextView nameTv,
      @NonNull ImageView picIv, @NonNull EditText priceEt,
      @NonNull RelativeLayout productInfoLayout, @NonNull ImageView remarkIv,
      @NonNull LinearLayout remarkLayout, @NonNull EditText remarkTxtEt,
      @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.discountLayout = discountLayout;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceEt = priceEt;
    this.productInfoLayout = productInfoLayout;
    this.remarkIv = remarkIv;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so nothing is attached and no container
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent; attaching happens through
    // addView, so the value passed to bind is always the inflated view, never the parent.
    View root = inflater.inflate(R.layout.dialog_free_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw below; for example, if only remarkIv is
    // absent, the ten earlier lookups succeed and the exception names remarkIv.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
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

      id = R.id.priceEt;
      EditText priceEt = rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      // This lookup searches the whole tree under rootView, so productInfoLayout can be nested at
      // any depth, not only as a direct child.
      RelativeLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.remarkIv;
      ImageView remarkIv = rootView.findViewById(id);
      if (remarkIv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      EditText remarkTxtEt = rootView.findViewById(id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      // Every local here is non-null; the RelativeLayout cast on rootView is the only remaining
      // failure point.
      return new DialogFreeProductBinding((RelativeLayout) rootView, addCountTv, addLy, cancelBtn,
          confirmBtn, countEt, discountLayout, nameTv, picIv, priceEt, productInfoLayout, remarkIv,
          remarkLayout, remarkTxtEt, removeCountTv);
    }
    // getResourceName maps the int in id to a name such as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
