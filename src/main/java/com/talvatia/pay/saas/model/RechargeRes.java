/*
 * Read-only result of a top-up or card purchase: remaining balance, payment method name and
 * payment time as text.
 */
package com.talvatia.pay.saas.model;

/**
 * 会员充值/购卡结果
 */
public class RechargeRes {
    private long balance;//余额 分
    private String payName;//支付方式
    private String payTime;//支付时间

    public long getBalance() {
        return balance;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayTime() {
        return payTime;
    }
}
