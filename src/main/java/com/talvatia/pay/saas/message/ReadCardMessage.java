package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class ReadCardMessage extends BaseMessage {
    public String cardNo;

    /**
     * Uses what code 1002.
     */
    public ReadCardMessage(String cardNo) {
        super(1002);
        this.cardNo = cardNo;
    }
}
