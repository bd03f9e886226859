/*
 * Callback through which a device action reports command results, open results, and no-paper
 * outcomes together with the affected ticket.
 */
package com.talvatia.pay.device.listener;

import com.talvatia.pay.device.bean.TicketPrintBean;

/**
 * 设备动作回调
 */
public interface OnActionCallback {

    void onActionResult(int what, String msg);

    void onOpenResult(boolean isSuccess, String msg);

    void onActionNopaper(boolean isSuccess, TicketPrintBean bean);
}
