package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class NotifyMessage extends BaseMessage {
    public String message;

    public NotifyMessage(String message) {
        super(35);
        this.message = message;
    }

    /**
     * Uses what code 35. message stays null.
     */
    public NotifyMessage() {
        super(35);
    }
}
