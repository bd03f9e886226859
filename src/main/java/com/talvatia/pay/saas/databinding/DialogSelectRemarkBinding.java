/*
 * Gives typed access to the views of the dialog_select_remark layout, so callers read fields
 * instead of searching by id. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child in a fixed order and either throws on the first one
 * that is absent or hands all of them to the private constructor. Each field is final and set
 * once, so a binding always points at the tree it was made from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogSelectRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final EditText defineEt;

  @NonNull
  public final ImageView defineIv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  private DialogSelectRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull EditText defineEt, @NonNull ImageView defineIv,
      @NonNull ScrollView scrollView, @NonNull Button submit, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.defineEt = defineEt;
    this.defineIv = defineIv;
    this.scrollView = scrollView;
    this.submit = submit;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout to build sizing parameters from, so layout_
    // attributes on the root are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make matching layout params without adding the
    // view. Adding happens separately below, so bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_select_remark, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.defineEt;
      EditText defineEt = rootView.findViewById(id);
      if (defineEt == null) {
        break missingId;
      }

      id = R.id.defineIv;
      ImageView defineIv = rootView.findViewById(id);
      if (defineIv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, or it throws
      // ClassCastException. A found child of the wrong type fails the same way at its assignment
      // above.
      return new DialogSelectRemarkBinding((RelativeLayout) rootView, cancel, defineEt, defineIv,
          scrollView, submit, tagFlowLayout, titleTv);
    }
    // Reached only after a lookup returned null. For example, a layout lacking only defineIv
    // yields a message ending in id/defineIv, because cancel and defineEt were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
