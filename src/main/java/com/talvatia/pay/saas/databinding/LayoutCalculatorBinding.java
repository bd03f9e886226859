/*
 * Looks up and holds the views of the calculator layout so callers reach them as typed fields
 * instead of calling findViewById again. Either inflate overload builds the view tree from
 * R.layout.layout_calculator and hands its root to bind. bind finds all twenty-six child views by
 * id in a fixed order and only then runs the private constructor. If any id is absent, bind stops
 * at the first one and throws a NullPointerException naming it, so every field of a returned
 * instance is filled. Fields are final and set once, and the object keeps no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseInputCl;

  @NonNull
  public final TextView btnFiveHundred;

  @NonNull
  public final TextView btnOneHundred;

  @NonNull
  public final TextView btnThreeHundred;

  @NonNull
  public final TextView btnTwoHundred;

  @NonNull
  public final Button button0;

  @NonNull
  public final Button button00;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final Button buttonAdd;

  /**
   * Unlike the digit keys, the delete key is a LinearLayout, so a listener or styling meant for it
   * must be set on this container, not on a Button.
   */
  @NonNull
  public final LinearLayout buttonDelete;

  @NonNull
  public final Button buttonEqual;

  @NonNull
  public final Button buttonPoint;

  @NonNull
  public final Button buttonX;

  @NonNull
  public final LinearLayout cFour;

  @NonNull
  public final LinearLayout cOne;

  @NonNull
  public final LinearLayout cThree;

  @NonNull
  public final LinearLayout cTwo;

  /**
   * A ConstraintLayout Group draws no view of its own; changing its visibility applies to every
   * view it references in the layout.
   */
  @NonNull
  public final Group lagreAmtGp;

  private LayoutCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseInputCl, @NonNull TextView btnFiveHundred,
      @NonNull TextView btnOneHundred, @NonNull TextView btnThreeHundred,
      @NonNull TextView btnTwoHundred, @NonNull Button button0, @NonNull Button button00,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
      @NonNull Button button7, @NonNull Button button8, @NonNull Button button9,
      @NonNull Button buttonAdd, @NonNull LinearLayout buttonDelete, @NonNull Button buttonEqual,
      @NonNull Button buttonPoint, @NonNull Button buttonX, @NonNull LinearLayout cFour,
      @NonNull LinearLayout cOne, @NonNull LinearLayout cThree, @NonNull LinearLayout cTwo,
      @NonNull Group lagreAmtGp) {
    this.rootView = rootView;
    this.baseInputCl = baseInputCl;
    this.btnFiveHundred = btnFiveHundred;
    this.btnOneHundred = btnOneHundred;
    this.btnThreeHundred = btnThreeHundred;
    this.btnTwoHundred = btnTwoHundred;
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
    this.buttonAdd = buttonAdd;
    this.buttonDelete = buttonDelete;
    this.buttonEqual = buttonEqual;
    this.buttonPoint = buttonPoint;
    this.buttonX = buttonX;
    this.cFour = cFour;
    this.cOne = cOne;
    this.cThree = cThree;
    this.cTwo = cTwo;
    this.lagreAmtGp = lagreAmtGp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // parent, when given, only supplies layout params, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.layout_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalculatorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block used as a jump target: any break skips the constructor call and falls through
    // to the error below.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // if both button_5 and c_two are absent, the message names button_5.
      id = R.id.baseInputCl;
      ConstraintLayout baseInputCl = rootView.findViewById(id);
      if (baseInputCl == null) {
        break missingId;
      }

      id = R.id.btn_five_hundred;
      TextView btnFiveHundred = rootView.findViewById(id);
      if (btnFiveHundred == null) {
        break missingId;
      }

      id = R.id.btn_one_hundred;
      TextView btnOneHundred = rootView.findViewById(id);
      if (btnOneHundred == null) {
        break missingId;
      }

      id = R.id.btn_three_hundred;
      TextView btnThreeHundred = rootView.findViewById(id);
      if (btnThreeHundred == null) {
        break missingId;
      }

      id = R.id.btn_two_hundred;
      TextView btnTwoHundred = rootView.findViewById(id);
      if (btnTwoHundred == null) {
        break missingId;
      }

      id = R.id.button_0;
      Button button0 = rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_00;
      Button button00 = rootView.findViewById(id);
      if (button00 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      Button button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      Button button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      Button button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      Button button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      Button button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_add;
      Button buttonAdd = rootView.findViewById(id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_delete;
      LinearLayout buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_equal;
      Button buttonEqual = rootView.findViewById(id);
      if (buttonEqual == null) {
        break missingId;
      }

      id = R.id.button_point;
      Button buttonPoint = rootView.findViewById(id);
      if (buttonPoint == null) {
        break missingId;
      }

      id = R.id.button_x;
      Button buttonX = rootView.findViewById(id);
      if (buttonX == null) {
        break missingId;
      }

      id = R.id.c_four;
      LinearLayout cFour = rootView.findViewById(id);
      if (cFour == null) {
        break missingId;
      }

      id = R.id.c_one;
      LinearLayout cOne = rootView.findViewById(id);
      if (cOne == null) {
        break missingId;
      }

      id = R.id.c_three;
      LinearLayout cThree = rootView.findViewById(id);
      if (cThree == null) {
        break missingId;
      }

      id = R.id.c_two;
      LinearLayout cTwo = rootView.findViewById(id);
      if (cTwo == null) {
        break missingId;
      }

      id = R.id.lagreAmtGp;
      Group lagreAmtGp = rootView.findViewById(id);
      if (lagreAmtGp == null) {
        break missingId;
      }

      // The cast runs only after every lookup passed; a root of another type fails here with
      // ClassCastException rather than with the missing-id error.
      return new LayoutCalculatorBinding((ConstraintLayout) rootView, baseInputCl, btnFiveHundred,
          btnOneHundred, btnThreeHundred, btnTwoHundred, button0, button00, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, buttonAdd, buttonDelete,
          buttonEqual, buttonPoint, buttonX, cFour, cOne, cThree, cTwo, lagreAmtGp);
    }
    // Turns the numeric id into its full resource name, so the message shows which view is missing
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
