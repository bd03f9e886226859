/*
 * Holds the views of a pay-coupon result row: a cancel Button, a code label, a message label and a
 * state image, all under a RelativeLayout. The inflate overloads build the row and pass it to
 * bind. bind resolves the four ids in order and either returns the holder or throws, naming the
 * first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

@SuppressWarnings("all")
public final class ItemPayCouponResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageView stateIv;

  /**
   * Private so that a binding exists only after bind has found all four views.
   */
  private ItemPayCouponResultBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView codeTv, @NonNull TextView msgTv, @NonNull ImageView stateIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.codeTv = codeTv;
    this.msgTv = msgTv;
    this.stateIv = stateIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCouponResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller has to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCouponResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_coupon_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCouponResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // cancelBtn is a Button, so the view with this id must be a Button or a subclass of it for
      // the assignment to succeed.
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.stateIv;
      ImageView stateIv = rootView.findViewById(id);
      if (stateIv == null) {
        break missingId;
      }

      return new ItemPayCouponResultBinding((RelativeLayout) rootView, cancelBtn, codeTv, msgTv,
          stateIv);
    }
    // id still holds the lookup that returned null; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
