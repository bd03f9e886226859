/*
 * Gives typed, non-null access to the seven views of layout fragment_label_print_cart under a
 * RelativeLayout root. inflate builds the tree and calls bind, which finds every view by id and
 * stops at the first one absent. Otherwise bind passes them all to the private constructor, and
 * getRoot returns the same root afterwards.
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

public final class FragmentLabelPrintCartBinding implements ViewBinding {
  /**
   * bind casts to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final Button clearBtn;

  /**
   * Declared as plain View, so any view type under the lineView id passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final LinearLayout title;

  /**
   * Reachable only from bind, once every argument is known to be non-null.
   */
  private FragmentLabelPrintCartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView, @NonNull Button clearBtn,
      @NonNull View lineView, @NonNull LinearLayout nextLayout, @NonNull TextView numberTv,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
    this.clearBtn = clearBtn;
    this.lineView = lineView;
    this.nextLayout = nextLayout;
    this.numberTv = numberTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelPrintCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelPrintCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while the call still
    // returns the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_label_print_cart, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelPrintCartBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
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

      id = R.id.clearBtn;
      // The result is cast to Button on assignment, so a view of another type under clearBtn
      // throws ClassCastException rather than breaking out.
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nextLayout;
      LinearLayout nextLayout = rootView.findViewById(id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentLabelPrintCartBinding((RelativeLayout) rootView, amtLayout, cartListView,
          clearBtn, lineView, nextLayout, numberTv, title);
    }
    // Runs only after a break; id then holds the lookup that failed, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
