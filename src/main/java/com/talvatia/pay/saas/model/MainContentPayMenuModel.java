/*
 * Describes one pay-method button. The constructor forwards the name and icon resource to
 * KeyValueModel and keeps the pay id and background resource here.
 */
package com.talvatia.pay.saas.model;

/**
 * 收银界面的支付方式按钮: key-名称 value-图标资源 bgColor-背景资源
 */
public class MainContentPayMenuModel extends KeyValueModel {
    public String payid;//支付方式id
    public int bgColor;

    public MainContentPayMenuModel(String payid, String name, int icon, int bgColor) {
        super(name, icon);
        this.payid = payid;
        this.bgColor = bgColor;
    }
}
