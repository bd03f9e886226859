/*
 * Event payload identified by an int code; the no-argument constructor leaves what at 0.
 */
package com.talvatia.pay.baselibrary.Messaage;

/**
 * EventBus 消息基类，what 取值见 MessageType
 */
public class BaseMessage {
    public int what;

    public BaseMessage() {
    }

    public BaseMessage(int what) {
        this.what = what;
    }
}
