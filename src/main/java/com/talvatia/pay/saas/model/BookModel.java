/*
 * Public map from goods id to orderable quantity, plus an over-ordering flag.
 */
package com.talvatia.pay.saas.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 可订货商品: 商品id - 可订货数量
 */
public class BookModel {
    public HashMap<Long, Double> map = new HashMap<>();
    public boolean isOverOrdering;//是否允许超量订货
}
