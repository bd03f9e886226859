package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talvatia.pay.dialog.databinding.LayoutDialogRemarkBinding;

/**
 * 输入备注，确定后回调输入的内容
 */
public class RemarkDialog extends Dialog implements View.OnClickListener {

    private LayoutDialogRemarkBinding binding;
    private onRemarkCallBack onRemarkCallBack;

    public RemarkDialog(Context context, int themeResId) {
        super(context, themeResId);
        binding = LayoutDialogRemarkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void setOnRemarkResult(onRemarkCallBack onRemarkCallBack) {
        this.onRemarkCallBack = onRemarkCallBack;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit && onRemarkCallBack != null) {
            onRemarkCallBack.result(binding.remarkText.getText().toString().trim());
        }
        dismiss();
    }

    public interface onRemarkCallBack {
        void result(String remark);
    }
}
