/*
 * Binds the tabtop_item layout: a RelativeLayout root, exposed both as the binding root and as
 * toptabLayout, holding a title and an underline TextView. Callers inflate through either overload
 * or pass an existing view to bind, which verifies both children before building the binding.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ui.R;

public final class TabtopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView topUnderline;

  @NonNull
  public final RelativeLayout toptabLayout;

  /**
   * Only bind calls this, after both child lookups succeed, so the stored references are never
   * null.
   */
  private TabtopItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView topTitle,
      @NonNull TextView topUnderline, @NonNull RelativeLayout toptabLayout) {
    this.rootView = rootView;
    this.topTitle = topTitle;
    this.topUnderline = topUnderline;
    this.toptabLayout = toptabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabtopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabtopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.tabtop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabtopItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.top_underline;
      // The underline is bound as a TextView, so a view with this ID of another class fails the
      // cast rather than returning null.
      TextView topUnderline = rootView.findViewById(id);
      if (topUnderline == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so missing children are reported before a wrong
      // root type is detected.
      RelativeLayout toptabLayout = (RelativeLayout) rootView;

      return new TabtopItemBinding((RelativeLayout) rootView, topTitle, topUnderline, toptabLayout);
    }
    // Example: if top_title is absent, id still holds R.id.top_title, top_underline is never
    // looked up, and the message names the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
