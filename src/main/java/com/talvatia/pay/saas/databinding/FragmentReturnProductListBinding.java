/*
 * Binds the fragment_return_product_list layout, which holds a cart ListView, amount and title
 * rows, and a clear button, to typed fields. inflate creates the root without attaching it through
 * the inflater, then calls bind. bind looks up eight ids in sequence. It returns a binding only
 * when all eight are found, and otherwise throws a NullPointerException naming the first id that
 * was absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentReturnProductListBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout in bind and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final TextView chooseTradeTv;

  @NonNull
  public final Button clearBtn;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout title;

  /**
   * Private: reached only from bind once all eight views are known to exist.
   */
  private FragmentReturnProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView,
      @NonNull TextView chooseTradeTv, @NonNull Button clearBtn, @NonNull View lineView,
      @NonNull LinearLayout nextStep, @NonNull TextView number, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
    this.chooseTradeTv = chooseTradeTv;
    this.clearBtn = clearBtn;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. With attach set to true the
    // inflater would return the parent.
    View root = inflater.inflate(R.layout.fragment_return_product_list, parent, false);
    if (attachToParent) {
      // Manual attach; parent must not be null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnProductListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id naming the first absent view. If amtLayout is found but cartListView
    // is not, the message reports cartListView, and no later ids are checked.
    missingId: {
      id = R.id.amtLayout;
      LinearLayout amtLayout = rootView.findViewById(id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = rootView.findViewById(id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.chooseTradeTv;
      TextView chooseTradeTv = rootView.findViewById(id);
      if (chooseTradeTv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.lineView;
      // No class cast can fail here, because the variable is a plain View; only absence stops the
      // binding.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.next_step;
      // The resource id next_step is exposed as the field nextStep.
      LinearLayout nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as LinearLayout: a view of another class under this id causes a ClassCastException
      // at this assignment, not the missing-view error.
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; the cast throws otherwise.
      return new FragmentReturnProductListBinding((RelativeLayout) rootView, amtLayout,
          cartListView, chooseTradeTv, clearBtn, lineView, nextStep, number, title);
    }
    // The message uses the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
