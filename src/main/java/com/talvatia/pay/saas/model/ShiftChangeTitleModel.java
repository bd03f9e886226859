/*
 * Title row of the shift-change statistics list: a name/value pair whose constructor marks the row
 * kind as type 2.
 */
package com.talvatia.pay.saas.model;

/**
 * 交班统计标题行
 */
public class ShiftChangeTitleModel extends ShiftChangeBaseItemModel {
    public String name;
    public String value;

    public ShiftChangeTitleModel(String name, String value) {
        this.name = name;
        this.value = value;
        this.type = 2;
    }
}
