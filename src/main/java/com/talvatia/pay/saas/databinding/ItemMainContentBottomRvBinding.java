/*
 * Keeps references to the image, inner LinearLayout and name label of one list item, resolved once
 * by id. inflate builds the view from its layout and hands it to bind. bind checks img,
 * itemRootView and nameTv in that order and throws, naming the first one it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

@SuppressWarnings("all")
public final class ItemMainContentBottomRvBinding implements ViewBinding {
  /**
   * Outer LinearLayout given to bind; kept apart from itemRootView, which bind looks up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView nameTv;

  private ItemMainContentBottomRvBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout itemRootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.img = img;
    this.itemRootView = itemRootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainContentBottomRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainContentBottomRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_content_bottom_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainContentBottomRvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // A null from findViewById means the layout lacks this id; the break skips the constructor
      // and goes to the throw.
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.itemRootView;
      LinearLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemMainContentBottomRvBinding((LinearLayout) rootView, img, itemRootView, nameTv
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
