/*
 * Binds the item_layout_function_menu layout: a LinearLayout root plus four children found by id,
 * among them a ScaleView and a FrameLayout whose id is rootView. inflate builds the layout and
 * passes it to bind. bind throws a NullPointerException that names the first id it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ScaleView;

public final class ItemLayoutFunctionMenuBinding implements ViewBinding {
  /**
   * The outermost LinearLayout, returned by getRoot. It is not the public rootView field, which is
   * a child.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ScaleView picIv;

  /**
   * A FrameLayout child found under R.id.rootView. getRoot does not return this view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutFunctionMenuBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameTv,
      @NonNull ScaleView picIv, @NonNull FrameLayout rootView, @NonNull TextView topCountTv) {
    this.rootLayout = rootLayout;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.rootView = rootView;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_function_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFunctionMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ScaleView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView1 because the parameter already uses rootView. The parameter is the root
      // being bound, and this is the child found under R.id.rootView.
      FrameLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = rootView.findViewById(id);
      if (topCountTv == null) {
        break missingId;
      }

      // The parameter, not rootView1, is cast to LinearLayout and becomes the root. The child
      // FrameLayout goes into the public rootView field.
      return new ItemLayoutFunctionMenuBinding((LinearLayout) rootView, nameTv, picIv, rootView1,
          topCountTv);
    }
    // id still holds the lookup that broke out, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
