/*
 * Non-cancelable dialog that shows the remaining whole seconds of a countdown and forwards each
 * tick and the finish to an optional listener. The timer is created and started in onCreate, so it
 * begins when the dialog is first shown. On finish the dialog dismisses itself before the
 * listener's onFinish runs. The dismiss override cancels the timer, so a dismissal from code also
 * stops the countdown.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.CountDownUtil;

/**
 * 倒计时等待弹框：每秒显示剩余秒数并回调 onTick，倒计时结束后关闭并回调 onFinish
 */
public class CountDownDialog extends BaseDialog {

    /**
     * Total duration in milliseconds; the display uses integer division by 1000, so 5500 shows
     * "5".
     */
    private final long countdown;
    private CountDownUtil countDownUtil;
    private CountDownUtil.CountDownListener countDownListener;
    private TextView countdownTv;

    public CountDownDialog(Context context, long countdown) {
        super(context);
        this.countdown = countdown;
        // The back key cannot close it, so it ends through the timer's finish or a dismiss call
        // from code.
        setCancelable(false);
    }

    public void setCountDownListener(CountDownUtil.CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_countdown);
        countdownTv = findViewById(R.id.tv_countdown);
        countdownTv.setText(String.valueOf(countdown / 1000));
        // Ticks every 1000 ms, and each tick rewrites the label before notifying the listener.
        countDownUtil = new CountDownUtil(countdown, 1000, new CountDownUtil.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTv.setText(String.valueOf(millisUntilFinished / 1000));
                if (countDownListener != null) {
                    countDownListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                dismiss();
                if (countDownListener != null) {
                    countDownListener.onFinish();
                }
            }
        });
        countDownUtil.start();
    }

    @Override
    public void dismiss() {
        // The timer is null if dismiss runs before onCreate, hence the check.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        super.dismiss();
    }
}
