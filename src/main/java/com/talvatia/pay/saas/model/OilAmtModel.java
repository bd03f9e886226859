/*
 * Shift-change list item that carries the cashier shift statistics for oil-station payments and
 * marks itself as item type 6.
 */
package com.talvatia.pay.saas.model;

/**
 * 油站收款详情
 */
public class OilAmtModel extends ShiftChangeBaseItemModel {
    public CashierShiftStatisticsModel model;

    public OilAmtModel(CashierShiftStatisticsModel model) {
        this.model = model;
        this.type = 6;
    }
}
