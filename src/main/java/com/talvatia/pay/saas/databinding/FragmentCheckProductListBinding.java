/*
 * Wraps the inflated fragment_check_product_list layout so callers reach its eight child views
 * through typed final fields. Both inflate overloads build the view tree and hand it to bind. bind
 * looks each child up by ID in a fixed order and only then calls the private constructor, so a
 * binding exists only when every view was found.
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

public final class FragmentCheckProductListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout title;

  private FragmentCheckProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountTv, @NonNull LinearLayout amtLayout, @NonNull ListView cartListView,
      @NonNull Button clearBtn, @NonNull View lineView, @NonNull LinearLayout nextStep,
      @NonNull TextView number, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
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
  public static FragmentCheckProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout params
    // suited to that parent, while the check below decides whether to attach. With no parent, no
    // such params are set.
    View root = inflater.inflate(R.layout.fragment_check_product_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckProductListBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor call to the code after this block, where id still
    // holds the ID whose lookup just failed.
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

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
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.next_step;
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
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCheckProductListBinding((RelativeLayout) rootView, accountTv, amtLayout,
          cartListView, clearBtn, lineView, nextStep, number, title);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing clearBtn gives a
    // message ending in id/clearBtn. The lookups stop at the first gap, so only one missing view
    // is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
