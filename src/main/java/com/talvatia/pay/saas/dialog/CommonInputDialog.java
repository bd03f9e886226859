/*
 * Single-line input dialog built on BaseDialog: onCreate inflates the binding, sets the title and
 * an optional length cap, and routes both buttons to onClick. Cancel hides the keyboard and
 * dismisses. Submit hands the trimmed text and this dialog to the listener without dismissing, so
 * the listener decides whether the input is accepted. The length cap is applied only in onCreate,
 * so setMaxInput must be called before the dialog is first shown.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.databinding.DialogCommonInputBinding;

/**
 * 通用输入弹框：确认时把输入内容交给 InputListener，弹框由回调方关闭
 */
public class CommonInputDialog extends BaseDialog {

    private DialogCommonInputBinding binding;
    private final String title;
    /**
     * Values of 0 or below install no filter; for example, 20 installs LengthFilter(20), which
     * truncates typed or pasted text at 20 characters.
     */
    private int maxInput = 0;
    private InputListener listener;

    public CommonInputDialog(Activity activity, String title) {
        super(activity);
        this.title = title;
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    /**
     * 最多输入字数，0 为不限制
     */
    public void setMaxInput(int maxInput) {
        this.maxInput = maxInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommonInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleTv.setText(title);
        if (maxInput > 0) {
            binding.inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInput)});
        }
        binding.cancelBtn.setOnClickListener(this);
        binding.submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by comparing ids from the binding, so only the two registered views
        // do anything here.
        if (v.getId() == binding.cancelBtn.getId()) {
            KeyboardUtils.hideInput(binding.inputEt, mContext);
            dismiss();
        } else if (v.getId() == binding.submitBtn.getId()) {
            // Without a listener, submit does nothing and the dialog stays open.
            if (listener != null) {
                listener.inputCallback(this, binding.inputEt.getText().toString().trim());
            }
        }
    }

    public interface InputListener {
        void inputCallback(Dialog dialog, String data);
    }
}
