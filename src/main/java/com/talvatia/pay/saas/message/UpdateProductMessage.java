package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class UpdateProductMessage extends BaseMessage {
    public int count;
    public String updateTime;

    /**
     * Uses what code 18.
     */
    public UpdateProductMessage(int count, String updateTime) {
        super(18);
        this.count = count;
        this.updateTime = updateTime;
    }
}
