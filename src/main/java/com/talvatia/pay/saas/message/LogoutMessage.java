/*
 * Event message with no payload that always carries the LOGOUT what code from MessageType.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class LogoutMessage extends BaseMessage {

    /**
     * Uses what code 0.
     */
    public LogoutMessage() {
        super(MessageType.LOGOUT);
    }
}
