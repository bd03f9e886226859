package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class KeepWineSuccessMessage extends BaseMessage {
    public String phone;
    public KeepWineSuccessMessage(String phone){
        super(46);
        this.phone=phone;
    }
    /**
     * Uses what code 46. phone stays null.
     */
    public KeepWineSuccessMessage(){
        super(46);
    }
}
