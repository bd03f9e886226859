/*
 * Holds typed references to the views of the activity_edit_table_qr_code layout, whose root is a
 * ConstraintLayout. Construction follows the same path as the other bindings: inflate builds the
 * tree and then bind resolves each id, throwing on the first one that is missing. One entry
 * differs. The element under saveView is found as a plain View and then wrapped by
 * ViewTableQrCodeBinding.bind, so the outer object exposes a nested binding for that part of the
 * tree instead of a raw view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityEditTableQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner areaSp;

  @NonNull
  public final TextView areaTitleTv;

  @NonNull
  public final SelectImageView deleteTableIv;

  /**
   * Typed as plain View, so the lookup succeeds whatever view class the layout puts under this id.
   */
  @NonNull
  public final View frameView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final FrameLayout qrCodeFl;

  @NonNull
  public final TextView qrcodeTitleTv;

  @NonNull
  public final TextView saveToPhoneBtn;

  /**
   * A nested binding rather than a view; reach the views inside it through its own fields and its
   * root through saveView.getRoot().
   */
  @NonNull
  public final ViewTableQrCodeBinding saveView;

  @NonNull
  public final EditText seatNmEt;

  @NonNull
  public final TextView seatTitleTv;

  @NonNull
  public final TextView simpleSaveBtn;

  @NonNull
  public final EditText tableNameEt;

  @NonNull
  public final ImageView tableQrCodeIv;

  /**
   * Private, and it has no null checks of its own; bind passes only non-null views and a nested
   * binding made from a non-null view.
   */
  private ActivityEditTableQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner areaSp, @NonNull TextView areaTitleTv,
      @NonNull SelectImageView deleteTableIv, @NonNull View frameView, @NonNull Guideline guideline,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull FrameLayout qrCodeFl,
      @NonNull TextView qrcodeTitleTv, @NonNull TextView saveToPhoneBtn,
      @NonNull ViewTableQrCodeBinding saveView, @NonNull EditText seatNmEt,
      @NonNull TextView seatTitleTv, @NonNull TextView simpleSaveBtn, @NonNull EditText tableNameEt,
      @NonNull ImageView tableQrCodeIv) {
    this.rootView = rootView;
    this.areaSp = areaSp;
    this.areaTitleTv = areaTitleTv;
    this.deleteTableIv = deleteTableIv;
    this.frameView = frameView;
    this.guideline = guideline;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.qrCodeFl = qrCodeFl;
    this.qrcodeTitleTv = qrcodeTitleTv;
    this.saveToPhoneBtn = saveToPhoneBtn;
    this.saveView = saveView;
    this.seatNmEt = seatNmEt;
    this.seatTitleTv = seatTitleTv;
    this.simpleSaveBtn = simpleSaveBtn;
    this.tableNameEt = tableNameEt;
    this.tableQrCodeIv = tableQrCodeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTableQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTableQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, so the returned root is the inflated view;
    // attaching happens below, and that step throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_edit_table_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTableQrCodeBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, leaves the block with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, with id
    // already set to the failed one.
    missingId: {
      id = R.id.areaSp;
      Spinner areaSp = rootView.findViewById(id);
      if (areaSp == null) {
        break missingId;
      }

      id = R.id.areaTitleTv;
      TextView areaTitleTv = rootView.findViewById(id);
      if (areaTitleTv == null) {
        break missingId;
      }

      id = R.id.deleteTableIv;
      SelectImageView deleteTableIv = rootView.findViewById(id);
      if (deleteTableIv == null) {
        break missingId;
      }

      id = R.id.frameView;
      View frameView = rootView.findViewById(id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeFl;
      FrameLayout qrCodeFl = rootView.findViewById(id);
      if (qrCodeFl == null) {
        break missingId;
      }

      id = R.id.qrcodeTitleTv;
      TextView qrcodeTitleTv = rootView.findViewById(id);
      if (qrcodeTitleTv == null) {
        break missingId;
      }

      id = R.id.saveToPhoneBtn;
      TextView saveToPhoneBtn = rootView.findViewById(id);
      if (saveToPhoneBtn == null) {
        break missingId;
      }

      // Only a null check happens here; the view's type is not checked until the nested bind below
      // receives it.
      id = R.id.saveView;
      View saveView = rootView.findViewById(id);
      if (saveView == null) {
        break missingId;
      }
      // Runs before the seatNmEt lookup and the ones after it, and nothing here catches what it
      // throws, so any exception it raises leaves this method without reaching the exception
      // below.
      ViewTableQrCodeBinding binding_saveView = ViewTableQrCodeBinding.bind(saveView);

      id = R.id.seatNmEt;
      EditText seatNmEt = rootView.findViewById(id);
      if (seatNmEt == null) {
        break missingId;
      }

      id = R.id.seatTitleTv;
      TextView seatTitleTv = rootView.findViewById(id);
      if (seatTitleTv == null) {
        break missingId;
      }

      id = R.id.simpleSaveBtn;
      TextView simpleSaveBtn = rootView.findViewById(id);
      if (simpleSaveBtn == null) {
        break missingId;
      }

      id = R.id.tableNameEt;
      EditText tableNameEt = rootView.findViewById(id);
      if (tableNameEt == null) {
        break missingId;
      }

      id = R.id.tableQrCodeIv;
      ImageView tableQrCodeIv = rootView.findViewById(id);
      if (tableQrCodeIv == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, and the nested binding is passed
      // in the saveView slot.
      return new ActivityEditTableQrCodeBinding((ConstraintLayout) rootView, areaSp, areaTitleTv,
          deleteTableIv, frameView, guideline, includeTitleBarLayout, qrCodeFl, qrcodeTitleTv,
          saveToPhoneBtn, binding_saveView, seatNmEt, seatTitleTv, simpleSaveBtn, tableNameEt,
          tableQrCodeIv);
    }
    // Turns id into its full resource name for the message, for example one ending in
    // id/tableQrCodeIv when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
