/*
 * Holds typed references to seven child views of the fragment_book_product_list layout, whose root
 * is a RelativeLayout. The inflate overloads inflate that layout and hand the root to bind. bind
 * looks up each ID in turn and stops at the first one not found, throwing a NullPointerException
 * with that ID's resource name, so a returned instance never has a null field. The instance only
 * stores references and keeps no other state.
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

public final class FragmentBookProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final Button clearBtn;

  /**
   * Typed as plain View, so any view class placed under this ID satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout title;

  private FragmentBookProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView, @NonNull Button clearBtn,
      @NonNull View lineView, @NonNull LinearLayout nextStep, @NonNull TextView number,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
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
  public static FragmentBookProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, and parent, when
    // given, only provides layout params. addView below does the attaching, and a true
    // attachToParent with a null parent makes it throw.
    View root = inflater.inflate(R.layout.fragment_book_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookProductListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's ID.
    int id;
    missingId: {
      // The seven lookups run in this order, and every lookup after the first missing one is
      // skipped.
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

      // The cast assumes the layout's top element is a RelativeLayout; otherwise it throws
      // ClassCastException even though every lookup passed.
      return new FragmentBookProductListBinding((RelativeLayout) rootView, amtLayout, cartListView,
          clearBtn, lineView, nextStep, number, title);
    }
    // id still holds the ID of the lookup that failed, for example R.id.next_step when the four
    // views before it were found; its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
