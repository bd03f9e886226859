/*
 * A single callback that hands over a product, its ProductAmtCale, a numeric discount value and
 * the discount details as a JSON string.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.model.ProductModel;

public interface OnProductDiscountListener {
    void onProductDisCount(ProductModel product, ProductAmtCale productAmtCale, double discountCount,String discountDetailJson);
}
