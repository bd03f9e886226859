/*
 * Returns the entered password plus cancel and skip flags from a member check.
 */
package com.talvatia.pay.saas.listener;

/**
 * 会员验证回调
 */
public interface VipVerifyListener {
    void callback(String pwd, boolean cancel, boolean isSkip);
}
