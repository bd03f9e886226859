/*
 * Shift-change item of type 5 holding a statistics model, with oilType choosing the per-product
 * view (0) or the per-gun view (1).
 */
package com.talvatia.pay.saas.model;

/**
 * 油站油品/油枪统计, oilType 0-油品 1-油枪
 */
public class OilYPModel extends ShiftChangeBaseItemModel {
    public CashierShiftStatisticsModel model;
    public int oilType;

    public OilYPModel(CashierShiftStatisticsModel model, int oilType) {
        this.model = model;
        this.oilType = oilType;
        this.type = 5;
    }
}
