/*
 * Binds the phone-input dialog layout: a title, four EditText fields, a divider view, and cancel
 * and submit buttons under a LinearLayout root. Either inflate overload builds the tree and calls
 * bind. bind looks up all eight children by id in alphabetical order of their names and only then
 * runs the constructor. The first missing id stops binding with a NullPointerException carrying
 * its resource name, so a returned binding has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutDialogInputPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * The four fields are handled in name order, not position order: fourthIPfield is looked up and
   * passed before secondIPfield, so match constructor arguments by name when editing.
   */
  @NonNull
  public final EditText firstIPfield;

  @NonNull
  public final EditText fourthIPfield;

  @NonNull
  public final EditText secondIPfield;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText thirdIPfield;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any view class placed under view_line in the XML binds without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  private LayoutDialogInputPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText firstIPfield, @NonNull EditText fourthIPfield,
      @NonNull EditText secondIPfield, @NonNull Button submit, @NonNull EditText thirdIPfield,
      @NonNull TextView title, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.firstIPfield = firstIPfield;
    this.fourthIPfield = fourthIPfield;
    this.secondIPfield = secondIPfield;
    this.submit = submit;
    this.thirdIPfield = thirdIPfield;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned root is the dialog layout itself, which bind expects.
    View root = inflater.inflate(R.layout.layout_dialog_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInputPhoneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error after the block can name it; if submit and title
    // are both absent, the message names submit, since it is looked up first.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.firstIPfield;
      EditText firstIPfield = rootView.findViewById(id);
      if (firstIPfield == null) {
        break missingId;
      }

      id = R.id.fourthIPfield;
      EditText fourthIPfield = rootView.findViewById(id);
      if (fourthIPfield == null) {
        break missingId;
      }

      id = R.id.secondIPfield;
      EditText secondIPfield = rootView.findViewById(id);
      if (secondIPfield == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.thirdIPfield;
      EditText thirdIPfield = rootView.findViewById(id);
      if (thirdIPfield == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the private constructor exactly; the four EditText fields share
      // a type, so a swap would compile but fill the wrong field.
      return new LayoutDialogInputPhoneBinding((LinearLayout) rootView, cancel, firstIPfield,
          fourthIPfield, secondIPfield, submit, thirdIPfield, title, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
