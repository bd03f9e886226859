/*
 * Inflates or wraps the item_layout_busi_model layout and holds typed references to four of its
 * children, with the ConstraintLayout root kept privately for getRoot. Both inflate overloads
 * funnel into bind, so a freshly inflated row and a view inflated elsewhere pass the same checks.
 * bind searches the root's subtree for each required id in turn and either returns a fully
 * populated holder or throws for the first id that is absent. Because of this, every public field
 * of a returned holder is set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutBusiModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final FrameLayout selectLayout;

  private ItemLayoutBusiModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull TextView nameTv, @NonNull ImageView picIv,
      @NonNull FrameLayout selectLayout) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBusiModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBusiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout attributes resolve against it. Attaching
    // is left to the addView below, which runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_layout_busi_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBusiModelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A break from anywhere in this block skips the constructor and falls through to the
    // exception, with id holding the lookup that failed. For example, if picIv and selectLayout
    // are both absent, picIv is checked first and is the one reported.
    missingId: {
      id = R.id.infoLayout;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = (ImageView) rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = (FrameLayout) rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found, so a root of the wrong
      // type fails with ClassCastException rather than the missing-view message.
      return new ItemLayoutBusiModelBinding((ConstraintLayout) rootView, infoLayout, nameTv, picIv,
          selectLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
