/*
 * One goods sales row: id, name, fractional quantity and total price.
 */
package com.talvatia.pay.saas.model;

/**
 * 商品销售统计: 按商品的一行
 */
public class SalesGoodsModel {
    public String goodsId;
    public String goodsName;
    public double goodsNumber;
    public long totalGoodsPrice;
}
