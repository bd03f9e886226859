/*
 * Sort position for one product category.
 */
package com.talvatia.pay.saas.params;

/**
 * 分类排序
 */
public class ProductTypeSortModel {
    public long typeId;
    public long sort;

    public ProductTypeSortModel(long typeId, long sort) {
        this.typeId = typeId;
        this.sort = sort;
    }
}
