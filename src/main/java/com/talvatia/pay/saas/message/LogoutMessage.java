package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class LogoutMessage extends BaseMessage {

    /**
     * Uses what code 0.
     */
    public LogoutMessage() {
        super(0);
    }
}
