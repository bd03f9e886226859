package com.talvatia.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvatia.pay.dialog.databinding.DialogNumInputBinding;

import java.math.BigDecimal;

/**
 * 数字输入框: 最多两位小数，不超过最大值(最大值大于0时)，确定后回调输入的文字
 */
public class NumInputDialog extends Dialog implements View.OnClickListener {

    private DialogNumInputBinding binding;
    private EditText inputView;
    private InputNumListener listener;
    private double maxNum;
    private boolean showPoint = true;
    private boolean isFirstInput;// 初始值被第一次按键替换

    public NumInputDialog(Activity activity) {
        super(activity, R.style.Dialog);
        binding = DialogNumInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inputView = binding.inputTv;
        inputView.setShowSoftInputOnFocus(false);
        Button[] keys = {binding.button0, binding.button1, binding.button2, binding.button3, binding.button4,
                binding.button5, binding.button6, binding.button7, binding.button8, binding.button9};
        for (int i = 0; i < keys.length; i++) {
            keys[i].setTag(String.valueOf(i));
            keys[i].setOnClickListener(this);
        }
        binding.button00.setTag("00");
        binding.button00.setOnClickListener(this);
        binding.buttonPoint.setTag(".");
        binding.buttonPoint.setOnClickListener(this);
        binding.buttonDelete.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * 大于0时作为初始值显示，第一次按键会替换它
     */
    public void setInitVal(double num) {
        if (num > 0) {
            inputView.setText(BigDecimal.valueOf(num).stripTrailingZeros().toPlainString());
            isFirstInput = true;
        } else {
            inputView.setText("");
        }
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
        binding.buttonPoint.setVisibility(showPoint ? View.VISIBLE : View.INVISIBLE);
    }

    public void setListener(InputNumListener listener) {
        this.listener = listener;
    }

    /**
     * @param showInputView 为null时在弹窗自带的输入框中显示输入，否则显示在该输入框中
     * @param title         输入提示
     * @param showMax       是否显示最大值
     */
    public void setShowInputView(EditText showInputView, String title, boolean showMax) {
        if (showInputView != null) {
            showInputView.setText(inputView.getText());
            inputView = showInputView;
        }
        binding.inputLy.setVisibility(showInputView == null ? View.VISIBLE : View.GONE);
        binding.inputTv.setHint(title);
        binding.inputMaxValTv.setVisibility(showMax ? View.VISIBLE : View.GONE);
        binding.inputMaxValTv.setText("最大值：" + BigDecimal.valueOf(maxNum).stripTrailingZeros().toPlainString());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.confirmBtn) {
            if (listener != null) {
                listener.inputCallBack(inputView.getText().toString());
            }
            dismiss();
            return;
        }
        String text = isFirstInput ? "" : inputView.getText().toString();
        isFirstInput = false;
        if (v == binding.buttonDelete) {
            if (text.length() > 0) {
                text = text.substring(0, text.length() - 1);
            }
        } else {
            text = append(text, (String) v.getTag());
            if (text == null) {
                return;
            }
        }
        inputView.setText(text);
        inputView.setSelection(text.length());
    }

    /**
     * 按键后的文字，不允许的按键返回null
     */
    private String append(String text, String key) {
        if (".".equals(key)) {
            if (!showPoint || text.contains(".")) {
                return null;
            }
            return text.isEmpty() ? "0." : text + key;
        }
        if ("0".equals(text)) {
            // 不能以多个0开头
            if ("00".equals(key)) {
                return null;
            }
            text = "";
        }
        if (text.isEmpty() && "00".equals(key)) {
            return null;
        }
        String result = text + key;
        int point = result.indexOf(".");
        if (point >= 0 && result.length() - point - 1 > 2) {
            return null;
        }
        if (maxNum > 0 && Double.parseDouble(result) > maxNum) {
            return null;
        }
        return result;
    }

    public interface InputNumListener {
        void inputCallBack(String textInput);
    }
}
