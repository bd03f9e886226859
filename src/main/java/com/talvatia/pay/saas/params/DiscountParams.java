/*
 * Carries one cashier discount or coupon as a mutable bean with long amounts. The two-argument
 * constructor sets only the id and name. The four-argument one also sets the amount and the count.
 * Every other field keeps its declared default until its setter is called.
 */
package com.talvatia.pay.saas.params;

public class DiscountParams {

    private long cashierDiscountId = 0;
    private String cashierDiscountName;
    private long cashierDiscountAmt;
    /**
     * The count defaults to 1 rather than 0, so an instance built with the two-argument
     * constructor still counts as a single discount.
     */
    private long cashierDiscountNum = 1;
    /**
     * faceValue and actualReceipts start at 0 and are set by no constructor, only through their
     * setters.
     */
    private long faceValue = 0;
    private long actualReceipts = 0;
    private int cashierDiscountType = 0;//0 折扣  1 优惠券
    /**
     * This is a string flag defaulting to "0", not a boolean, so callers compare text values.
     */
    private String isPartGoodsDiscount = "0";
    /**
     * Both constructors leave this null; only setCashierCouponId fills it.
     */
    private String cashierCouponId ;


    /**
     * Leaves cashierDiscountAmt at 0 and cashierDiscountNum at 1. For example, new
     * DiscountParams(5, name) yields id 5, amount 0 and count 1.
     */
    public DiscountParams(long cashierDiscountId, String cashierDiscountName) {
        this.cashierDiscountId = cashierDiscountId;
        this.cashierDiscountName = cashierDiscountName;
    }

    /**
     * Stores the amount and count as given, with no check, so a count of 0 or a negative amount is
     * kept unchanged.
     */
    public DiscountParams(long cashierDiscountId, String cashierDiscountName, long cashierDiscountAmt, long cashierDiscountNum) {
        this.cashierDiscountId = cashierDiscountId;
        this.cashierDiscountName = cashierDiscountName;
        this.cashierDiscountAmt = cashierDiscountAmt;
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public long getCashierDiscountId() {
        return cashierDiscountId;
    }

    public void setCashierDiscountId(long cashierDiscountId) {
        this.cashierDiscountId = cashierDiscountId;
    }

    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    public long getCashierDiscountAmt() {
        return cashierDiscountAmt;
    }

    public void setCashierDiscountAmt(long cashierDiscountAmt) {
        this.cashierDiscountAmt = cashierDiscountAmt;
    }

    public long getCashierDiscountNum() {
        return cashierDiscountNum;
    }

    public void setCashierDiscountNum(long cashierDiscountNum) {
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public int getCashierDiscountType() {
        return cashierDiscountType;
    }

    public String getCashierCouponId() {
        return cashierCouponId;
    }

    public void setCashierCouponId(String cashierCouponId) {
        this.cashierCouponId = cashierCouponId;
    }

    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    public String getIsPartGoodsDiscount() {
        return isPartGoodsDiscount;
    }

    public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
        this.isPartGoodsDiscount = isPartGoodsDiscount;
    }
}
