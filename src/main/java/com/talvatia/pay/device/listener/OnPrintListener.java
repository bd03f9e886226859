/*
 * Receives print results either as an error code with a message or as success plus the ticket.
 */
package com.talvatia.pay.device.listener;

import com.talvatia.pay.device.bean.TicketPrintBean;

/**
 * 打印结果回调（UI线程）
 */
public interface OnPrintListener {

    void onPrintResult(int errorCode, String msg);

    void onPrintResult(boolean isSuccess, TicketPrintBean bean);
}
