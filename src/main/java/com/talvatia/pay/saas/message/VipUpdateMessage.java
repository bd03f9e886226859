/*
 * Message of type VIP_UPDATE that carries queryVipTxt, which the constructor sets in place of the
 * empty default.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class VipUpdateMessage extends BaseMessage {


    public String queryVipTxt = "";

    public VipUpdateMessage(String queryVipTxt) {
        what = MessageType.VIP_UPDATE;
        this.queryVipTxt=queryVipTxt;
    }




}
