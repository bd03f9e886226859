/*
 * Binds the item_print_pager_count layout, a FrameLayout whose single required child is a
 * PrintPagerCountView. inflate creates the layout and hands its root to bind, while bind can also
 * wrap a view inflated elsewhere. bind returns a binding only if that child is found by id. If
 * not, it throws with the child's resource name.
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
import com.talvatia.pay.saas.views.PrintPagerCountView;

public final class ItemPrintPagerCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view at this id must be a PrintPagerCountView or a subclass for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final PrintPagerCountView printPagerCountView;

  private ItemPrintPagerCountBinding(@NonNull FrameLayout rootView,
      @NonNull PrintPagerCountView printPagerCountView) {
    this.rootView = rootView;
    this.printPagerCountView = printPagerCountView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintPagerCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintPagerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The container still supplies
    // its layout params when parent is non-null.
    View root = inflater.inflate(R.layout.item_print_pager_count, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintPagerCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, the only id that can reach the message is printPagerCountView.
    missingId: {
      id = R.id.printPagerCountView;
      PrintPagerCountView printPagerCountView = rootView.findViewById(id);
      if (printPagerCountView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemPrintPagerCountBinding((FrameLayout) rootView, printPagerCountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
