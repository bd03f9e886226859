/*
 * Holds an unfinished stock-in or stock-out edit, with its product lines and the time it was
 * saved, and reports whether that edit may still be restored.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 未完成的出入库编辑缓存
 */
public class CacheStockData {
    private static final long CACHE_VALID_TIME = 24 * 60 * 60 * 1000L;//缓存一天内有效

    public long storeTm;//缓存时间
    public boolean isStore;//是否仓库
    public List<StockCacheProduct> products = new ArrayList<>();

    public boolean isCanUse() {
        // Usable only when at least one product exists and fewer than 86,400,000 ms have passed
        // since storeTm. For example, a save at 10:00 stays usable until just before 10:00 the
        // next day, and an unset storeTm of 0 never qualifies.
        return !products.isEmpty() && System.currentTimeMillis() - storeTm < CACHE_VALID_TIME;
    }

    public static class StockCacheProduct {
        public long goodsId;
        public double count;
        public double price;
        public String batchSsn;//批次号
        public String date;//生产日期
        public String goodPurchaseType;//采购单位
    }
}
