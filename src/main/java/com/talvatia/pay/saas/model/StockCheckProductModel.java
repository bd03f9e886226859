/*
 * Quantity of one product saved partway through a stock count, keyed by product id.
 */
package com.talvatia.pay.saas.model;

/**
 * 盘点中途保存的商品数量
 */
public class StockCheckProductModel {
    public long goodId;
    public double count;

    public StockCheckProductModel(long goodId, double count) {
        this.goodId = goodId;
        this.count = count;
    }
}
