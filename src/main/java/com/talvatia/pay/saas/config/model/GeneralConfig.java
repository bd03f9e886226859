/*
 * Mutable holder for general cashier settings: currency symbol, decimal places, per-item discount
 * caps and the retail self-pay switch.
 */
package com.talvatia.pay.saas.config.model;

/**
 * 通用设置：货币符号、小数位数、单品折扣限制
 */
public class GeneralConfig {

    /**
     * These defaults apply until a setter runs: the yuan sign and two decimal places.
     */
    private String moneySymbol = "￥";
    private int decimalAfterCount = 2;
    /**
     * 单品折扣限额（元）及是否启用
     */
    private double singleLimitDis;
    /**
     * Both state flags default to false, so each limit starts disabled even when an amount is set.
     */
    private boolean singleLimitState;
    /**
     * 单品最低折扣（%）及是否启用
     */
    private double singleLowestDis;
    private boolean singleLowestState;
    /**
     * 零售自助收银
     */
    private boolean retailAutoPay;

    public String getMoneySymbol() {
        return moneySymbol;
    }

    /**
     * Setters store whatever they are given; nothing here checks ranges or null.
     */
    public void setMoneySymbol(String moneySymbol) {
        this.moneySymbol = moneySymbol;
    }

    public int getDecimalAfterCount() {
        return decimalAfterCount;
    }

    public void setDecimalAfterCount(int decimalAfterCount) {
        this.decimalAfterCount = decimalAfterCount;
    }

    public double getSingleLimitDis() {
        return singleLimitDis;
    }

    public void setSingleLimitDis(double singleLimitDis) {
        this.singleLimitDis = singleLimitDis;
    }

    public boolean getSingleLimitState() {
        return singleLimitState;
    }

    public void setSingleLimitState(boolean singleLimitState) {
        this.singleLimitState = singleLimitState;
    }

    /**
     * Read together with getSingleLowestState; the amount alone does not say whether the floor is
     * active.
     */
    public double getSingleLowestDis() {
        return singleLowestDis;
    }

    public void setSingleLowestDis(double singleLowestDis) {
        this.singleLowestDis = singleLowestDis;
    }

    public boolean getSingleLowestState() {
        return singleLowestState;
    }

    public void setSingleLowestState(boolean singleLowestState) {
        this.singleLowestState = singleLowestState;
    }

    public boolean isRetailAutoPay() {
        return retailAutoPay;
    }

    public void setRetailAutoPay(boolean retailAutoPay) {
        this.retailAutoPay = retailAutoPay;
    }
}
