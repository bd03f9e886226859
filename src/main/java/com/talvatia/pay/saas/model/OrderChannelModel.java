/*
 * Read-only per-channel totals for the shift report: order count, amount before discount, amount
 * received, average per order and discount amount. There are no setters, so channelType stays an
 * empty string and every total stays zero until the private fields are filled.
 */
package com.talvatia.pay.saas.model;

/**
 * 交班统计: 渠道汇总
 */
public class OrderChannelModel {
    private String channelType = "";//EATIN_CASHIER EATIN_SCTE TAKEOUT_MEITUAN TAKEOUT_ELEME TAKEOUT_SCTE
    private long totalCount;//单数
    private long totalOrderDisAmt;//原单价格
    private long totalReceivedAmt;//实收
    private long avgOrderAmt;//单均价
    private long totalDiscountAmt;//优惠金额

    public String getChannelType() {
        return channelType;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public long getTotalOrderDisAmt() {
        return totalOrderDisAmt;
    }

    public long getTotalReceivedAmt() {
        return totalReceivedAmt;
    }

    public long getAvgOrderAmt() {
        return avgOrderAmt;
    }

    public long getTotalDiscountAmt() {
        return totalDiscountAmt;
    }
}
