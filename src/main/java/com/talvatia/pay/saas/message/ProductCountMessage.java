package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

import java.util.ArrayList;
import java.util.List;

public class ProductCountMessage extends BaseMessage {

    public List<Long> goodIds=new ArrayList<>();
    public List<Double> counts=new ArrayList<>();
    /**
     * Uses what code 19. The caller's lists are stored as they are, not copied, and null arguments
     * replace the empty defaults.
     */
    public ProductCountMessage(List<Long> goodIds,List<Double> counts) {
        super(19);
        this.goodIds=goodIds;
        this.counts=counts;
    }
}
