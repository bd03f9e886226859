/*
 * Fuel-gun totals; totalNumber is a boxed Double, so it can be null.
 */
package com.talvatia.pay.saas.model;

/**
 * 交班统计: 油枪数据合计
 */
public class OilResData {
    public Double totalNumber;
    public long totalPayAmt;
}
