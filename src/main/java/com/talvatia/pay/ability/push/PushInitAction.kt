/*
 * Defines the push setup contract, generic over its parameter type; FyAbility implements it with
 * AliPushInitParams.
 */
package com.talvatia.pay.ability.push

interface PushInitAction<T : BaseInitPushParams> {
    /**
     * 是否已初始化PUSH
     */
    fun hasInitPush(): Boolean

    /**
     * 初始化推送
     */
    fun initPush(params: T, callback: FyCommonCallback?)

    /**
     * 注册阿里 设备Token
     */
    fun registerAliPush(callback: FyCommonCallback?)

    /**
     * Unlike initialization and registration, binding takes no callback and returns nothing.
     */
    fun bindAccount(account: String)

    /**
     * 是否已绑定设备Token
     */
    fun isRegisterSuccess(): Boolean
}
