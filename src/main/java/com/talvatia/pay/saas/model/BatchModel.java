/*
 * Holds one goods id and its batch entries; the list starts empty rather than null.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品的批次列表(查询商品批次接口)
 */
public class BatchModel {
    private long goodsId;
    private List<ListBean> list = new ArrayList<>();

    public long getGoodsId() {
        return goodsId;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Adds nothing to GoodsBatchModel.
     */
    public static class ListBean extends GoodsBatchModel {
    }
}
