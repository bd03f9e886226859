/*
 * A recharge rule holding the charge amount and bonus; getFreeTxt gives bonus text only when the
 * bonus is positive.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.utils.StringHelp;

public class GasRuleModel {
    //充值规则ID
    public int chargeRuleId = 0;
    //充值原价
    public long charge;
    //赠送金额
    public long free = 0;

    public String getFreeTxt(){
        if(free<=0){
           return "";
        }
        return "赠"+ StringHelp.formatMoneyFen(free)+"元";
    }
}
