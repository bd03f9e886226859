/*
 * Binds one inflated layout with a FrameLayout root to its CalculatorView and MaskView children.
 * Callers create it through inflate or bind. A layout lacking either child produces a
 * NullPointerException naming the absent id, never a partial binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CalculatorView;
import com.talvatia.pay.ui.views.MaskView;

public final class LayoutInputAmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalculatorView calculatorView;

  @NonNull
  public final MaskView maskView;

  private LayoutInputAmtBinding(@NonNull FrameLayout rootView,
      @NonNull CalculatorView calculatorView, @NonNull MaskView maskView) {
    this.rootView = rootView;
    this.calculatorView = calculatorView;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputAmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputAmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done by hand so that root stays the
    // inflated layout itself, which bind expects.
    View root = inflater.inflate(R.layout.layout_input_amt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputAmtBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run calculatorView first, then maskView, and the first one that is absent decides
    // which name ends up in the exception.
    missingId: {
      id = R.id.calculatorView;
      CalculatorView calculatorView = rootView.findViewById(id);
      if (calculatorView == null) {
        break missingId;
      }

      id = R.id.maskView;
      MaskView maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a FrameLayout.
      return new LayoutInputAmtBinding((FrameLayout) rootView, calculatorView, maskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
