/*
 * Event message passing a card number string to receivers under the READ_M1CARD what code.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class ReadCardMessage extends BaseMessage {
    public String cardNo;

    /**
     * Uses what code 1002.
     */
    public ReadCardMessage(String cardNo) {
        super(MessageType.READ_M1CARD);
        this.cardNo = cardNo;
    }
}
