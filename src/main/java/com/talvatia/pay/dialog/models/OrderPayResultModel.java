/*
 * Data for the pay result overlay: isSuccess switches the icon and des is the shown text.
 */
package com.talvatia.pay.dialog.models;

/**
 * 订单支付结果悬浮窗的数据
 */
public class OrderPayResultModel {

    public boolean isSuccess;
    public String des;// 结果描述

}
