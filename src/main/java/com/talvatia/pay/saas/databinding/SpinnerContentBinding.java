/*
 * Binds spinner_content, a LinearLayout root with one ListView. inflate builds the tree, and bind
 * confirms that the list exists before wrapping the root and the list together.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class SpinnerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView spinnerContent;

  private SpinnerContentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView spinnerContent) {
    this.rootView = rootView;
    this.spinnerContent = spinnerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.spinner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_content;
      ListView spinnerContent = rootView.findViewById(id);
      if (spinnerContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even though the
      // ListView was found.
      return new SpinnerContentBinding((LinearLayout) rootView, spinnerContent);
    }
    // Reached only when spinner_content is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
