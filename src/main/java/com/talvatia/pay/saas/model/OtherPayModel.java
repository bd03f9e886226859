/*
 * Plain public fields for one payment method row: name, count, amount and rate.
 */
package com.talvatia.pay.saas.model;

/**
 * 交班统计: 其它支付方式
 */
public class OtherPayModel {
    public String payName;
    public long totalCount;
    public long totalAmt;
    public double totalRate;
}
