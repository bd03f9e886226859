/*
 * Single callback when a timed network printer check finishes, giving the error count.
 */
package com.talvatia.pay.saas.listener;

/**
 * 定时检测网络打印机结束，errorCount 为不可用的打印机数量
 */
public interface OnNetPrintStatusTimerListener {
    void onNetPrintCheckEnd(int errorCount);
}
