package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.talvatia.pay.dialog.databinding.LayoutSuccessDialogBinding;

/**
 * 成功提示，倒计时结束或点击按钮时回调OnSuccess(没有监听时直接关闭)
 */
public class SuccessCountDownDialog extends Dialog {

    private LayoutSuccessDialogBinding binding;
    private OnSuccessListener onSuccessListener;
    private long countDown;// 毫秒
    private CountDownTimer timer;
    private CharSequence submitText;

    public SuccessCountDownDialog(Context context) {
        super(context, R.style.Dialog);
        binding = LayoutSuccessDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * @param countDown 倒计时毫秒数，例如"4000"
     */
    public SuccessCountDownDialog setCountDown(String countDown) {
        this.countDown = Long.parseLong(countDown);
        return this;
    }

    public SuccessCountDownDialog setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
        return this;
    }

    public SuccessCountDownDialog setDesc(String desc) {
        binding.desc.setText(desc);
        return this;
    }

    public SuccessCountDownDialog setIcon(int resId) {
        binding.icon.setImageResource(resId);
        return this;
    }

    @Override
    public void show() {
        super.show();
        submitText = binding.submitTxt.getText();
        timer = new CountDownTimer(countDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.submitTxt.setText(submitText + "(" + (millisUntilFinished / 1000 + 1) + "s)");
            }

            @Override
            public void onFinish() {
                binding.submitTxt.setText(submitText);
                finish();
            }
        }.start();
    }

    private void finish() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            binding.submitTxt.setText(submitText);
        }
        if (!isShowing()) {
            return;
        }
        if (onSuccessListener != null) {
            onSuccessListener.OnSuccess(this);
        } else {
            dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnSuccessListener {
        void OnSuccess(Dialog dialog);
    }
}
