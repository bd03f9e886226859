/*
 * Gives typed access to the dialog_time_spec_product layout under a LinearLayout root. It covers
 * several text views, two EditTexts, an ImageView, a RecyclerView, a plain divider View and
 * several layout containers. inflate creates the layout and passes the root to bind. bind searches
 * up to twenty ids in a fixed order and exits to a single error path at the first missing one;
 * otherwise it constructs an instance. Because the constructor is private and called only from
 * bind, each public field of an instance refers to a view that was found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogTimeSpecProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  /**
   * bind casts the view at backIv to RelativeLayout, so code using it must treat it as a
   * container, not an ImageView.
   */
  @NonNull
  public final RelativeLayout backIv;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * An EditText, so its text is user-editable even though the name ends in Tv; read it with
   * getText.
   */
  @NonNull
  public final EditText buyCountTv;

  /**
   * Typed as TextView, so click handling and text updates go through the TextView API.
   */
  @NonNull
  public final TextView confirmLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout guizLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView productSpecTv;

  @NonNull
  public final LinearLayout remarkLayout;

  /**
   * Bound as a LinearLayout, not a TextView, so setText is not available on it.
   */
  @NonNull
  public final LinearLayout remarkTv;

  @NonNull
  public final TextView remarkTxtTv;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Kept as a plain View, so any view class at this id satisfies bind.
   */
  @NonNull
  public final View topLineView;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Private; bind is the only caller, passing the root cast to LinearLayout and the twenty found
   * views in field order.
   */
  private DialogTimeSpecProductBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull RelativeLayout backIv,
      @NonNull LinearLayout bottomLayout, @NonNull EditText buyCountTv,
      @NonNull TextView confirmLayout, @NonNull TextView countTv, @NonNull LinearLayout guizLl,
      @NonNull TextView nameTv, @NonNull ImageView picIv, @NonNull EditText priceEt,
      @NonNull RelativeLayout productInfoLayout, @NonNull RecyclerView productSpecListView,
      @NonNull TextView productSpecTv, @NonNull LinearLayout remarkLayout,
      @NonNull LinearLayout remarkTv, @NonNull TextView remarkTxtTv,
      @NonNull TextView removeCountTv, @NonNull View topLineView, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.buyCountTv = buyCountTv;
    this.confirmLayout = confirmLayout;
    this.countTv = countTv;
    this.guizLl = guizLl;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceEt = priceEt;
    this.productInfoLayout = productInfoLayout;
    this.productSpecListView = productSpecListView;
    this.productSpecTv = productSpecTv;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
    this.remarkTxtTv = remarkTxtTv;
    this.removeCountTv = removeCountTv;
    this.topLineView = topLineView;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static DialogTimeSpecProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSpecProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root. When
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time_spec_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSpecProductBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so the value left at a break is the id that
    // failed, and ids after it are never searched.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = (TextView) rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = (LinearLayout) rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.backIv;
      RelativeLayout backIv = (RelativeLayout) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      EditText buyCountTv = (EditText) rootView.findViewById(id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      TextView confirmLayout = (TextView) rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.guizLl;
      LinearLayout guizLl = (LinearLayout) rootView.findViewById(id);
      if (guizLl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = (ImageView) rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = (EditText) rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = (RelativeLayout) rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productSpecListView;
      RecyclerView productSpecListView = (RecyclerView) rootView.findViewById(id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.productSpecTv;
      TextView productSpecTv = (TextView) rootView.findViewById(id);
      if (productSpecTv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = (LinearLayout) rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      LinearLayout remarkTv = (LinearLayout) rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remarkTxtTv;
      TextView remarkTxtTv = (TextView) rootView.findViewById(id);
      if (remarkTxtTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = (TextView) rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.topLineView;
      // No cast is applied, so this check only tests that a view with this id exists.
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = (TextView) rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the layout root is not a LinearLayout. That
      // check comes only after all twenty children are found.
      return new DialogTimeSpecProductBinding((LinearLayout) rootView, addCountTv, addLy, backIv,
          bottomLayout, buyCountTv, confirmLayout, countTv, guizLl, nameTv, picIv, priceEt,
          productInfoLayout, productSpecListView, productSpecTv, remarkLayout, remarkTv,
          remarkTxtTv, removeCountTv, topLineView, totalAmtTv);
    }
    // For example, if productSpecListView is missing, the twelve lookups before it succeed, id
    // holds R.id.productSpecListView, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
