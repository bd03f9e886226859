/*
 * Binds the views of the fragment_add_small_spec layout to typed, final fields so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind resolves eleven child IDs in a fixed order and builds the instance through the
 * private constructor. The first ID not found stops the lookups and is reported by resource name
 * in a NullPointerException, so an instance exists only when every field is non-null. The layout
 * root must be a RelativeLayout, because bind casts it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentAddSmallSpecBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText addPriceEt;

  @NonNull
  public final TextView addPriceTitleTv;

  @NonNull
  public final AppCompatEditText bigSpecNameEt;

  @NonNull
  public final TextView bigSpecNameTv;

  @NonNull
  public final FrameLayout bindProductBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final TextView smallSpecTitleTv;

  @NonNull
  public final EditText sortEt;

  @NonNull
  public final TextView sortTitleTv;

  @NonNull
  public final TextView specxingTv;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given and
   * checks nothing, relying on bind having already rejected any null lookup.
   */
  private FragmentAddSmallSpecBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText addPriceEt, @NonNull TextView addPriceTitleTv,
      @NonNull AppCompatEditText bigSpecNameEt, @NonNull TextView bigSpecNameTv,
      @NonNull FrameLayout bindProductBtn, @NonNull ImageView closeIv,
      @NonNull TextView completeBtn, @NonNull TextView smallSpecTitleTv, @NonNull EditText sortEt,
      @NonNull TextView sortTitleTv, @NonNull TextView specxingTv) {
    this.rootView = rootView;
    this.addPriceEt = addPriceEt;
    this.addPriceTitleTv = addPriceTitleTv;
    this.bigSpecNameEt = bigSpecNameEt;
    this.bigSpecNameTv = bigSpecNameTv;
    this.bindProductBtn = bindProductBtn;
    this.closeIv = closeIv;
    this.completeBtn = completeBtn;
    this.smallSpecTitleTv = smallSpecTitleTv;
    this.sortEt = sortEt;
    this.sortTitleTv = sortTitleTv;
    this.specxingTv = specxingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSmallSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not in any view
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSmallSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so inflate returns the layout's
    // own root rather than the parent, and the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_add_small_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddSmallSpecBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's ID.
    int id;
    missingId: {
      // IDs are checked in this order; if both add_price_et and sort_et were absent, the exception
      // would name add_price_et, because the first failure breaks out of the block.
      id = R.id.add_price_et;
      AppCompatEditText addPriceEt = rootView.findViewById(id);
      if (addPriceEt == null) {
        break missingId;
      }

      id = R.id.add_price_title_tv;
      TextView addPriceTitleTv = rootView.findViewById(id);
      if (addPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.big_spec_name_et;
      AppCompatEditText bigSpecNameEt = rootView.findViewById(id);
      if (bigSpecNameEt == null) {
        break missingId;
      }

      id = R.id.big_spec_name_tv;
      TextView bigSpecNameTv = rootView.findViewById(id);
      if (bigSpecNameTv == null) {
        break missingId;
      }

      id = R.id.bind_product_btn;
      FrameLayout bindProductBtn = rootView.findViewById(id);
      if (bindProductBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      TextView completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.small_spec_title_tv;
      TextView smallSpecTitleTv = rootView.findViewById(id);
      if (smallSpecTitleTv == null) {
        break missingId;
      }

      id = R.id.sort_et;
      EditText sortEt = rootView.findViewById(id);
      if (sortEt == null) {
        break missingId;
      }

      id = R.id.sort_title_tv;
      TextView sortTitleTv = rootView.findViewById(id);
      if (sortTitleTv == null) {
        break missingId;
      }

      id = R.id.specxingTv;
      TextView specxingTv = rootView.findViewById(id);
      if (specxingTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentAddSmallSpecBinding((RelativeLayout) rootView, addPriceEt, addPriceTitleTv,
          bigSpecNameEt, bigSpecNameTv, bindProductBtn, closeIv, completeBtn, smallSpecTitleTv,
          sortEt, sortTitleTv, specxingTv);
    }
    // getResourceName turns the int ID into its full resource name for the message; for example, a
    // missing completeBtn gives a name ending in id/completeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
