/*
 * Message of type UPDATE_MAIN_MENU that reports a success flag and a text; the constructor
 * replaces the defaults true and empty string.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class UpdateMainMenuMessage extends BaseMessage {


    public boolean isSuccess = true;
    public String msg = "";

    public UpdateMainMenuMessage(boolean issuccess,String msg) {
        what = MessageType.UPDATE_MAIN_MENU;
        this.isSuccess=issuccess;
        this.msg=msg;
    }




}
