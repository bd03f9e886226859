package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class MqttStatusMessage extends BaseMessage {
    public boolean isConnect;

    /**
     * Uses what code 4.
     */
    public MqttStatusMessage(boolean isConnect) {
        super(4);
        this.isConnect = isConnect;
    }
}
