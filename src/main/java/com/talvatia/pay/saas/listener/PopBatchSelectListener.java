/*
 * Single callback that passes the goods batch the user picked.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.model.GoodsBatchModel;

/**
 * 批次选择回调
 */
public interface PopBatchSelectListener {
    void updateGoodsBatch(GoodsBatchModel model);
}
