/*
 * Reports success with a response string, or failure with an error code and a message.
 */
package com.talvatia.pay.ability.push

/**
 * 推送操作（初始化、注册、绑定账号）结果回调
 */
interface FyCommonCallback {
    fun onSuccess(response: String?)

    fun onFailed(errorCode: String?, errorMessage: String?)
}
