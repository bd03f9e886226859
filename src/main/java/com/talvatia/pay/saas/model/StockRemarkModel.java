/*
 * One saved common remark text for stock-in and stock-out entries.
 */
package com.talvatia.pay.saas.model;

/**
 * 出入库常用备注
 */
public class StockRemarkModel {
    public String remarkDesc;
}
