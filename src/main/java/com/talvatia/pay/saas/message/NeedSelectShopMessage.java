/*
 * Message of type FUNC_ACTION_NEED_HAS_SHOP that carries an action string and an optional Bundle.
 */
package com.talvatia.pay.saas.message;

import android.os.Bundle;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

/**
 * 需要选择门店
 */
public class NeedSelectShopMessage extends BaseMessage {

    public Bundle bundle=null;//附带数据
    public String action = "";
    /**
     * The arguments replace the defaults, so passing null leaves bundle or action null.
     */
    public NeedSelectShopMessage(Bundle bundle, String action) {
        this.bundle=bundle;
        this.action=action;
        what = MessageType.FUNC_ACTION_NEED_HAS_SHOP;
    }
}
