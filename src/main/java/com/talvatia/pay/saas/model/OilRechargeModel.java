/*
 * Shift-change list item that carries the cashier shift statistics for oil-station recharges and
 * marks itself as item type 7.
 */
package com.talvatia.pay.saas.model;

/**
 * 油站充值汇总
 */
public class OilRechargeModel extends ShiftChangeBaseItemModel {
    public CashierShiftStatisticsModel model;

    public OilRechargeModel(CashierShiftStatisticsModel model) {
        this.model = model;
        this.type = 7;
    }
}
