/*
 * Wraps the id of a product category to delete; the boxed Long may be null.
 */
package com.talvatia.pay.saas.model;

/**
 * 删除商品分类
 */
public class DeleteTypeModel {
    public Long typeId;

    public DeleteTypeModel(Long typeId) {
        this.typeId = typeId;
    }
}
