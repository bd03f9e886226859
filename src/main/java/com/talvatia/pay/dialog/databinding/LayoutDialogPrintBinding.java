/*
 * Holds the views of the layout_dialog_print tree: a LinearLayout root and six required children,
 * among them a RecyclerView, an EditText and three text views. Both inflate overloads build the
 * tree and pass it to bind, and bind can also wrap a tree built elsewhere. bind searches each ID
 * in turn and calls the private constructor only when all six are found, so a binding stays tied
 * to the one tree it was built from.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * 打印/订单备注对话框界面绑定类
 * 对应的 XML 文件: layout_dialog_print.xml
 */
public final class LayoutDialogPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView labelMenu;

  @NonNull
  public final TextView printTitle;

  @NonNull
  public final LinearLayout remark;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView tagsCount;

  private LayoutDialogPrintBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView labelMenu,
      @NonNull TextView printTitle, @NonNull LinearLayout remark, @NonNull EditText remarkEdit,
      @NonNull TextView remarkText, @NonNull TextView tagsCount) {
    this.rootView = rootView;
    this.labelMenu = labelMenu;
    this.printTitle = printTitle;
    this.remark = remark;
    this.remarkEdit = remarkEdit;
    this.remarkText = remarkText;
    this.tagsCount = tagsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root rather than the parent. The parent only
    // supplies layout parameters, and attaching is left to addView, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_dialog_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPrintBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before searching, so a break out of the labeled block leaves
    // id holding the ID of the missing view. If several views are missing, the first one in this
    // order is reported.
    int id;
    missingId: {
      id = R.id.label_menu;
      RecyclerView labelMenu = rootView.findViewById(id);
      if (labelMenu == null) {
        break missingId;
      }

      id = R.id.print_title;
      TextView printTitle = rootView.findViewById(id);
      if (printTitle == null) {
        break missingId;
      }

      id = R.id.remark;
      LinearLayout remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tags_count;
      TextView tagsCount = rootView.findViewById(id);
      if (tagsCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws a
      // ClassCastException here, after all six lookups have passed.
      return new LayoutDialogPrintBinding((LinearLayout) rootView, labelMenu, printTitle, remark,
          remarkEdit, remarkText, tagsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
