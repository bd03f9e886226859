/*
 * Stores an order number with one extra string, extInfo; the order number is also the record's id,
 * returned by getId and used by the cursor as the ObjectBox key.
 */
package com.talvatia.pay.saas.model;

public class ErrorOrderInfoModel extends DBBaseModel {

    private long orderNo;

    private String extInfo;

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public long getId() {
        return orderNo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
}
