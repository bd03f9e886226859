/*
 * Wraps shift statistics as a list entry whose type the constructor fixes at 1.
 */
package com.talvatia.pay.saas.model;

/**
 * 交班统计汇总
 */
public class ShiftChangeStaticModel extends ShiftChangeBaseItemModel {
    public CashierShiftStatisticsModel model;

    public ShiftChangeStaticModel(CashierShiftStatisticsModel model) {
        this.model = model;
        this.type = 1;
    }
}
