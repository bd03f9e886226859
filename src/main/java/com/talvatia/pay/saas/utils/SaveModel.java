/*
 * Serializable holder for a table's cart product list. The list is copied into a new ArrayList on
 * construction, so later changes to the caller's list don't affect it.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.model.CartProductModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 桌台购物车本地缓存
 */
public class SaveModel implements Serializable {

    private List<CartProductModel> models;

    public SaveModel(List<CartProductModel> models) {
        this.models = new ArrayList<>(models);
    }

    public List<CartProductModel> getModels() {
        return models;
    }
}
