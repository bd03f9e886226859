/*
 * Base for device actions: subclasses implement open, close and isCanTask and report outcomes
 * through the notify helpers, which forward to the OnActionCallback set with setActionCallback.
 * Each helper does nothing while no callback is set, so results raised before setActionCallback
 * are lost.
 */
package com.talvatia.pay.device.action;

import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnActionCallback;

/**
 * 设备动作：打开、关闭、是否可用，结果通过 OnActionCallback 通知
 */
public abstract class BaseAction {

    protected OnActionCallback actionCallback;

    public void setActionCallback(OnActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public abstract void open();

    public abstract void close();

    public abstract boolean isCanTask();

    protected void notifyAction(int what, String msg) {
        if (actionCallback != null) {
            actionCallback.onActionResult(what, msg);
        }
    }

    protected void notifyOpen(boolean isSuccess, String msg) {
        if (actionCallback != null) {
            actionCallback.onOpenResult(isSuccess, msg);
        }
    }

    protected void notifyNopaper(boolean isSuccess, TicketPrintBean bean) {
        if (actionCallback != null) {
            actionCallback.onActionNopaper(isSuccess, bean);
        }
    }
}
