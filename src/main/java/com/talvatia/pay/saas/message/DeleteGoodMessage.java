package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class DeleteGoodMessage extends BaseMessage {

    public int productIndex = 0;
    public long productGoodId = 0;
    /**
     * Uses what code 54. The arguments are the goods id first, then the list position.
     */
    public DeleteGoodMessage(long productGoodId,int position) {
        what = 54;
        this.productIndex=position;
        this.productGoodId=productGoodId;
    }
}
