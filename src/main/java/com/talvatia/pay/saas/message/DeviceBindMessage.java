package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class DeviceBindMessage extends BaseMessage {
    public String deviceType;
    public String deviceId;

    /**
     * Uses what code 14.
     */
    public DeviceBindMessage(String deviceType, String deviceId) {
        super(14);
        this.deviceType = deviceType;
        this.deviceId = deviceId;
    }
}
