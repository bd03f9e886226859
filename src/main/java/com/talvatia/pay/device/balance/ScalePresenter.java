/*
 * Presenter for the built-in scale that reports it as unusable: setting a callback immediately
 * calls isBlanceCanUse(false), zero and tare only log, and onDestroy drops the callback.
 */
package com.talvatia.pay.device.balance;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.listener.OnWeightCallback;

/**
 * 机身内置秤（S2 机型）。厂商秤服务未接入，上报秤不可用
 */
public class ScalePresenter {

    private Context context;
    private OnWeightCallback callback;

    public ScalePresenter(Context context) {
        this.context = context;
    }

    public void setCallback(OnWeightCallback callback) {
        this.callback = callback;
        // A null callback clears the field without any notification.
        if (callback != null) {
            callback.isBlanceCanUse(false);
        }
    }

    /**
     * 清零
     */
    public void zero() {
        XLog.i("ScalePresenter zero: built-in scale not available");
    }

    /**
     * 去皮
     */
    public void tare() {
        XLog.i("ScalePresenter tare: built-in scale not available");
    }

    public void onDestroy() {
        callback = null;
    }
}
