/*
 * Message of type UPDATE_SELL_OUT_PRODUCT that carries good ids and a sell-out flag string, which
 * defaults to "0".
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

import java.util.ArrayList;
import java.util.List;

public class ProductSellStatusMessage extends BaseMessage {

    public List<Long> goodIds=new ArrayList<>();
    public String sellOut="0";
    public ProductSellStatusMessage(List<Long> goodIds,String sellOut) {
        super(MessageType.UPDATE_SELL_OUT_PRODUCT);
        // Copies the ids into the message's own list, so later changes to the caller's list do not
        // reach it; a null list makes addAll throw NullPointerException.
        this.goodIds.clear();
        this.goodIds.addAll(goodIds);
        this.sellOut=sellOut;
    }
}
