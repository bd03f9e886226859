/*
 * Binds the layout_oil_calculator tree, a ConstraintLayout root with twenty-seven typed child
 * references: fifteen Buttons, four TextViews, six LinearLayouts, one nested ConstraintLayout and
 * one ConstraintLayout Group. bind resolves them in a fixed order and throws on the first id it
 * cannot find. Adding a view therefore means adding a field, a constructor parameter and
 * assignment, a lookup step and a constructor argument, all in matching positions. Both inflate
 * overloads end in bind, and the private constructor leaves bind as the only way to get an
 * instance.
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

public final class LayoutOilCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseInputCl;

  /**
   * These four keys are TextViews, not Buttons like button0 and the rest, so code that treats
   * every key as a Button must handle them separately.
   */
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
   * Although named like a key, this is a LinearLayout; click handling must go through View
   * methods, not Button ones.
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
   * A Group is found by id like the other views, but it is a helper whose visibility is applied to
   * the views it references, so hiding it hides those views too.
   */
  @NonNull
  public final Group lagreAmtGp;

  @NonNull
  public final LinearLayout rightLl;

  /**
   * Argument order must match the call in bind exactly; the run of same-typed Button parameters
   * from button0 to buttonAdd would accept a swapped pair without any type error.
   */
  private LayoutOilCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseInputCl, @NonNull TextView btnFiveHundred,
      @NonNull TextView btnOneHundred, @NonNull TextView btnThreeHundred,
      @NonNull TextView btnTwoHundred, @NonNull Button button0, @NonNull Button button00,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
      @NonNull Button button7, @NonNull Button button8, @NonNull Button button9,
      @NonNull Button buttonAdd, @NonNull LinearLayout buttonDelete, @NonNull Button buttonEqual,
      @NonNull Button buttonPoint, @NonNull Button buttonX, @NonNull LinearLayout cFour,
      @NonNull LinearLayout cOne, @NonNull LinearLayout cThree, @NonNull LinearLayout cTwo,
      @NonNull Group lagreAmtGp, @NonNull LinearLayout rightLl) {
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
    this.rightLl = rightLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOilCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOilCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is done below, because inflating with true
    // would return parent instead of the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.layout_oil_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOilCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.baseInputCl;
      ConstraintLayout baseInputCl = rootView.findViewById(id);
      if (baseInputCl == null) {
        break missingId;
      }

      // Resource ids here use underscores (btn_five_hundred) while fields use camel case
      // (btnFiveHundred), so search for the underscore form when matching a field to the layout.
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

      // button_00 is a separate id from button_0; binding one under the other's field would wire
      // the wrong key.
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

      // Found as a LinearLayout; if the layout declared a different view class under this id, the
      // assignment would throw ClassCastException rather than reach the null check.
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

      // The c_ containers are checked in alphabetical id order (four, one, three, two), not
      // numeric order, which decides which one is reported when several are absent.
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

      id = R.id.rightLl;
      LinearLayout rightLl = rootView.findViewById(id);
      if (rightLl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException after all twenty-seven lookups succeed.
      return new LayoutOilCalculatorBinding((ConstraintLayout) rootView, baseInputCl,
          btnFiveHundred, btnOneHundred, btnThreeHundred, btnTwoHundred, button0, button00,
          button1, button2, button3, button4, button5, button6, button7, button8, button9,
          buttonAdd, buttonDelete, buttonEqual, buttonPoint, buttonX, cFour, cOne, cThree, cTwo,
          lagreAmtGp, rightLl);
    }
    // If button_point is absent while every earlier id exists, id holds R.id.button_point, the
    // message ends with its full resource name ending in id/button_point, and button_x and every
    // later id are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
