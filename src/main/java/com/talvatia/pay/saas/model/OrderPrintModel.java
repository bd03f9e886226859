/*
 * Pairs an order number with the last goods-list JSON and update time recorded for it, keyed by
 * orderNo through getId.
 */
package com.talvatia.pay.saas.model;

public class OrderPrintModel extends DBBaseModel {
    private long orderNo;
    private String lastGoodsListJson = "";
    private String recUpdTm = "";

    public OrderPrintModel() {

    }

    public OrderPrintModel(long orderNo, String lastGoodsListJson, String recUpdTm) {
        this.orderNo = orderNo;
        this.lastGoodsListJson = lastGoodsListJson;
        this.recUpdTm = recUpdTm;
    }

    @Override
    public long getId() {
        return orderNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    /**
     * The Long is unboxed into the long field, so passing null throws NullPointerException.
     */
    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public String getLastGoodsListJson() {
        // A null set through the constructor or setter is replaced by "" and stored, so this
        // getter never returns null.
        if (lastGoodsListJson == null) {
            lastGoodsListJson = "";
        }
        return lastGoodsListJson;
    }

    public void setLastGoodsListJson(String lastGoodsListJson) {
        this.lastGoodsListJson = lastGoodsListJson;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

}
