package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class ModelMessage<T> extends BaseMessage {
    public T model;

    /**
     * Uses what code 3.
     */
    public ModelMessage(T model) {
        super(3);
        this.model = model;
    }

    public ModelMessage(int what, T model) {
        super(what);
        this.model = model;
    }
}
