/*
 * Message of type KEEP_WINE_SUCCESS with an optional phone string.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class KeepWineSuccessMessage extends BaseMessage {
    public String phone;
    public KeepWineSuccessMessage(String phone){
        super(MessageType.KEEP_WINE_SUCCESS);
        this.phone=phone;
    }
    /**
     * Leaves phone null, so receivers must handle a missing phone.
     */
    public KeepWineSuccessMessage(){
        super(MessageType.KEEP_WINE_SUCCESS);
    }
}
