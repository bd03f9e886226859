/*
 * Callback that receives an MQTT message's topic and its text payload.
 */
package com.talvatia.pay.saas.mqtt;

/**
 * MQTT 消息处理
 */
public interface MessageHandlerCallBack {
    void messageSuccess(String topic, String message);
}
