/*
 * Holds the filter, sort and paging options for one product query as public mutable fields. The
 * constructors only set different subsets of those fields, and every other field keeps the default
 * written at its declaration. A caller can still assign any field directly after construction.
 * Nothing here validates a value; the fields are plain carriers for the query that reads them.
 */
package com.talvatia.pay.saas.db.params;

import com.talvatia.pay.saas.constants.DataConstants;

import java.util.Map;

/**
 * 商品查询参数类
 *
 * @type 商品类型
 * @seachText 键盘输入的文字
 * @sceneType 查询商品场景类型
 * @productCountMap 商品id，商品库存
 * @showParentProduct 是否隐藏父商品
 * @gasProduct 是否为加油枪
 * @showSpec 是否显示规格
 * @supplier 供应商
 * @isRuternStockToSupplier 是否为退货给供应商页面
 * @screenProduct 筛选商品
 * @queryOnlySelloutProduct 是否只查询沽清商品
 * @sortBySellCount 是否按销量排序
 * @screenSelloutProduct 是否筛选沽清商品
 * @pageIndex 页码
 * @pageCount 每页条数
 */
public class ProductQueryParams {
//已有的条件  商品类型、关键字、管理端库存、查询场景

    /**
     * 商品类型 0-》为全部商品
     */
    public long type = 0;
    /**
     * 查询关键字
     */
    public String seachText = null;
    /**
     * 查询场景
     */
    public int sceneType = 0;

    /**
     * 商品id，商品库存
     */
    public Map<Long, Double> productCountMap = null;
    /**
     * 是否隐藏父商品
     */
    public boolean showParentProduct = false;
    /**
     * 是否为加油枪
     */
    public boolean gasProduct = false;
    /**
     * 是否要显示规格
     */
    public boolean showSpec = true;
    /**
     * 供应商
     */
    public String supplier = "";
    /**
     * 是否为退货给供应商页面
     */
    public boolean isRuternStockToSupplier = false;
    /**
     * 筛选商品
     */
    public DataConstants.SCREEN_PRODUCT screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
    /**
     * 是否筛选沽清
     */
    public boolean screenSelloutProduct = false;

    /**
     * 按销量降序排
     */
    public boolean sortBySellCount = false;


    /**
     * 只查询沽清商品
     */
    public boolean queryOnlySelloutProduct = false;

    //数据分页查询
    public int pageIndex = -1;
    /**
     * Paging defaults: the page index starts at -1 and the page size at 50 rows. No constructor
     * changes either value, so a caller that wants another page or size assigns these fields
     * directly.
     */
    public int pageCount = 50;

    /**
     * Leaves every field at its declared default: type 0 for all product types, no search text,
     * scene 0, null stock map, supplier "" and screenProduct ALL_PRODUCT.
     */
    public ProductQueryParams() {
    }

    /**
     * Sets only the search text, so it can be null or empty; the rest stays at the defaults.
     */
    public ProductQueryParams(String seachText) {
        this.seachText = seachText;
    }

    /**
     * Sets only the scene type; the search text stays null.
     */
    public ProductQueryParams(int sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * Sets the scene and the search text; the type stays 0, which covers all product types.
     */
    public ProductQueryParams(int sceneType, String seachText) {
        this.sceneType = sceneType;
        this.seachText = seachText;
    }

    /**
     * Sets type, scene and search text; the supplier keeps its "" default and the stock map stays
     * null.
     */
    public ProductQueryParams(long type, int sceneType, String seachText) {
        this.type = type;
        this.sceneType = sceneType;
        this.seachText = seachText;
    }

    /**
     * The supplier argument replaces the "" default, so passing null leaves supplier null. The map
     * is stored by reference, so later changes to the caller's map show up in this query.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.seachText = seachText;
        this.supplier = supplier;
    }

    /**
     * Sets the parent-product and gas-gun flags as well. screenProduct is assigned ALL_PRODUCT
     * here, which is the same value as its field default.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap, boolean showParentProduct, boolean gasProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.showParentProduct = showParentProduct;
        this.gasProduct = gasProduct;
        this.seachText = seachText;
        this.screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
        this.supplier = supplier;
    }

    /**
     * The same fields as the constructor above, but the caller chooses the screenProduct filter
     * instead of ALL_PRODUCT.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap, boolean showParentProduct, boolean gasProduct, DataConstants.SCREEN_PRODUCT screenProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.showParentProduct = showParentProduct;
        this.gasProduct = gasProduct;
        this.seachText = seachText;
        this.screenProduct = screenProduct;
        this.supplier = supplier;
    }

    /**
     * Sets the screenProduct filter while leaving showParentProduct and gasProduct at false.
     */
    public ProductQueryParams(long type, int sceneType, String seachText, String supplier, Map<Long, Double> productCountMap, DataConstants.SCREEN_PRODUCT screenProduct) {
        this.type = type;
        this.sceneType = sceneType;
        this.productCountMap = productCountMap;
        this.seachText = seachText;
        this.screenProduct = screenProduct;
        this.supplier = supplier;
    }

    @Override
    public String toString() {
        // Builds the text from the current field values, with search text and supplier in single
        // quotes. A null value prints as "null".
        return "ProductQueryParams{" +
                "type=" + type +
                ", seachText='" + seachText + '\'' +
                ", sceneType=" + sceneType +
                ", productCountMap=" + productCountMap +
                ", showParentProduct=" + showParentProduct +
                ", gasProduct=" + gasProduct +
                ", showSpec=" + showSpec +
                ", supplier='" + supplier + '\'' +
                ", isRuternStockToSupplier=" + isRuternStockToSupplier +
                ", screenProduct=" + screenProduct +
                ", screenSelloutProduct=" + screenSelloutProduct +
                ", sortBySellCount=" + sortBySellCount +
                ", pageIndex=" + pageIndex +
                ", pageCount=" + pageCount +
                '}';
    }
}
