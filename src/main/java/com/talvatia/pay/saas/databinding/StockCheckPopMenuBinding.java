/*
 * Binds stock_check_pop_menu, a LinearLayout with five TextViews. Both inflate overloads end in
 * bind. bind looks up the five views in a fixed order and throws naming the first one missing.
 * Otherwise it returns an instance holding the root and all five.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class StockCheckPopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraScanTv;

  @NonNull
  public final TextView keyboardInputTv;

  @NonNull
  public final TextView menuTv;

  @NonNull
  public final TextView redLightScanTv;

  @NonNull
  public final TextView scanInputTv;

  /**
   * Private, so every instance comes from bind and holds five non-null views.
   */
  private StockCheckPopMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraScanTv,
      @NonNull TextView keyboardInputTv, @NonNull TextView menuTv,
      @NonNull TextView redLightScanTv, @NonNull TextView scanInputTv) {
    this.rootView = rootView;
    this.cameraScanTv = cameraScanTv;
    this.keyboardInputTv = keyboardInputTv;
    this.menuTv = menuTv;
    this.redLightScanTv = redLightScanTv;
    this.scanInputTv = scanInputTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockCheckPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCheckPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. It runs only when attachToParent is true, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.stock_check_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockCheckPopMenuBinding bind(@NonNull View rootView) {
    int id;
    // When several views are missing, only the earliest in lookup order is reported. For example,
    // with menuTv and scanInputTv both absent, the check stops at menuTv and the message names it.
    missingId: {
      id = R.id.cameraScanTv;
      TextView cameraScanTv = rootView.findViewById(id);
      if (cameraScanTv == null) {
        break missingId;
      }

      id = R.id.keyboardInputTv;
      TextView keyboardInputTv = rootView.findViewById(id);
      if (keyboardInputTv == null) {
        break missingId;
      }

      id = R.id.menuTv;
      TextView menuTv = rootView.findViewById(id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.redLightScanTv;
      TextView redLightScanTv = rootView.findViewById(id);
      if (redLightScanTv == null) {
        break missingId;
      }

      id = R.id.scanInputTv;
      TextView scanInputTv = rootView.findViewById(id);
      if (scanInputTv == null) {
        break missingId;
      }

      return new StockCheckPopMenuBinding((LinearLayout) rootView, cameraScanTv, keyboardInputTv,
          menuTv, redLightScanTv, scanInputTv);
    }
    // id is reassigned only just before a lookup, so here it holds the ID whose findViewById
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
