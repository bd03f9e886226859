/*
 * Reports whether a product stock count update succeeded, with a message.
 */
package com.talvatia.pay.saas.listener;

/**
 * 商品库存数量更新回调
 */
public interface OnProductCountListener {
    void onProductCountChange(boolean success, String msg);
}
