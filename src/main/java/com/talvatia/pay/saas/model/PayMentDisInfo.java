/*
 * Stores a payment discount's name, face value and actual receipts, alongside a separate pair of
 * editing values. The two pairs are independent fields, and nothing here copies one into the
 * other.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 支付方式的优惠(券): 面值和实收, tm 开头的是编辑中的值
 */
public class PayMentDisInfo implements Serializable {
    private String disName;//优惠名称
    private long faceValue;//面值 分
    private long actualReceipts;//实收 分

    /**
     * transient keeps the editing pair out of Java serialization and, by default, out of Gson
     * output, so after a round trip both read 0.
     */
    private transient long tmFaceValue;
    private transient long tmActualReceipts;

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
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

    public long getTmFaceValue() {
        return tmFaceValue;
    }

    public void setTmFaceValue(long tmFaceValue) {
        this.tmFaceValue = tmFaceValue;
    }

    public long getTmActualReceipts() {
        return tmActualReceipts;
    }

    public void setTmActualReceipts(long tmActualReceipts) {
        this.tmActualReceipts = tmActualReceipts;
    }
}
