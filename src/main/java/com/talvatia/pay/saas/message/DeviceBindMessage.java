/*
 * Event message posted under the DEVICE_BIND_SUCCESS code, carrying the bound device's type and id
 * as plain strings that are not checked here.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class DeviceBindMessage extends BaseMessage {
    public String deviceType;
    public String deviceId;

    /**
     * Uses what code 14.
     */
    public DeviceBindMessage(String deviceType, String deviceId) {
        super(MessageType.DEVICE_BIND_SUCCESS);
        this.deviceType = deviceType;
        this.deviceId = deviceId;
    }
}
