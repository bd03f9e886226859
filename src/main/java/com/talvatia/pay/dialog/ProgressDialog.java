package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvatia.pay.dialog.databinding.LayoutDialogProgressBinding;

/**
 * 进度弹窗: 标题、进度条和进度说明，由使用者更新
 */
public class ProgressDialog extends Dialog {

    private LayoutDialogProgressBinding binding;

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        binding = LayoutDialogProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public TextView getTitleTv() {
        return binding.titleTv;
    }

    public TextView getMsgTv() {
        return binding.msgTv;
    }

    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }
}
