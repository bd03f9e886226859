package com.talvatia.pay.saas.model;

/**
 * 交班列表条目基类, type 即列表的 viewType
 */
public class ShiftChangeBaseItemModel {
    public int type;
}
