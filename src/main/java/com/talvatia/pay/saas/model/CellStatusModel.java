/*
 * Records one delivery-order status change with its time and remark.
 */
package com.talvatia.pay.saas.model;

/**
 * 外卖订单状态记录, expressState 见 DataConstants.CellStatus
 */
public class CellStatusModel extends BaseModel {
    public String expressState;
    public String crtTm;
    public String remark;
}
