package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talvatia.pay.dialog.databinding.LayoutDialogLoadBinding;

/**
 * 加载中弹窗，默认不能取消
 */
public class LoadDialog extends Dialog {

    private LayoutDialogLoadBinding binding;

    public LoadDialog(Context context) {
        super(context, R.style.Dialog);
        binding = LayoutDialogLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanCancel(false);
    }

    public void setMessage(String message) {
        binding.msgTv.setText(message);
    }

    /**
     * 能取消时显示关闭按钮，返回键也可关闭
     */
    public void setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
        setCanceledOnTouchOutside(false);
        binding.cancelBtn.setVisibility(canCancel ? View.VISIBLE : View.GONE);
    }
}
