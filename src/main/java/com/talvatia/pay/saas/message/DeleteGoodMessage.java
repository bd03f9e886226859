/*
 * Message of type DELETE_PRODUCT that names a product both by id and by list position.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class DeleteGoodMessage extends BaseMessage {

    public int productIndex = 0;
    public long productGoodId = 0;
    /**
     * Takes the id first and the position second; swapping the arguments still compiles.
     */
    public DeleteGoodMessage(long productGoodId,int position) {
        what = MessageType.DELETE_PRODUCT;
        this.productIndex=position;
        this.productGoodId=productGoodId;
    }
}
