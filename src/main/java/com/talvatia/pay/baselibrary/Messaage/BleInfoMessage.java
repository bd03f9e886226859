/*
 * Event message carrying a Bluetooth device's name and MAC, tagged BLE_CONNECT when created.
 */
package com.talvatia.pay.baselibrary.Messaage;

public class BleInfoMessage extends BaseMessage {

    public String deviceName = "";
    public String mac = "";
    public boolean isEsc = true;

    public BleInfoMessage() {
        this.what = MessageType.BLE_CONNECT;
    }
}
