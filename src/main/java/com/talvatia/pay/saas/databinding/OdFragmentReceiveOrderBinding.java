/*
 * Gives typed access to two child views of the od_fragment_receive_order layout, a RelativeLayout
 * and a tab layout, under a ConstraintLayout root. inflate inflates the layout and passes the root
 * to bind, which looks both views up by ID and throws, naming the absent ID, if either is missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;

public final class OdFragmentReceiveOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout titleBaseView;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  private OdFragmentReceiveOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout titleBaseView, @NonNull CommonTabLayout typeTabLayout) {
    this.rootView = rootView;
    this.titleBaseView = titleBaseView;
    this.typeTabLayout = typeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdFragmentReceiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdFragmentReceiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.od_fragment_receive_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdFragmentReceiveOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the one not found.
    int id;
    // If titleBaseView is missing, the break runs with id set to R.id.titleBaseView and
    // typeTabLayout is not looked up. If only typeTabLayout is missing, id is R.id.typeTabLayout.
    missingId: {
      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = rootView.findViewById(id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // The root passed to bind becomes the binding's root unchanged; getRoot returns this same
      // object.
      return new OdFragmentReceiveOrderBinding((ConstraintLayout) rootView, titleBaseView,
          typeTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
