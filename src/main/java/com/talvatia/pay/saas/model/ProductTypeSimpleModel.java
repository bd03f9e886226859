/*
 * Read-only category reference from a goods detail response. typeId is a boxed Long that can be
 * null, while pid defaults to 0.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 商品所属分类(商品详情接口)
 */
public class ProductTypeSimpleModel implements Serializable {
    private Long typeId;
    private long pid;
    private String typeName;

    public Long getTypeId() {
        return typeId;
    }

    public long getPid() {
        return pid;
    }

    public String getTypeName() {
        return typeName;
    }
}
