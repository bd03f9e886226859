/*
 * Binds the credit screen people-type item: inflate builds the layout tree and hands it to bind,
 * which finds three required descendants and stores them together with the outer LinearLayout
 * root. Only bind calls the private constructor, and it does so only after all three lookups have
 * succeeded.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCreditScreenPeopleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View line;

  /**
   * Despite its name this is a child RelativeLayout found by R.id.rootView; the inflated top-level
   * view is rootView_, which is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView typeTv;

  private ItemLayoutCreditScreenPeopleTypeBinding(@NonNull LinearLayout rootView_,
      @NonNull View line, @NonNull RelativeLayout rootView, @NonNull TextView typeTv) {
    this.rootView_ = rootView_;
    this.line = line;
    this.rootView = rootView;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutCreditScreenPeopleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCreditScreenPeopleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the view to it happens in the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_credit_screen_people_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCreditScreenPeopleTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter already uses the name rootView; it is looked up
      // among the root's descendants like the other views.
      RelativeLayout rootView2 = (RelativeLayout) rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = (TextView) rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      return new ItemLayoutCreditScreenPeopleTypeBinding((LinearLayout) rootView, line, rootView2,
          typeTv);
    }
    // Reached only by a break; id then names the first view not found, e.g. typeTv when line and
    // the RelativeLayout were both present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
