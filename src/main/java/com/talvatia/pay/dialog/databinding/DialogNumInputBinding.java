/*
 * Binds the dialog_num_input layout, whose ConstraintLayout root holds fourteen Button views, an
 * EditText, a TextView, a nested ConstraintLayout and six LinearLayout groups. inflate builds the
 * view tree and passes its root to bind. bind resolves all 23 children by id in a fixed order and
 * either returns a binding holding every one of them or throws a NullPointerException naming the
 * first id not found. Every reference is final and set once, so a binding stays tied to the single
 * view tree it was built from.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * A view binding class for the layout file ../res/layout/dialog_num_input.xml. This class is used
 * to access views in the layout hierarchy use the view id.
 */
public final class DialogNumInputBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind gets it by casting the view it was given,
   * which happens only after all 23 lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button
   */
  @NonNull
  public final Button button0;

  /**
   * Button
   */
  @NonNull
  public final Button button00;

  /**
   * Button
   */
  @NonNull
  public final Button button1;

  /**
   * Button
   */
  @NonNull
  public final Button button2;

  /**
   * Button
   */
  @NonNull
  public final Button button3;

  /**
   * Button
   */
  @NonNull
  public final Button button4;

  /**
   * Button
   */
  @NonNull
  public final Button button5;

  /**
   * Button
   */
  @NonNull
  public final Button button6;

  /**
   * Button
   */
  @NonNull
  public final Button button7;

  /**
   * Button
   */
  @NonNull
  public final Button button8;

  /**
   * Button
   */
  @NonNull
  public final Button button9;

  /**
   * Button
   */
  @NonNull
  public final Button buttonDelete;

  /**
   * Button
   */
  @NonNull
  public final Button buttonPoint;

  /**
   * Button
   */
  @NonNull
  public final Button confirmBtn;

  /**
   * LinearLayout
   */
  @NonNull
  public final LinearLayout fourLy;

  /**
   * LinearLayout
   */
  @NonNull
  public final LinearLayout inputLy;

  /**
   * TextView
   */
  @NonNull
  public final TextView inputMaxValTv;

  /**
   * EditText
   */
  @NonNull
  public final EditText inputTv;

  /**
   * ConstraintLayout
   */
  @NonNull
  public final ConstraintLayout numKeybroadLy;

  /**
   * LinearLayout
   */
  @NonNull
  public final LinearLayout oneLy;

  /**
   * LinearLayout
   */
  @NonNull
  public final LinearLayout rightBtnLy;

  /**
   * LinearLayout
   */
  @NonNull
  public final LinearLayout threeLy;

  /**
   * LinearLayout
   */
  @NonNull
  public final LinearLayout twoLy;

  /**
   * Private, so instances come only from bind after every lookup has been checked for null. The
   * argument order must match the call in bind: fourteen parameters share the type Button and six
   * share LinearLayout, so swapping two of them would still compile and silently bind the wrong
   * views.
   */
  private DialogNumInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button button0,
      @NonNull Button button00, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button button5,
      @NonNull Button button6, @NonNull Button button7, @NonNull Button button8,
      @NonNull Button button9, @NonNull Button buttonDelete, @NonNull Button buttonPoint,
      @NonNull Button confirmBtn, @NonNull LinearLayout fourLy, @NonNull LinearLayout inputLy,
      @NonNull TextView inputMaxValTv, @NonNull EditText inputTv,
      @NonNull ConstraintLayout numKeybroadLy, @NonNull LinearLayout oneLy,
      @NonNull LinearLayout rightBtnLy, @NonNull LinearLayout threeLy, @NonNull LinearLayout twoLy) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button00 = button00;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDelete = buttonDelete;
    this.buttonPoint = buttonPoint;
    this.confirmBtn = confirmBtn;
    this.fourLy = fourLy;
    this.inputLy = inputLy;
    this.inputMaxValTv = inputMaxValTv;
    this.inputTv = inputTv;
    this.numKeybroadLy = numKeybroadLy;
    this.oneLy = oneLy;
    this.rightBtnLy = rightBtnLy;
    this.threeLy = threeLy;
    this.twoLy = twoLy;
  }

  /**
   * Returns the same root each time; the binding creates no views of its own after construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own top view (inflate would
    // return the parent if attaching), while passing parent still supplies layout params;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_num_input, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumInputBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just attempted, so after any break it identifies the
    // missing view for the message at the end.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both button_0 and twoLy
      // were absent, only button_0 would be reported.
      id = R.id.button_0;
      // findViewById searches rootView and its descendants; if a view carries this id but is not a
      // Button, the cast throws ClassCastException instead of breaking out.
      Button button0 = (Button) rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_00;
      Button button00 = (Button) rootView.findViewById(id);
      if (button00 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = (Button) rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = (Button) rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = (Button) rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      Button button4 = (Button) rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      Button button5 = (Button) rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      Button button6 = (Button) rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      Button button7 = (Button) rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      Button button8 = (Button) rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      Button button9 = (Button) rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = (Button) rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_point;
      Button buttonPoint = (Button) rootView.findViewById(id);
      if (buttonPoint == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the underscored button ids above; the lookup uses
      // the R.id name exactly as declared in the layout.
      id = R.id.confirmBtn;
      Button confirmBtn = (Button) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.fourLy;
      LinearLayout fourLy = (LinearLayout) rootView.findViewById(id);
      if (fourLy == null) {
        break missingId;
      }

      id = R.id.inputLy;
      LinearLayout inputLy = (LinearLayout) rootView.findViewById(id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.inputMaxValTv;
      TextView inputMaxValTv = (TextView) rootView.findViewById(id);
      if (inputMaxValTv == null) {
        break missingId;
      }

      id = R.id.inputTv;
      // The cast is to EditText, so a view with id inputTv that is only a TextView would be found
      // but would fail here with ClassCastException.
      EditText inputTv = (EditText) rootView.findViewById(id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.numKeybroadLy;
      // Besides the root, this is the only ConstraintLayout in the binding; it is looked up like
      // any other child and is kept apart from rootView.
      ConstraintLayout numKeybroadLy = (ConstraintLayout) rootView.findViewById(id);
      if (numKeybroadLy == null) {
        break missingId;
      }

      id = R.id.oneLy;
      LinearLayout oneLy = (LinearLayout) rootView.findViewById(id);
      if (oneLy == null) {
        break missingId;
      }

      id = R.id.rightBtnLy;
      LinearLayout rightBtnLy = (LinearLayout) rootView.findViewById(id);
      if (rightBtnLy == null) {
        break missingId;
      }

      id = R.id.threeLy;
      LinearLayout threeLy = (LinearLayout) rootView.findViewById(id);
      if (threeLy == null) {
        break missingId;
      }

      id = R.id.twoLy;
      LinearLayout twoLy = (LinearLayout) rootView.findViewById(id);
      if (twoLy == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views.
      return new DialogNumInputBinding((ConstraintLayout) rootView, button0, button00, button1,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonDelete,
          buttonPoint, confirmBtn, fourLy, inputLy, inputMaxValTv, inputTv, numKeybroadLy, oneLy,
          rightBtnLy, threeLy, twoLy);
    }
    // Only reached through a break; getResourceName converts the numeric id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
