/*
 * Binds recycler_cfg_ticket_print_item: a LinearLayout root plus seven TextViews and a
 * RelativeLayout found by ID. inflate creates the tree and forwards it to bind, which checks the
 * children in a fixed order and throws on the first missing one. llTicketPrint is not a child but
 * the root itself, so the same LinearLayout is reachable through both getRoot and that field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class RecyclerCfgTicketPrintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNetPrintBtn;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView isConnectStatusTv;

  @NonNull
  public final LinearLayout llTicketPrint;

  @NonNull
  public final TextView tvModfiy;

  @NonNull
  public final TextView tvPrintContent;

  @NonNull
  public final TextView tvPrintTest;

  @NonNull
  public final TextView tvPrintTitle;

  @NonNull
  public final TextView tvPrintUnbind;

  /**
   * When called from bind, rootView and llTicketPrint arrive as the same object.
   */
  private RecyclerCfgTicketPrintItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addNetPrintBtn, @NonNull RelativeLayout bottomRl,
      @NonNull TextView isConnectStatusTv, @NonNull LinearLayout llTicketPrint,
      @NonNull TextView tvModfiy, @NonNull TextView tvPrintContent, @NonNull TextView tvPrintTest,
      @NonNull TextView tvPrintTitle, @NonNull TextView tvPrintUnbind) {
    this.rootView = rootView;
    this.addNetPrintBtn = addNetPrintBtn;
    this.bottomRl = bottomRl;
    this.isConnectStatusTv = isConnectStatusTv;
    this.llTicketPrint = llTicketPrint;
    this.tvModfiy = tvModfiy;
    this.tvPrintContent = tvPrintContent;
    this.tvPrintTest = tvPrintTest;
    this.tvPrintTitle = tvPrintTitle;
    this.tvPrintUnbind = tvPrintUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCfgTicketPrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCfgTicketPrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if requested, happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_cfg_ticket_print_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCfgTicketPrintItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so at a break it holds the ID of the view that came
    // back null. Of the nine view fields, eight need a lookup.
    missingId: {
      id = R.id.addNetPrintBtn;
      TextView addNetPrintBtn = rootView.findViewById(id);
      if (addNetPrintBtn == null) {
        break missingId;
      }

      id = R.id.bottomRl;
      RelativeLayout bottomRl = rootView.findViewById(id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.isConnectStatusTv;
      TextView isConnectStatusTv = rootView.findViewById(id);
      if (isConnectStatusTv == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is reused, and id is left
      // unchanged, so a later failure still reports a child's ID. The cast throws
      // ClassCastException before the remaining lookups run if the root is not a LinearLayout.
      LinearLayout llTicketPrint = (LinearLayout) rootView;

      id = R.id.tv_modfiy;
      TextView tvModfiy = rootView.findViewById(id);
      if (tvModfiy == null) {
        break missingId;
      }

      id = R.id.tv_print_content;
      TextView tvPrintContent = rootView.findViewById(id);
      if (tvPrintContent == null) {
        break missingId;
      }

      id = R.id.tv_print_test;
      TextView tvPrintTest = rootView.findViewById(id);
      if (tvPrintTest == null) {
        break missingId;
      }

      id = R.id.tv_print_title;
      TextView tvPrintTitle = rootView.findViewById(id);
      if (tvPrintTitle == null) {
        break missingId;
      }

      id = R.id.tv_print_unbind;
      TextView tvPrintUnbind = rootView.findViewById(id);
      if (tvPrintUnbind == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llTicketPrint, so both fields refer
      // to one view.
      return new RecyclerCfgTicketPrintItemBinding((LinearLayout) rootView, addNetPrintBtn,
          bottomRl, isConnectStatusTv, llTicketPrint, tvModfiy, tvPrintContent, tvPrintTest,
          tvPrintTitle, tvPrintUnbind);
    }
    // Example: with bottomRl absent, the lookup of isConnectStatusTv never runs, and the message
    // names bottomRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
