/*
 * Listener told whether the MQTT connect and subscribe steps succeeded, each with a message.
 */
package com.talvatia.pay.saas.mqtt;

/**
 * MQTT 连接、订阅结果
 */
public interface OnConnectListener {
    void onMqttConnect(boolean isConnect, String msg);

    void onMqttSubscribe(boolean isSubscribe, String msg);
}
