/*
 * ObjectBox entity that links one product id to one category id, one row per pair, so a product in
 * several categories has several rows. TypeBindProductModelCursor writes these rows.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 商品与分类的关联
 */
@Entity
public class TypeBindProductModel {
    /**
     * 0 until the store assigns an id on put.
     */
    @Id
    private long id;
    private long productId;//商品id
    private long typeId;//分类id

    /**
     * The no-argument constructor is there for the store to build objects when it reads them.
     */
    public TypeBindProductModel() {
    }

    public TypeBindProductModel(long productId, long typeId) {
        this.productId = productId;
        this.typeId = typeId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
