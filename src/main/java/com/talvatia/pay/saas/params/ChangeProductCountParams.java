/*
 * Request body for changing stock counts in a stock check or loss report, also reused to query
 * stock. One instance can be reset with clear and filled again.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点/报损 修改商品库存; 也用于查询商品库存
 */
public class ChangeProductCountParams extends BaseParams {
    public String checkState;//盘点状态
    public String checkType;//盘点类型 01-普通 02-需门店确认
    public String remark;//备注
    public List<CountProduct> detailList = new ArrayList<>();

    /**
     * Empties the detail list in place instead of replacing it, so other references to detailList
     * stay valid.
     */
    public void clear() {
        checkState = null;
        checkType = null;
        remark = null;
        detailList.clear();
    }

    public static class CountProduct {
        public long goodsId;//商品id
        public double incomeCount;//数量
        public String name;//商品名称

        public CountProduct() {
        }

        public CountProduct(long goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * The boxed arguments are unboxed, so a null id or count throws NullPointerException.
         */
        public CountProduct(Long goodsId, Double incomeCount) {
            this.goodsId = goodsId;
            this.incomeCount = incomeCount;
        }
    }
}
