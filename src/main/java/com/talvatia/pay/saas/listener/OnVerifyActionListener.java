/*
 * Receives the outcome of a shop permission check, with a message and the menu model.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.model.VerifyMenuModel;

/**
 * 门店权限校验结果回调
 */
public interface OnVerifyActionListener {
    void onVerifyAction(boolean success, String msg, VerifyMenuModel model);
}
