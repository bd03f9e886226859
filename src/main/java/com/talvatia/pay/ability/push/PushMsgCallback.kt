/*
 * Delivers one received push message: title, content and extras map, each of which may be null.
 */
package com.talvatia.pay.ability.push

/**
 * 收到推送消息的回调
 */
interface PushMsgCallback {
    fun onMessage(title: String?, content: String?, extras: Map<String, String>?)
}
