/*
 * Binds the fragment_shift_product_list layout, rooted in a RelativeLayout, to typed fields. These
 * include a ListView, a clear Button, a RadioGroup with two RadioButtons bound as separate fields,
 * and several text and container views. inflate builds the view tree and passes its root to bind.
 * bind looks up each id in a fixed order and either returns a fully populated instance or throws,
 * naming the first id that had no view. The resource id next_step appears as the field nextStep.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentShiftProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  /**
   * Bound on its own, apart from storageRg, so callers can read or set this button's checked state
   * directly.
   */
  @NonNull
  public final RadioButton applyStorageRb;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final TextView chooseTradeTv;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final RadioButton inStorageRb;

  /**
   * Plain View type, because bind looks it up without a narrower class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  /**
   * Resolved separately from the two radio buttons, so a listener can be set on the group while
   * the buttons stay reachable by field.
   */
  @NonNull
  public final RadioGroup storageRg;

  @NonNull
  public final LinearLayout title;

  private FragmentShiftProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull RadioButton applyStorageRb,
      @NonNull ListView cartListView, @NonNull TextView chooseTradeTv, @NonNull Button clearBtn,
      @NonNull RadioButton inStorageRb, @NonNull View lineView, @NonNull LinearLayout nextStep,
      @NonNull TextView number, @NonNull RadioGroup storageRg, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.applyStorageRb = applyStorageRb;
    this.cartListView = cartListView;
    this.chooseTradeTv = chooseTradeTv;
    this.clearBtn = clearBtn;
    this.inStorageRb = inStorageRb;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.number = number;
    this.storageRg = storageRg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored until the view is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, not parent. The root is then
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shift_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftProductListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves the failing id in place for the
    // exception. With several views missing, only the first in this order is named.
    missingId: {
      id = R.id.amtLayout;
      LinearLayout amtLayout = rootView.findViewById(id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.applyStorageRb;
      RadioButton applyStorageRb = rootView.findViewById(id);
      if (applyStorageRb == null) {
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

      id = R.id.inStorageRb;
      RadioButton inStorageRb = rootView.findViewById(id);
      if (inStorageRb == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The resource name next_step maps to the camel-case local nextStep.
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

      id = R.id.storageRg;
      RadioGroup storageRg = rootView.findViewById(id);
      if (storageRg == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentShiftProductListBinding((RelativeLayout) rootView, amtLayout,
          applyStorageRb, cartListView, chooseTradeTv, clearBtn, inStorageRb, lineView, nextStep,
          number, storageRg, title);
    }
    // For example, if storageRg is the first missing view, the message ends with a name of the
    // form package:id/storageRg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
