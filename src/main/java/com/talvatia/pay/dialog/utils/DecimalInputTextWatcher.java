/*
 * Trims an Editable after each change so its integer part and its fraction part stay within the
 * digit limits given to the constructor. Only afterTextChanged acts: it splits the text at the
 * first dot and deletes what goes beyond each limit.
 */
package com.talvatia.pay.dialog.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入框整数位数和小数位数，超出的部分被删除。editText为挂上此监听的输入框
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private int integerDigits;// 整数最大位数
    private int decimalDigits;// 小数最大位数

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // 负号不计入整数位数
        int sign = text.startsWith("-") ? 1 : 0;
        int point = text.indexOf(".");
        // Without a dot the whole text counts as the integer part.
        int intEnd = point < 0 ? text.length() : point;
        if (intEnd - sign > integerDigits) {
            // 例如整数6位时 "1234567" 变为 "123456"
            s.delete(sign + integerDigits, intEnd);
            // The delete fires this watcher again with the shorter text, and that call checks the
            // fraction, so returning here avoids indexes taken from the old text.
            return;
        }
        // text.length() - point - 1 is the number of characters after the dot.
        if (point >= 0 && text.length() - point - 1 > decimalDigits) {
            // 例如小数3位时 "1.2345" 变为 "1.234"
            s.delete(point + decimalDigits + 1, text.length());
        }
    }
}
