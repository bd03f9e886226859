/*
 * Message of type UPDATE_LOCAL_PRODUCT_COUNT that pairs good ids with counts.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

import java.util.ArrayList;
import java.util.List;

public class ProductCountMessage extends BaseMessage {

    public List<Long> goodIds=new ArrayList<>();
    public List<Double> counts=new ArrayList<>();
    public ProductCountMessage(List<Long> goodIds,List<Double> counts) {
        super(MessageType.UPDATE_LOCAL_PRODUCT_COUNT);
        // Keeps the caller's own lists in place of the empty defaults, so the caller's later
        // changes show in the message and a null argument leaves the field null.
        this.goodIds=goodIds;
        this.counts=counts;
    }
}
