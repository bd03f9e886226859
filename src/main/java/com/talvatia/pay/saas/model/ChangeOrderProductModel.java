/*
 * Pairs an order product with whether it should be added to or removed from the cart.
 */
package com.talvatia.pay.saas.model;

/**
 * 需要在购物车添加或删除的单品数据
 */

public class ChangeOrderProductModel extends BaseModel {

    public OrderProductModel model;

    public static final int ADD = 1;
    public static final int DELETE = 2;
    /**
     * Defaults to 0, which matches neither ADD nor DELETE, so isDeleteProduct stays false until
     * type is set to DELETE.
     */
    public int type = 0;

    public ChangeOrderProductModel() {
    }

    public ChangeOrderProductModel(OrderProductModel model, int type) {
        this.model = model;
        this.type = type;
    }

    public boolean isDeleteProduct() {
        return type == DELETE;
    }
}
