/*
 * Event message reporting whether the MQTT connection is up, posted under the MQTT_STATUS code
 * with isConnect as its only payload.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class MqttStatusMessage extends BaseMessage {
    public boolean isConnect;

    /**
     * Uses what code 4.
     */
    public MqttStatusMessage(boolean isConnect) {
        super(MessageType.MQTT_STATUS);
        this.isConnect = isConnect;
    }
}
