/*
 * Gives typed access to the views of the dialog_check_hint layout under a RelativeLayout root: two
 * Buttons, a CheckBox, an EditText, a TagFlowLayout from the flowlayout library and two TextViews.
 * The inflate overloads create the tree and call bind, which resolves each child in turn. The
 * binding is returned only when all seven are found; otherwise bind throws, naming the first
 * missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogCheckHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CheckBox checktvTitle;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final Button submit;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  private DialogCheckHintBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull CheckBox checktvTitle, @NonNull EditText editRemark,
      @NonNull TextView remarkTitleTv, @NonNull Button submit,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checktvTitle = checktvTitle;
    this.editRemark = editRemark;
    this.remarkTitleTv = remarkTitleTv;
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
  public static DialogCheckHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, and parent only supplies
    // layout parameters; when attachToParent is true the root is added to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_check_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckHintBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block either by returning a full binding or by a break, and
    // after a break id holds the id of the lookup that returned null.
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The resource id is checktv_title while the field is checktvTitle, so a search for the
      // field name alone will not find this id in the layout.
      id = R.id.checktv_title;
      CheckBox checktvTitle = (CheckBox) rootView.findViewById(id);
      if (checktvTitle == null) {
        break missingId;
      }

      id = R.id.editRemark;
      EditText editRemark = (EditText) rootView.findViewById(id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.remarkTitleTv;
      TextView remarkTitleTv = (TextView) rootView.findViewById(id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      // TagFlowLayout comes from the com.zhy flowlayout library, so the view with this id must be
      // that class or a subclass of it, or the cast fails.
      TagFlowLayout tagFlowLayout = (TagFlowLayout) rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only for a tree whose root view has that type, as produced
      // by the inflate methods.
      return new DialogCheckHintBinding((RelativeLayout) rootView, cancel, checktvTitle, editRemark,
          remarkTitleTv, submit, tagFlowLayout, titleTv);
    }
    // For example, a tree without editRemark passes the cancel and checktv_title lookups, and the
    // message ends with package:id/editRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
