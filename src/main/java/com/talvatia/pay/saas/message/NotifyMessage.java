/*
 * Message of type TOP_NOTIFY_MESSAGE that holds one text; the no-argument constructor leaves
 * message null for the sender to set.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class NotifyMessage extends BaseMessage {
    public String message;

    public NotifyMessage(String message) {
        super(MessageType.TOP_NOTIFY_MESSAGE);
        this.message = message;
    }

    public NotifyMessage() {
        super(MessageType.TOP_NOTIFY_MESSAGE);
    }
}
