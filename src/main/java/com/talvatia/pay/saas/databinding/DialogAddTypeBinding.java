/*
 * Binds the dialog_add_type layout to a typed object with a LinearLayout root, four TextViews and
 * two EditText inputs. inflate builds the tree and passes it to bind. bind checks the six ids in
 * field order and throws with the resource name of the first one that is missing. A returned
 * binding therefore has all six view fields set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * A view Binding class for the layout: <code>dialog_add_type</code>.
 */
public final class DialogAddTypeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView leftTitleNameTipsTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * The two EditText fields are the only input views here; the cast in bind needs the views with
   * these ids to be EditText or a subclass.
   */
  @NonNull
  public final EditText typeNameEt;

  @NonNull
  public final EditText typeXhEt;

  private DialogAddTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView leftTitleNameTipsTv, @NonNull TextView submitBtn,
      @NonNull TextView titleTv, @NonNull EditText typeNameEt, @NonNull EditText typeXhEt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.leftTitleNameTipsTv = leftTitleNameTipsTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.typeNameEt = typeNameEt;
    this.typeXhEt = typeXhEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; attaching is done afterwards by hand, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTypeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when the block is left early it
    // identifies the missing view.
    int id;
    missingId: {
      // If cancelBtn is found but leftTitleNameTipsTv is not, the block exits with id equal to
      // R.id.leftTitleNameTipsTv and the four later lookups are skipped.
      id = R.id.cancelBtn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv;
      TextView leftTitleNameTipsTv = (TextView) rootView.findViewById(id);
      if (leftTitleNameTipsTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = (TextView) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeNameEt;
      EditText typeNameEt = (EditText) rootView.findViewById(id);
      if (typeNameEt == null) {
        break missingId;
      }

      id = R.id.typeXhEt;
      EditText typeXhEt = (EditText) rootView.findViewById(id);
      if (typeXhEt == null) {
        break missingId;
      }

      // Runs only when none of the six lookups returned null.
      return new DialogAddTypeBinding((LinearLayout) rootView, cancelBtn, leftTitleNameTipsTv,
          submitBtn, titleTv, typeNameEt, typeXhEt);
    }
    // getResourceName gives the id's resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
