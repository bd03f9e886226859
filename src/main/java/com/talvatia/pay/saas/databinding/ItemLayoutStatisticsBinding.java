/*
 * Wraps a statistics item layout with a LinearLayout root holding two text views and a
 * ProgressBar. inflate builds the tree and passes it to bind. bind finds each view by id, throws
 * naming the first missing one, and otherwise returns a binding with all three set. Callers fill
 * these views through the public fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  /**
   * A ProgressBar found by the id progress; the lookup is assigned straight to this type, so a
   * view of another type with that id throws ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final ProgressBar progress;

  private ItemLayoutStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView num, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.name = name;
    this.num = num;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree built with no parent, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; the addView below does the attaching and
    // needs a non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.item_layout_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run name, num, progress in that order, and the first failure ends the block with
      // id still set to that view's id.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ItemLayoutStatisticsBinding((LinearLayout) rootView, name, num, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers are not forced to catch it;
    // it surfaces when the layout resource lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
