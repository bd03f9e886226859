/*
 * Plain value holder that pairs a goods id with a default spec and a default quantity.
 */
package com.talvatia.pay.saas.model;

/**
 * 默认数量与份额，赋值给明细的份额
 */
public class DefGoodsInfo extends BaseModel {
    /**
     * Boxed, so it stays null until set, unlike defGoodsCopies, which defaults to 0.0.
     */
    private Long goodsId;
    /**
     * 商品规格
     */
    private String defGoodsScope;

    /**
     * 商品数量
     */
    private double defGoodsCopies;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getDefGoodsScope() {
        return defGoodsScope;
    }

    public void setDefGoodsScope(String defGoodsScope) {
        this.defGoodsScope = defGoodsScope;
    }

    public double getDefGoodsCopies() {
        return defGoodsCopies;
    }

    public void setDefGoodsCopies(double defGoodsCopies) {
        this.defGoodsCopies = defGoodsCopies;
    }
}
