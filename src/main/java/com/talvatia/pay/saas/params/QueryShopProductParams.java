/*
 * Query for stores that can take a return ("02") or a transfer ("03"), sending a list of store
 * types and the products with their quantities.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询可调货/退货的门店
 */
public class QueryShopProductParams extends BaseParams {
    public String orderType;//02-退货 03-调货
    public List<String> shopTypeList = new ArrayList<>();
    public List<ShiftProduct> detailList = new ArrayList<>();

    public static class ShiftProduct {
        public long goodsId;
        public double goodsCount;

        public ShiftProduct(long goodsId, double goodsCount) {
            this.goodsId = goodsId;
            this.goodsCount = goodsCount;
        }
    }
}
