/*
 * Holds one discount category's usage count and total amount for a shift report. Only the name can
 * be set, so the totals are read as received.
 */
package com.talvatia.pay.saas.model;

/**
 * 交班统计: 折扣分类汇总
 */
public class GoodsDisStatisModel {
    private String cashierDiscountName;
    private long totalDisNum;
    private long totalDisAmt;

    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    public long getTotalDisNum() {
        return totalDisNum;
    }

    public long getTotalDisAmt() {
        return totalDisAmt;
    }
}
