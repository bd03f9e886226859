/*
 * Wraps the edit_item_view_layout tree, a LinearLayout root containing a Switch, an ImageView, a
 * nested LinearLayout and four TextViews, in an object with one final field per view. inflate
 * produces the tree and delegates to bind, which resolves each child by id and fails fast with a
 * NullPointerException naming the first missing id. The ll field is the root itself, so it and
 * getRoot() return the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class EditItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unbindTv;

  private EditItemViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull Switch checkbox,
      @NonNull TextView content, @NonNull LinearLayout contentLL, @NonNull ImageView icon,
      @NonNull LinearLayout ll, @NonNull TextView testTv, @NonNull TextView title,
      @NonNull TextView unbindTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.contentLL = contentLL;
    this.icon = icon;
    this.ll = ll;
    this.testTv = testTv;
    this.title = title;
    this.unbindTv = unbindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is kept from the inflater so that it returns this layout's root, not parent;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.edit_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      Switch checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = rootView.findViewById(id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // ll is the root view itself, so it needs no lookup and no null check, and id is left
      // unchanged here. If the root is not a LinearLayout, this cast throws before the remaining
      // children are checked.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.testTv;
      TextView testTv = rootView.findViewById(id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unbindTv;
      TextView unbindTv = rootView.findViewById(id);
      if (unbindTv == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving two fields that point at one view.
      return new EditItemViewLayoutBinding((LinearLayout) rootView, checkbox, content, contentLL,
          icon, ll, testTv, title, unbindTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
