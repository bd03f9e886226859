/*
 * Keypad that builds a cashier amount expression in a StringBuilder, one key press at a time.
 * onClick edits the buffer through helpers that keep each number to at most two decimals and allow
 * only one trailing operator. notifyChange then mirrors the buffer to the attached TextView and
 * the listener. Equal evaluates an expression containing + or * through InfixToSuffix and replaces
 * the buffer with the result; for a plain number it fires onConfirm instead.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.InfixToSuffix;
import com.talvatia.pay.saas.databinding.LayoutCalculatorBinding;

/**
 * 收银计算器键盘：数字、小数点、加、乘、删除、等于，以及100/200/300/500快捷金额。
 * 输入的表达式显示在showTextView上，每次变化回调onValueChange
 */
public class CalculatorView extends FrameLayout implements View.OnClickListener {

    private LayoutCalculatorBinding binding;
    private TextView showTextView;
    /**
     * Expression text shown to the user: numbers separated by + or *, possibly ending with an
     * operator.
     */
    private final StringBuilder value = new StringBuilder();
    private OnValueChangeListener onValueChangeListener;

    public CalculatorView(Context context) {
        this(context, null);
    }

    public CalculatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalculatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view itself; each key in the array below sends its clicks
        // to onClick.
        binding = LayoutCalculatorBinding.inflate(LayoutInflater.from(context), this, true);
        View[] keys = {binding.button0, binding.button00, binding.button1, binding.button2, binding.button3,
                binding.button4, binding.button5, binding.button6, binding.button7, binding.button8,
                binding.button9, binding.buttonPoint, binding.buttonAdd, binding.buttonX, binding.buttonDelete,
                binding.buttonEqual, binding.btnOneHundred, binding.btnTwoHundred, binding.btnThreeHundred,
                binding.btnFiveHundred};
        for (View key : keys) {
            key.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonDelete) {
            if (value.length() > 0) {
                value.deleteCharAt(value.length() - 1);
            }
        } else if (v == binding.buttonEqual) {
            //有运算符先算出结果，否则就是确认
            if (isExpression()) {
                equalAction();
            } else if (onValueChangeListener != null) {
                onValueChangeListener.onConfirm();
            }
            // Equal skips the notifyChange at the end of onClick; equalAction sends its own update
            // when it computes.
            return;
        } else if (v == binding.buttonAdd) {
            appendOperator('+');
        } else if (v == binding.buttonX) {
            appendOperator('*');
        } else if (v == binding.buttonPoint) {
            // A point is added only if the number after the last operator has none yet. An empty
            // number becomes 0., so 12+ followed by point gives 12+0.
            String number = currentNumber();
            if (!number.contains(".")) {
                value.append(number.isEmpty() ? "0." : ".");
            }
        } else if (v == binding.btnOneHundred || v == binding.btnTwoHundred
                || v == binding.btnThreeHundred || v == binding.btnFiveHundred) {
            // Quick amount keys replace the whole buffer with their label text instead of
            // appending to it.
            value.setLength(0);
            value.append(((TextView) v).getText());
        } else {
            // The remaining keys are digit keys, including 00, and each is appended as its label
            // text.
            appendDigits(((TextView) v).getText().toString());
        }
        notifyChange();
    }

    //金额最多两位小数
    private void appendDigits(String digits) {
        String number = currentNumber();
        int point = number.indexOf('.');
        // Rejects digits that would push the decimals past two. For example, number 3.5 with 00
        // gives 1 + 2 = 3, so the key is ignored.
        if (point >= 0 && number.length() - point - 1 + digits.length() > 2) {
            return;
        }
        // A lone 0 is replaced by the new digits, so 0 followed by 7 becomes 7.
        if (number.equals("0")) {
            value.deleteCharAt(value.length() - 1);
        }
        value.append(digits);
    }

    private void appendOperator(char op) {
        // An operator can't start the expression.
        if (value.length() == 0) {
            return;
        }
        char last = value.charAt(value.length() - 1);
        // An operator pressed right after another replaces it, so 5+ followed by * gives 5*.
        if (last == '+' || last == '*') {
            value.setCharAt(value.length() - 1, op);
        } else {
            value.append(op);
        }
        // This fires before onClick's notifyChange, so the listener sees onValueCalcChagne before
        // it receives the new text.
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueCalcChagne();
        }
    }

    private String currentNumber() {
        // The last number starts one past the later of the last + or *. When neither exists,
        // lastIndexOf returns -1 and the start is 0.
        int start = Math.max(value.lastIndexOf("+"), value.lastIndexOf("*")) + 1;
        return value.substring(start);
    }

    private boolean isExpression() {
        return value.indexOf("+") >= 0 || value.indexOf("*") >= 0;
    }

    /**
     * 计算表达式并以结果替换输入，末尾的运算符忽略
     */
    public void equalAction() {
        if (!isExpression()) {
            return;
        }
        // isExpression ensures the buffer is non-empty, so charAt is in range. A trailing operator
        // is dropped, so 5+3+ evaluates as 5+3.
        char last = value.charAt(value.length() - 1);
        if (last == '+' || last == '*') {
            value.deleteCharAt(value.length() - 1);
        }
        // Converts the infix text to postfix with Suffix, evaluates it with Cal, and then replaces
        // the buffer with the result string.
        String result = InfixToSuffix.Cal(InfixToSuffix.Suffix(value));
        value.setLength(0);
        value.append(result);
        notifyChange();
    }

    public void clear() {
        value.setLength(0);
        notifyChange();
    }

    /**
     * The single refresh path after a buffer change: the display view, when attached, and the
     * listener both get the current text.
     */
    private void notifyChange() {
        if (showTextView != null) {
            showTextView.setText(value);
        }
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(value.toString());
        }
    }

    public TextView getShowTextView() {
        return showTextView;
    }

    public void setShowTextView(TextView showTextView) {
        this.showTextView = showTextView;
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * onValueChange fires on each text change, onValueCalcChagne when an operator is accepted, and
     * onConfirm when equal is pressed on a plain number.
     */
    public interface OnValueChangeListener {
        void onValueChange(String val);

        void onValueCalcChagne();

        void onConfirm();
    }
}
