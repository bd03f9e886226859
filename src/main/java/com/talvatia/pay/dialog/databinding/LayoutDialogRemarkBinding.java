/*
 * Binds the layout_dialog_remark tree to an editable field and a title text view, returning an
 * instance only when both IDs are present under a LinearLayout root. The static inflate overloads
 * create the tree, and bind can also wrap a tree that was inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * 订单备注对话框界面绑定类
 * 对应的 XML 文件: layout_dialog_remark.xml
 */
public final class LayoutDialogRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here remark_text is read as an EditText, while the print dialog binding looks up the same ID
   * name as a TextView. Each binding's cast follows its own layout, so changing the widget type in
   * one layout does not affect the other.
   */
  @NonNull
  public final EditText remarkText;

  @NonNull
  public final TextView remarkTitle;

  private LayoutDialogRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText remarkText,
      @NonNull TextView remarkTitle) {
    this.rootView = rootView;
    this.remarkText = remarkText;
    this.remarkTitle = remarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. A true attachToParent with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRemarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remark_text;
      EditText remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.remark_title;
      TextView remarkTitle = rootView.findViewById(id);
      if (remarkTitle == null) {
        break missingId;
      }

      return new LayoutDialogRemarkBinding((LinearLayout) rootView, remarkText, remarkTitle);
    }
    // When either lookup fails, the ID left in id is turned into its resource name for the message
    // of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
