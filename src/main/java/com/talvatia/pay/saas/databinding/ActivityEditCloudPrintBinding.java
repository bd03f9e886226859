/*
 * Binds sixteen child views of a layout with a RelativeLayout root to typed public fields. Those
 * fields include the project's own TitleBarView and SelectImageView, a Guideline, a spinner and a
 * RecyclerView. inflate creates the tree and hands its root to bind. bind resolves each id in a
 * fixed sequence and constructs the binding only if none is missing. On the first absent view, it
 * throws a NullPointerException built from that view's resource name. Since the constructor is
 * private, every instance has all sixteen references non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityEditCloudPrintBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cNameTv;

  @NonNull
  public final TextView cloudPrintTypeTitleTv;

  /**
   * A Guideline is a view, so it is looked up and null-checked like the visible children.
   */
  @NonNull
  public final Guideline gline;

  /**
   * Typed as TitleBarView, so the view under include_title_bar_layout must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView manufacturerNameTitleTv;

  @NonNull
  public final AppCompatSpinner printTypeSpinner;

  @NonNull
  public final RecyclerView printUseRw;

  @NonNull
  public final EditText printerNameEt;

  @NonNull
  public final TextView printerNameTitleTv;

  @NonNull
  public final EditText printerSnEt;

  @NonNull
  public final TextView printerSnHintTv;

  /**
   * A RelativeLayout found by its own id, separate from the root. Changing its element type in the
   * layout requires changing this field's type.
   */
  @NonNull
  public final RelativeLayout printerSnRl;

  @NonNull
  public final TextView printerSnTitleTv;

  @NonNull
  public final TextView printerUseTv;

  /**
   * Declared as TextView, so any TextView subclass placed under saveBtn satisfies the binding.
   */
  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final SelectImageView scanCodeIv;

  /**
   * Called only from bind once all sixteen lookups have returned non-null views.
   */
  private ActivityEditCloudPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cNameTv, @NonNull TextView cloudPrintTypeTitleTv, @NonNull Guideline gline,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView manufacturerNameTitleTv,
      @NonNull AppCompatSpinner printTypeSpinner, @NonNull RecyclerView printUseRw,
      @NonNull EditText printerNameEt, @NonNull TextView printerNameTitleTv,
      @NonNull EditText printerSnEt, @NonNull TextView printerSnHintTv,
      @NonNull RelativeLayout printerSnRl, @NonNull TextView printerSnTitleTv,
      @NonNull TextView printerUseTv, @NonNull TextView saveBtn,
      @NonNull SelectImageView scanCodeIv) {
    this.rootView = rootView;
    this.cNameTv = cNameTv;
    this.cloudPrintTypeTitleTv = cloudPrintTypeTitleTv;
    this.gline = gline;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.manufacturerNameTitleTv = manufacturerNameTitleTv;
    this.printTypeSpinner = printTypeSpinner;
    this.printUseRw = printUseRw;
    this.printerNameEt = printerNameEt;
    this.printerNameTitleTv = printerNameTitleTv;
    this.printerSnEt = printerSnEt;
    this.printerSnHintTv = printerSnHintTv;
    this.printerSnRl = printerSnRl;
    this.printerSnTitleTv = printerSnTitleTv;
    this.printerUseTv = printerUseTv;
    this.saveBtn = saveBtn;
    this.scanCodeIv = scanCodeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCloudPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCloudPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs for its root cast.
    View root = inflater.inflate(R.layout.activity_edit_cloud_print, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCloudPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this label jumps over the return to the throw, carrying the id of the lookup
    // that just failed.
    missingId: {
      id = R.id.cNameTv;
      TextView cNameTv = rootView.findViewById(id);
      if (cNameTv == null) {
        break missingId;
      }

      id = R.id.cloudPrintTypeTitleTv;
      TextView cloudPrintTypeTitleTv = rootView.findViewById(id);
      if (cloudPrintTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.gline;
      Guideline gline = rootView.findViewById(id);
      if (gline == null) {
        break missingId;
      }

      // The id name uses underscores while the field is camel-cased. Renaming the id in the layout
      // means changing this reference too.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.manufacturerNameTitleTv;
      TextView manufacturerNameTitleTv = rootView.findViewById(id);
      if (manufacturerNameTitleTv == null) {
        break missingId;
      }

      id = R.id.printTypeSpinner;
      // The result is cast to AppCompatSpinner, so a view of an unrelated type under this id fails
      // with ClassCastException rather than null.
      AppCompatSpinner printTypeSpinner = rootView.findViewById(id);
      if (printTypeSpinner == null) {
        break missingId;
      }

      id = R.id.printUseRw;
      RecyclerView printUseRw = rootView.findViewById(id);
      if (printUseRw == null) {
        break missingId;
      }

      id = R.id.printerNameEt;
      EditText printerNameEt = rootView.findViewById(id);
      if (printerNameEt == null) {
        break missingId;
      }

      id = R.id.printerNameTitleTv;
      TextView printerNameTitleTv = rootView.findViewById(id);
      if (printerNameTitleTv == null) {
        break missingId;
      }

      id = R.id.printerSnEt;
      EditText printerSnEt = rootView.findViewById(id);
      if (printerSnEt == null) {
        break missingId;
      }

      id = R.id.printerSnHintTv;
      TextView printerSnHintTv = rootView.findViewById(id);
      if (printerSnHintTv == null) {
        break missingId;
      }

      id = R.id.printerSnRl;
      RelativeLayout printerSnRl = rootView.findViewById(id);
      if (printerSnRl == null) {
        break missingId;
      }

      id = R.id.printerSnTitleTv;
      TextView printerSnTitleTv = rootView.findViewById(id);
      if (printerSnTitleTv == null) {
        break missingId;
      }

      id = R.id.printerUseTv;
      TextView printerUseTv = rootView.findViewById(id);
      if (printerUseTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scanCodeIv;
      SelectImageView scanCodeIv = rootView.findViewById(id);
      if (scanCodeIv == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the layout's root to be
      // a RelativeLayout.
      return new ActivityEditCloudPrintBinding((RelativeLayout) rootView, cNameTv,
          cloudPrintTypeTitleTv, gline, includeTitleBarLayout, manufacturerNameTitleTv,
          printTypeSpinner, printUseRw, printerNameEt, printerNameTitleTv, printerSnEt,
          printerSnHintTv, printerSnRl, printerSnTitleTv, printerUseTv, saveBtn, scanCodeIv);
    }
    // Example: if the nine views through printerNameTitleTv resolve but printerSnEt is absent, id
    // is R.id.printerSnEt and the message ends with its resource name in package:type/entry form.
    // The six lookups after it never run, so a layout missing several views reports only the first
    // one in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
