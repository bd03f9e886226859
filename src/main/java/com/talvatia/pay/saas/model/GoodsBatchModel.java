/*
 * Read-only batch record used when picking a batch: batch number, current stock (a double, so it
 * can be fractional) and due date.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 商品批次(退货选择批次)
 */
public class GoodsBatchModel implements Serializable {
    private String batchSsn;//批次号
    private double curCount;//批次当前库存
    private String dueDate;//到期日期

    public String getBatchSsn() {
        return batchSsn;
    }

    public double getCurCount() {
        return curCount;
    }

    public String getDueDate() {
        return dueDate;
    }
}
