/*
 * One recharge summary row per payment method. Only payName has a setter, so count and amount can
 * only be read here.
 */
package com.talvatia.pay.saas.model;

/**
 * 交班统计: 充值分类汇总
 */
public class RechargeStatisRspModel {
    private String payName;
    private long totalCount;
    private long totalAmt;

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public long getTotalAmt() {
        return totalAmt;
    }
}
