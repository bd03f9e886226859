/*
 * Gives typed access to the twelve child views of the dialog_change_desk_new layout, whose root is
 * a LinearLayout. These include two RecyclerViews, an EditText, a CheckBox, a NoDataView, two
 * LinearLayouts and five TextViews. Both inflate overloads pass the new tree to bind, which looks
 * up each child once in a fixed order. A child that is absent ends binding with a
 * NullPointerException naming its id, so no binding exists with an unset field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogChangeDeskNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confrimTv;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final RecyclerView deskGridView;

  @NonNull
  public final RecyclerView deskTypeListView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final CheckBox printCb;

  @NonNull
  public final LinearLayout printCheckLl;

  @NonNull
  public final TextView removeCountTv;

  private DialogChangeDeskNewBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull TextView cancelTv, @NonNull TextView confrimTv,
      @NonNull EditText countEt, @NonNull RecyclerView deskGridView,
      @NonNull RecyclerView deskTypeListView, @NonNull TextView goodsNameTv,
      @NonNull NoDataView noDataView, @NonNull CheckBox printCb,
      @NonNull LinearLayout printCheckLl, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.cancelTv = cancelTv;
    this.confrimTv = confrimTv;
    this.countEt = countEt;
    this.deskGridView = deskGridView;
    this.deskTypeListView = deskTypeListView;
    this.goodsNameTv = goodsNameTv;
    this.noDataView = noDataView;
    this.printCb = printCb;
    this.printCheckLl = printCheckLl;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeskNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root that bind expects, not
    // parent; parent still sets layout parameters, and when attachToParent is true it receives the
    // root through addView and therefore must not be null.
    View root = inflater.inflate(R.layout.dialog_change_desk_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeskNewBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run from addCountTv to removeCountTv, and id is updated before each one; the
    // first null lookup breaks out of the block, so only the earliest missing view is reported and
    // the rest are not searched for.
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

      id = R.id.cancelTv;
      TextView cancelTv = (TextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confrimTv;
      TextView confrimTv = (TextView) rootView.findViewById(id);
      if (confrimTv == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = (EditText) rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.deskGridView;
      RecyclerView deskGridView = (RecyclerView) rootView.findViewById(id);
      if (deskGridView == null) {
        break missingId;
      }

      id = R.id.deskTypeListView;
      RecyclerView deskTypeListView = (RecyclerView) rootView.findViewById(id);
      if (deskTypeListView == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = (TextView) rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // The cast to NoDataView requires the view with this id to be that class or one of its
      // subclasses; any other view type throws a ClassCastException rather than the missing-view
      // exception below.
      NoDataView noDataView = (NoDataView) rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = (CheckBox) rootView.findViewById(id);
      if (printCb == null) {
        break missingId;
      }

      // printCheckLl is looked up separately from printCb, so both ids must exist in the layout
      // even if one sits inside the other.
      id = R.id.printCheckLl;
      LinearLayout printCheckLl = (LinearLayout) rootView.findViewById(id);
      if (printCheckLl == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = (TextView) rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      // All twelve fields are non-null at this point; the LinearLayout cast on rootView holds only
      // when the layout's top element is a LinearLayout.
      return new DialogChangeDeskNewBinding((LinearLayout) rootView, addCountTv, addLy, cancelTv,
          confrimTv, countEt, deskGridView, deskTypeListView, goodsNameTv, noDataView, printCb,
          printCheckLl, removeCountTv);
    }
    // For example, if deskTypeListView is absent, the seven lookups before it succeed, id holds
    // R.id.deskTypeListView, and the message ends with package:id/deskTypeListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
