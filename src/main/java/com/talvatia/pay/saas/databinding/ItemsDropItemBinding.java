/*
 * Binds the items_drop_item layout, whose root is a RelativeLayout, to typed fields for a text
 * view and an icon. The dropRl field is the root itself rather than a child. Both inflate
 * overloads end in bind, which throws on the first missing child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemsDropItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled in bind from the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout dropRl;

  @NonNull
  public final TextView specDropTextView;

  @NonNull
  public final ImageView ycIv;

  private ItemsDropItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dropRl,
      @NonNull TextView specDropTextView, @NonNull ImageView ycIv) {
    this.rootView = rootView;
    this.dropRl = dropRl;
    this.specDropTextView = specDropTextView;
    this.ycIv = ycIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsDropItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsDropItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.items_drop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsDropItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast from the root with no lookup and no change to id, so this step cannot trigger the
      // missing-view path. It does require the root to be a RelativeLayout.
      RelativeLayout dropRl = (RelativeLayout) rootView;

      // From here on, id is set before each lookup, so a break leaves it naming the first absent
      // view.
      id = R.id.specDropTextView;
      TextView specDropTextView = rootView.findViewById(id);
      if (specDropTextView == null) {
        break missingId;
      }

      id = R.id.ycIv;
      ImageView ycIv = rootView.findViewById(id);
      if (ycIv == null) {
        break missingId;
      }

      return new ItemsDropItemBinding((RelativeLayout) rootView, dropRl, specDropTextView, ycIv);
    }
    // The missing view's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
