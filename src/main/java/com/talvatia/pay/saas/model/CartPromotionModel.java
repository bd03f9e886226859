/*
 * Groups the cart lines that one promotion applies to, keyed by uuid, goods id, promotion id and
 * promotion way. The constructor starts each instance with an empty, mutable list that callers
 * fill.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车优惠的商品model
 */

public class CartPromotionModel {

    public String uuid;
    public long goodsId;
    public List<CartProductModel> list;
    public long promotionId = 0;
    public String goodsPromotionWay;

    public CartPromotionModel(String uuid, long goodsId, long promotionId, String goodsPromotionWay) {
        this.uuid = uuid;
        this.goodsId = goodsId;
        this.list = new ArrayList<>(10);
        this.promotionId = promotionId;
        this.goodsPromotionWay = goodsPromotionWay;
    }


}
