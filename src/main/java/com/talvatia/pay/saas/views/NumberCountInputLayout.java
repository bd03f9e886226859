/*
 * Quantity stepper that holds a double count and shows it in an EditText. The plus and minus
 * buttons go through changeCount, which displays the new value and reports it; typed text is
 * parsed in afterTextChanged and reported too. showCount sets isSetting around its setText, so the
 * watcher skips that edit and the listener is called once per change.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talvatia.pay.saas.databinding.ViewNumberCountInputBinding;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * 数量输入：减号、输入框、加号。手动输入或加减时回调新的数量，setCount 设的初始值不回调
 */
public class NumberCountInputLayout extends FrameLayout {

    private ViewNumberCountInputBinding binding;
    private OnNumberCountChange onNumberCountChange;
    private double count;
    /**
     * True only while showCount writes the text, telling the watcher to ignore that change.
     */
    private boolean isSetting;

    public NumberCountInputLayout(Context context) {
        this(context, null);
    }

    public NumberCountInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberCountInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewNumberCountInputBinding.inflate(LayoutInflater.from(context), this, true);
        binding.addCountTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(count + 1);
            }
        });
        binding.removeCountTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at zero, so 0.5 minus 1 gives 0.
                changeCount(Math.max(0, count - 1));
            }
        });
        binding.countEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isSetting) {
                    return;
                }
                try {
                    // Empty text counts as 0. Unparsable text, such as a lone point, also sets
                    // count to 0, while the typed text stays as it is.
                    count = TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    count = 0;
                }
                if (onNumberCountChange != null) {
                    onNumberCountChange.numberChange(count);
                }
            }
        });
    }

    public void setOnNumberCountChange(OnNumberCountChange onNumberCountChange) {
        this.onNumberCountChange = onNumberCountChange;
    }

    public void setCount(double count) {
        // Sets the value without calling the listener, because it bypasses changeCount.
        showCount(count);
    }

    private void changeCount(double newCount) {
        showCount(newCount);
        if (onNumberCountChange != null) {
            // Reports the stored count, which showCount has just set to newCount.
            onNumberCountChange.numberChange(count);
        }
    }

    private void showCount(double newCount) {
        isSetting = true;
        count = newCount;
        binding.countEt.setText(StringHelp.formatDoubleCount(newCount));
        // The cursor moves to the end of the replaced text.
        binding.countEt.setSelection(binding.countEt.getText().length());
        isSetting = false;
    }

    public interface OnNumberCountChange {
        void numberChange(double number);
    }
}
