/*
 * Generic event message wrapping one model of any type, either under the fixed MODEL code or under
 * a what code chosen by the caller.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class ModelMessage<T> extends BaseMessage {
    public T model;

    /**
     * Uses what code 3.
     */
    public ModelMessage(T model) {
        super(MessageType.MODEL);
        this.model = model;
    }

    public ModelMessage(int what, T model) {
        super(what);
        this.model = model;
    }
}
