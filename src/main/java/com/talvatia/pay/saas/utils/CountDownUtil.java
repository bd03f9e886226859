/*
 * Wraps an Android CountDownTimer and passes its tick and finish callbacks on to an optional
 * listener; start and cancel go straight through to the timer.
 */
package com.talvatia.pay.saas.utils;

import android.os.CountDownTimer;

/**
 * 倒计时，每 interval 毫秒回调 onTick，结束回调 onFinish
 */
public class CountDownUtil {

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private CountDownTimer timer;

    public CountDownUtil(long millisInFuture, long interval, final CountDownListener listener) {
        // The timer is built once here, so calling start after cancel runs the full duration
        // again.
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (listener != null) listener.onFinish();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
