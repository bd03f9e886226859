/*
 * Pairs a goods id with its stock after a stocktake; the double count allows fractions.
 */
package com.talvatia.pay.saas.model;

/**
 * 盘点后商品库存
 */
public class CheckProductModel extends BaseModel {
    public long goodsId;
    public double goodsCount;
}
