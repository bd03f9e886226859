/*
 * Inflates the view_pay_type_list layout and binds its LinearLayout root, a RecyclerView named
 * payTypeRw and the app's TextHintView. bind locates the two children by id, reports the first
 * missing one through a NullPointerException that names it, and only then constructs the binding,
 * so neither public field can be null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TextHintView;

public final class ViewPayTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView payTypeRw;

  @NonNull
  public final TextHintView textHintView;

  private ViewPayTypeListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView payTypeRw,
      @NonNull TextHintView textHintView) {
    this.rootView = rootView;
    this.payTypeRw = payTypeRw;
    this.textHintView = textHintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is set the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_pay_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayTypeListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.payTypeRw;
      RecyclerView payTypeRw = rootView.findViewById(id);
      if (payTypeRw == null) {
        break missingId;
      }

      id = R.id.textHintView;
      // The assignment casts the found view to TextHintView, so an id match on a different view
      // class throws ClassCastException before the null check.
      TextHintView textHintView = rootView.findViewById(id);
      if (textHintView == null) {
        break missingId;
      }

      return new ViewPayTypeListBinding((LinearLayout) rootView, payTypeRw, textHintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
