/*
 * Carries one returned dish of a refund request, as a goods name and a quantity that may be
 * fractional, and answers PriceModel's getType with SMALL_ORDER_REFUNDE.
 */
package com.talvatia.pay.saas.model;

/**
 * 退款申请中的退菜明细
 */
public class OrderRefundDetailModel extends PriceModel {
    private String goodsName;
    private double backNumber;//退菜数量

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getBackNumber() {
        return backNumber;
    }

    public void setBackNumber(double backNumber) {
        this.backNumber = backNumber;
    }

    @Override
    public int getType() {
        return SMALL_ORDER_REFUNDE;
    }
}
