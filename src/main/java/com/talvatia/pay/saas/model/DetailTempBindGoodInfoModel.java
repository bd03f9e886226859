/*
 * Carries the goods bound to a spec template value: a bind count, the bound goods list, and a map
 * from menu id to a set of goods ids. The getters return the stored collections themselves, not
 * copies. All three fields start as null or 0 until set.
 */
package com.talvatia.pay.saas.model;

import android.util.LongSparseArray;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * 规格模板值绑定的商品: 绑定数量 绑定商品列表 菜单-商品id集合
 */
public class DetailTempBindGoodInfoModel {
    /**
     * This count is set independently of bindGoods, so nothing keeps it equal to the list size.
     */
    private long bindCount;
    private LinkedList<DetailTempBindGoodModel> bindGoods;
    private LongSparseArray<HashSet<Long>> menuMapGoods;

    public long getBindCount() {
        return bindCount;
    }

    public void setBindCount(long bindCount) {
        this.bindCount = bindCount;
    }

    public LinkedList<DetailTempBindGoodModel> getBindGoods() {
        return bindGoods;
    }

    public void setBindGoods(LinkedList<DetailTempBindGoodModel> bindGoods) {
        this.bindGoods = bindGoods;
    }

    public LongSparseArray<HashSet<Long>> getMenuMapGoods() {
        return menuMapGoods;
    }

    public void setMenuMapGoods(LongSparseArray<HashSet<Long>> menuMapGoods) {
        this.menuMapGoods = menuMapGoods;
    }
}
