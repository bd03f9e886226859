/*
 * Base class for receipt printers. Each connection type reports its DeviceConnectType and prints
 * one TicketPrintBean in workPrint, while doPrint and doPrints route single and batch jobs to it.
 */
package com.talvatia.pay.device.ticket;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;

import java.util.Collection;

/**
 * 小票打印动作，各连接方式各一个实现
 */
public abstract class AbstractTicketAction extends BaseAction {

    // true 时整张小票按 ESC 指令发送，否则按设备接口逐行打印
    protected boolean useESC = true;
    /**
     * Stored as given, possibly null; subclasses read it when printing.
     */
    protected TicketPrintConfig config;

    public void setConfig(TicketPrintConfig config) {
        this.config = config;
    }

    public abstract DeviceConnectType getDeviceConnectType();

    /**
     * 打印一张小票
     */
    public abstract void workPrint(TicketPrintBean bean) throws DeviceException;

    /**
     * 开钱箱，默认没有钱箱
     */
    public void openCashBox() {
    }

    public void doPrint(TicketPrintBean bean) throws DeviceException {
        workPrint(bean);
    }

    public void doPrints(Collection<TicketPrintBean> beans) throws DeviceException {
        // Beans print in iteration order, and the first DeviceException stops the batch, leaving
        // the rest unprinted.
        for (TicketPrintBean bean : beans) {
            doPrint(bean);
        }
    }
}
