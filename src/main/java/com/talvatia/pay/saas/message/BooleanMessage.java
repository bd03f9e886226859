/*
 * Event message carrying a what code chosen by the caller and a single boolean value.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class BooleanMessage extends BaseMessage {
    public boolean value;

    public BooleanMessage(int what, boolean value) {
        super(what);
        this.value = value;
    }
}
