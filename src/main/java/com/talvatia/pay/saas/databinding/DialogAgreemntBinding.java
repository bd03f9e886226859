/*
 * Binds the dialog_agreemnt layout to a typed object with a CardView root, seven TextViews and one
 * ImageView. inflate builds the tree and passes it to bind. bind looks up the eight ids in field
 * order, returns the binding when all are found, and otherwise throws with the resource name of
 * the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * A view Binding class for the layout: <code>dialog_agreemnt</code>.
 */
public final class DialogAgreemntBinding implements ViewBinding {
  /**
   * bind casts the root to the androidx CardView, so the layout's top-level element has to be a
   * CardView or a subclass of it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView noArgeeBtn;

  /**
   * The only ImageView in this binding; its cast in bind fails with ClassCastException if the view
   * with this id is of another type.
   */
  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAgree;

  private DialogAgreemntBinding(@NonNull CardView rootView, @NonNull TextView content1,
      @NonNull TextView content2, @NonNull TextView hintTv, @NonNull TextView noArgeeBtn,
      @NonNull ImageView selectIv, @NonNull TextView submitBtn, @NonNull TextView titleTv,
      @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.hintTv = hintTv;
    this.noArgeeBtn = noArgeeBtn;
    this.selectIv = selectIv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreemntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the CardView root rather than the parent, so
    // bind's cast can succeed; a non-null parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_agreemnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreemntBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // set to the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so if, for example, content2 and tvAgree are both missing,
      // only content2 is reported.
      id = R.id.content1;
      TextView content1 = (TextView) rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = (TextView) rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = (TextView) rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.noArgeeBtn;
      TextView noArgeeBtn = (TextView) rootView.findViewById(id);
      if (noArgeeBtn == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = (ImageView) rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // Several bindings in this package use the id submitBtn; findViewById only searches the root
      // passed in, so the match comes from this tree.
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

      id = R.id.tvAgree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned non-null views.
      return new DialogAgreemntBinding((CardView) rootView, content1, content2, hintTv, noArgeeBtn,
          selectIv, submitBtn, titleTv, tvAgree);
    }
    // getResourceName resolves the failing id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
