/*
 * Binds the layout_dialog_load layout: a LinearLayout root holding an ImageView, a nested
 * LinearLayout, a TextView and a ProgressBar. inflate creates the view tree and hands its root to
 * bind, and bind can also wrap a view already inflated from this layout. bind resolves the four
 * children in a fixed order. It returns a binding only when all are present and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * A view binding class for the layout file ../res/layout/layout_dialog_load.xml. This class is used
 * to access views in the layout hierarchy use the view id.
 */
public final class LayoutDialogLoadBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is cast to LinearLayout only after all four
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView
   */
  @NonNull
  public final ImageView cancelBtn;

  /**
   * LinearLayout
   */
  @NonNull
  public final LinearLayout infoLayout;

  /**
   * TextView
   */
  @NonNull
  public final TextView msgTv;

  /**
   * ProgressBar
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has checked every argument for null; each
   * parameter has a distinct type, so a misordered call would not compile.
   */
  private LayoutDialogLoadBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull LinearLayout infoLayout, @NonNull TextView msgTv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.infoLayout = infoLayout;
    this.msgTv = msgTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own top view, while passing
    // parent still supplies layout params; attaching is done by hand next.
    View root = inflater.inflate(R.layout.layout_dialog_load, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = (ImageView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // The nested LinearLayout is found by its own id; only its type matches the root, and the
      // two are held in separate fields.
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = (TextView) rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new LayoutDialogLoadBinding((LinearLayout) rootView, cancelBtn, infoLayout, msgTv,
          progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
