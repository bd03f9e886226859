/*
 * Shift-change list item that carries the cashier shift statistics for the oil-station summary and
 * marks itself as item type 4.
 */
package com.talvatia.pay.saas.model;

/**
 * 油站交班汇总
 */
public class OilTopModel extends ShiftChangeBaseItemModel {
    public CashierShiftStatisticsModel model;

    public OilTopModel(CashierShiftStatisticsModel model) {
        this.model = model;
        this.type = 4;
    }
}
