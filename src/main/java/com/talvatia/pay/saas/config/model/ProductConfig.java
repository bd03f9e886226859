/*
 * Mutable product-display settings: a picture-mode code plus two display switches.
 */
package com.talvatia.pay.saas.config.model;

/**
 * 商品设置
 */
public class ProductConfig {

    /**
     * SettingConst.ProductPicType：-1无图 0有图
     */
    private int showPicType = 0;
    /**
     * 分类显示购物车中商品数量
     */
    private boolean typeProductCount = true;
    /**
     * 商品显示库存数量
     */
    private boolean showCount;

    /**
     * Holds a SettingConst.ProductPicType code; any other int passes through the setter unchecked.
     */
    public int getShowPicType() {
        return showPicType;
    }

    public void setShowPicType(int showPicType) {
        this.showPicType = showPicType;
    }

    /**
     * Starts true, while showCount starts false.
     */
    public boolean isTypeProductCount() {
        return typeProductCount;
    }

    public void setTypeProductCount(boolean typeProductCount) {
        this.typeProductCount = typeProductCount;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }
}
