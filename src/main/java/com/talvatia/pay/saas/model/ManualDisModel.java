/*
 * Holds a manual discount's rate, order amount and resulting payable amount.
 */
package com.talvatia.pay.saas.model;

public class  ManualDisModel {
    /**
     * 折扣盈利率
     */
    public double disNum;
    public long orderAmt;
    /**
     * 应付金额（分）
     */
    public long disAmt;
}
