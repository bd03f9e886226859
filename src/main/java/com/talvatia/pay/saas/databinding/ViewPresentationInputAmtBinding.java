/*
 * Inflates the view_presentation_input_amt layout and binds its LinearLayout root with two
 * TextViews, cashierModelTv and orderListTv. bind resolves cashierModelTv before orderListTv and,
 * on the first id it cannot find, throws a NullPointerException with that resource name instead of
 * returning a partly filled binding.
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

public final class ViewPresentationInputAmtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashierModelTv;

  @NonNull
  public final TextView orderListTv;

  private ViewPresentationInputAmtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashierModelTv, @NonNull TextView orderListTv) {
    this.rootView = rootView;
    this.cashierModelTv = cashierModelTv;
    this.orderListTv = orderListTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPresentationInputAmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPresentationInputAmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is a separate step, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_presentation_input_amt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPresentationInputAmtBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Since cashierModelTv is checked first, a layout lacking both TextViews reports only
    // cashierModelTv.
    missingId: {
      id = R.id.cashierModelTv;
      TextView cashierModelTv = rootView.findViewById(id);
      if (cashierModelTv == null) {
        break missingId;
      }

      id = R.id.orderListTv;
      TextView orderListTv = rootView.findViewById(id);
      if (orderListTv == null) {
        break missingId;
      }

      // Reached only after both lookups; the root cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new ViewPresentationInputAmtBinding((LinearLayout) rootView, cashierModelTv,
          orderListTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
