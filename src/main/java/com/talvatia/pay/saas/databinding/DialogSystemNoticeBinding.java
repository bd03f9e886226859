/*
 * Gives typed access to the views of the dialog_system_notice layout: a RelativeLayout root, five
 * text views and a ScrollView. inflate builds the layout and passes its root to bind. bind finds
 * all six child views by id and stops at the first missing one; otherwise it wraps them in a new
 * instance, so its fields are never null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView noticeDateTv;

  @NonNull
  public final TextView noticeTitleTv;

  @NonNull
  public final ScrollView scl;

  @NonNull
  public final TextView titleTv;

  /**
   * The field tvIKonw is bound from the id R.id.tv_i_konw, so searching the layout file for the
   * field name will not find the id.
   */
  @NonNull
  public final TextView tvIKonw;

  private DialogSystemNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView noticeDateTv, @NonNull TextView noticeTitleTv, @NonNull ScrollView scl,
      @NonNull TextView titleTv, @NonNull TextView tvIKonw) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.noticeDateTv = noticeDateTv;
    this.noticeTitleTv = noticeTitleTv;
    this.scl = scl;
    this.titleTv = titleTv;
    this.tvIKonw = tvIKonw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Attaching happens below, so bind
    // works on the same root either way.
    View root = inflater.inflate(R.layout.dialog_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The block label and the shared id variable let every failed lookup jump to the single throw
    // below, carrying the id that failed.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.noticeDateTv;
      TextView noticeDateTv = (TextView) rootView.findViewById(id);
      if (noticeDateTv == null) {
        break missingId;
      }

      id = R.id.noticeTitleTv;
      TextView noticeTitleTv = (TextView) rootView.findViewById(id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.scl;
      ScrollView scl = (ScrollView) rootView.findViewById(id);
      if (scl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_i_konw;
      TextView tvIKonw = (TextView) rootView.findViewById(id);
      if (tvIKonw == null) {
        break missingId;
      }

      return new DialogSystemNoticeBinding((RelativeLayout) rootView, contentTv, noticeDateTv,
          noticeTitleTv, scl, titleTv, tvIKonw);
    }
    // Reached only through a break, since a full match returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
