/*
 * Keeps references to the four views of a notice-center row: a title, a date, a content text and a
 * plain View with the id readStatusView. inflate builds the row, and bind resolves the four ids in
 * order. bind returns the holder only when all four are found and otherwise throws with the name
 * of the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

@SuppressWarnings("all")
public final class ItemNoticeCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView noticeTitleTv;

  /**
   * Typed as plain View, so bind accepts any widget under this id; callers needing more than View
   * methods must cast.
   */
  @NonNull
  public final View readStatusView;

  private ItemNoticeCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView dateTv, @NonNull TextView noticeTitleTv, @NonNull View readStatusView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.noticeTitleTv = noticeTitleTv;
    this.readStatusView = readStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing resolves the root's layout parameters against a container,
    // and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.noticeTitleTv;
      TextView noticeTitleTv = rootView.findViewById(id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      // Checked last, so if the layout lacks only this view, bind finds the three text views first
      // and then throws with readStatusView in the message.
      id = R.id.readStatusView;
      View readStatusView = rootView.findViewById(id);
      if (readStatusView == null) {
        break missingId;
      }

      return new ItemNoticeCenterBinding((RelativeLayout) rootView, contentTv, dateTv,
          noticeTitleTv, readStatusView);
    }
    // getResourceName resolves the numeric id back to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
