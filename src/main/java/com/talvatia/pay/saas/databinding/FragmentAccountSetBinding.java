/*
 * Wraps the fragment_account_set layout, a LinearLayout root holding three TextViews, two plain
 * Views and six EditItemView instances, in an object with one final field per child. Both inflate
 * overloads build the tree and pass it to bind, which resolves the eleven ids in a fixed order and
 * returns the wrapper only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent id, so a tree lacking any of these children cannot be bound with this class.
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
import com.talvatia.pay.saas.views.EditItemView;

public final class FragmentAccountSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountSetBtnLogoutBtn;

  @NonNull
  public final TextView accountSetBtnSyncBtn;

  @NonNull
  public final TextView addressTv;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View appSnLine;

  /**
   * EditItemView comes from the app's views package; the binding only stores the reference and
   * does no setup of its contents.
   */
  @NonNull
  public final EditItemView cashierNameEditItemView;

  @NonNull
  public final EditItemView openHouseEditItemView;

  @NonNull
  public final EditItemView padAppSnEditItemView;

  @NonNull
  public final View padAppSnLineView;

  @NonNull
  public final EditItemView shopNameEditItemView;

  @NonNull
  public final EditItemView snEditItemView;

  @NonNull
  public final EditItemView termNameEditItemView;

  /**
   * Private, so bind is the only producer; the arguments follow bind's lookup order.
   */
  private FragmentAccountSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountSetBtnLogoutBtn, @NonNull TextView accountSetBtnSyncBtn,
      @NonNull TextView addressTv, @NonNull View appSnLine,
      @NonNull EditItemView cashierNameEditItemView, @NonNull EditItemView openHouseEditItemView,
      @NonNull EditItemView padAppSnEditItemView, @NonNull View padAppSnLineView,
      @NonNull EditItemView shopNameEditItemView, @NonNull EditItemView snEditItemView,
      @NonNull EditItemView termNameEditItemView) {
    this.rootView = rootView;
    this.accountSetBtnLogoutBtn = accountSetBtnLogoutBtn;
    this.accountSetBtnSyncBtn = accountSetBtnSyncBtn;
    this.addressTv = addressTv;
    this.appSnLine = appSnLine;
    this.cashierNameEditItemView = cashierNameEditItemView;
    this.openHouseEditItemView = openHouseEditItemView;
    this.padAppSnEditItemView = padAppSnEditItemView;
    this.padAppSnLineView = padAppSnLineView;
    this.shopNameEditItemView = shopNameEditItemView;
    this.snEditItemView = snEditItemView;
    this.termNameEditItemView = termNameEditItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns this layout's root for bind instead
    // of parent.
    View root = inflater.inflate(R.layout.fragment_account_set, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups start with the two button TextViews; if both accountSetBtnLogoutBtn and a later
      // child were missing, only accountSetBtnLogoutBtn would be named.
      id = R.id.accountSetBtnLogoutBtn;
      TextView accountSetBtnLogoutBtn = rootView.findViewById(id);
      if (accountSetBtnLogoutBtn == null) {
        break missingId;
      }

      id = R.id.accountSetBtnSyncBtn;
      TextView accountSetBtnSyncBtn = rootView.findViewById(id);
      if (accountSetBtnSyncBtn == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.appSnLine;
      View appSnLine = rootView.findViewById(id);
      if (appSnLine == null) {
        break missingId;
      }

      id = R.id.cashierNameEditItemView;
      // findViewById's generic result is cast to EditItemView at this assignment, so a view of
      // another class under this id throws a ClassCastException instead of breaking out.
      EditItemView cashierNameEditItemView = rootView.findViewById(id);
      if (cashierNameEditItemView == null) {
        break missingId;
      }

      id = R.id.openHouseEditItemView;
      EditItemView openHouseEditItemView = rootView.findViewById(id);
      if (openHouseEditItemView == null) {
        break missingId;
      }

      id = R.id.padAppSnEditItemView;
      EditItemView padAppSnEditItemView = rootView.findViewById(id);
      if (padAppSnEditItemView == null) {
        break missingId;
      }

      id = R.id.padAppSnLineView;
      View padAppSnLineView = rootView.findViewById(id);
      if (padAppSnLineView == null) {
        break missingId;
      }

      id = R.id.shopNameEditItemView;
      EditItemView shopNameEditItemView = rootView.findViewById(id);
      if (shopNameEditItemView == null) {
        break missingId;
      }

      id = R.id.snEditItemView;
      EditItemView snEditItemView = rootView.findViewById(id);
      if (snEditItemView == null) {
        break missingId;
      }

      id = R.id.termNameEditItemView;
      EditItemView termNameEditItemView = rootView.findViewById(id);
      if (termNameEditItemView == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the root cast requires a LinearLayout.
      return new FragmentAccountSetBinding((LinearLayout) rootView, accountSetBtnLogoutBtn,
          accountSetBtnSyncBtn, addressTv, appSnLine, cashierNameEditItemView, openHouseEditItemView,
          padAppSnEditItemView, padAppSnLineView, shopNameEditItemView, snEditItemView,
          termNameEditItemView);
    }
    // id holds the failing lookup, for example R.id.appSnLine when the first three children exist
    // and appSnLine does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
