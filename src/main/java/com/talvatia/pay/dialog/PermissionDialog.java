package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talvatia.pay.dialog.databinding.DialogPermissionBinding;

/**
 * 申请权限前的说明，点确定后回调，由使用者发起系统的权限申请
 */
public class PermissionDialog extends Dialog {

    private DialogPermissionBinding binding;
    private OnOkComfirmListener listener;

    public PermissionDialog(Context context, String hint) {
        super(context, R.style.Dialog);
        binding = DialogPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.hintTv.setText(hint);
        binding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(OnOkComfirmListener listener) {
        this.listener = listener;
    }

    public interface OnOkComfirmListener {
        void onOk();
    }
}
