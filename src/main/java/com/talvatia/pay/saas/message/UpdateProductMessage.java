/*
 * Event message under the REQUEST_UPDATE_ALL_PRODUCT code carrying an int count and an updateTime
 * string; neither is checked or parsed here.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class UpdateProductMessage extends BaseMessage {
    public int count;
    public String updateTime;

    /**
     * Uses what code 18.
     */
    public UpdateProductMessage(int count, String updateTime) {
        super(MessageType.REQUEST_UPDATE_ALL_PRODUCT);
        this.count = count;
        this.updateTime = updateTime;
    }
}
