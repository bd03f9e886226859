/*
 * An orderable warehouse item with its orderable quantity and an over-order flag.
 */
package com.talvatia.pay.saas.model;

/**
 * 仓库可订货商品
 */
public class SimpleGoodInfoModel {
    private long goodsId;
    private double transGoodsCount;//可订货数量
    private String isOverOrder;//是否允许超量订货 1-允许

    public long getGoodsId() {
        return goodsId;
    }

    public double getTransGoodsCount() {
        return transGoodsCount;
    }

    public boolean isOverOrder() {
        // Only the exact string "1" allows ordering beyond transGoodsCount; null or any other
        // value means no.
        return "1".equals(isOverOrder);
    }
}
