/*
 * Collects a device status report: app identity, hosts, cashier, device clock, wired and Wi-Fi
 * connectivity, MQTT state and attached printers. Callers fill it through setters only, since no
 * getter exists for the scalar fields. Network printers are added to the list returned by
 * getNetTicketStateParams, which is the object's own list, so additions go straight into the
 * report.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备状态上报
 */
public class DeviceStateParams {
    private String appSn;
    private String appVersion;
    private String appCode;
    private String centerHost;
    private String controllerHost;//是否主收银机 1-是
    private String cashierId;
    private long deviceTime;
    /**
     * ethConnect and wifiConnect are separate flags, so both can be true at once, each with its
     * own IP field.
     */
    private boolean ethConnect;
    private String ethIp;
    private boolean wifiConnect;
    private String wifiIp;
    private String httpType;//00-有线 01-wifi
    private String mqttConnect;//1-已连接
    private boolean hasInTicket;//内置打印机
    private boolean hasUsbLabel;
    private boolean hasUsbTicket;
    private boolean ticketInternet;
    private int ticketType;
    /**
     * Starts as an empty list, so a report with no network printers carries an empty list rather
     * than null.
     */
    private List<NetTicketStateParams> netTicketStateParams = new ArrayList<>();

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setCenterHost(String centerHost) {
        this.centerHost = centerHost;
    }

    public void setControllerHost(String controllerHost) {
        this.controllerHost = controllerHost;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public void setDeviceTime(long deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setEthConnect(boolean ethConnect) {
        this.ethConnect = ethConnect;
    }

    public void setEthIp(String ethIp) {
        this.ethIp = ethIp;
    }

    public void setWifiConnect(boolean wifiConnect) {
        this.wifiConnect = wifiConnect;
    }

    public void setWifiIp(String wifiIp) {
        this.wifiIp = wifiIp;
    }

    public void setHttpType(String httpType) {
        this.httpType = httpType;
    }

    public void setMqttConnect(String mqttConnect) {
        this.mqttConnect = mqttConnect;
    }

    public void setHasInTicket(boolean hasInTicket) {
        this.hasInTicket = hasInTicket;
    }

    public void setHasUsbLabel(boolean hasUsbLabel) {
        this.hasUsbLabel = hasUsbLabel;
    }

    public void setHasUsbTicket(boolean hasUsbTicket) {
        this.hasUsbTicket = hasUsbTicket;
    }

    public void setTicketInternet(boolean ticketInternet) {
        this.ticketInternet = ticketInternet;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    /**
     * Returns the live list, not a copy. Add entries here rather than replacing the list, since no
     * setter exists for it.
     */
    public List<NetTicketStateParams> getNetTicketStateParams() {
        return netTicketStateParams;
    }

    /**
     * 网络打印机状态
     */
    public static class NetTicketStateParams {
        private String termId;
        private String host;
        private long pingTime;//检测时间
        private boolean canUse;//是否可用

        /**
         * All four values are fixed at construction and the class has no setters, so a changed
         * printer status needs a new instance.
         */
        public NetTicketStateParams(String termId, String host, long pingTime, boolean canUse) {
            this.termId = termId;
            this.host = host;
            this.pingTime = pingTime;
            this.canUse = canUse;
        }
    }
}
