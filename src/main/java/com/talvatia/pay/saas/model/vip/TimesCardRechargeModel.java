/*
 * Holds one times-card recharge record for display, and its getters turn the raw server codes into
 * Chinese labels. Only payState "00" counts as a successful recharge. "02" shows as refunded, and
 * every other value, null included, shows as failed.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.data.ConstHelps;

public class TimesCardRechargeModel {
    public String mchntOrderNo;
    public String vipName;//会员名称（姓名）
    public String cardName;//次卡名称
    public String payTime;
    public String phone;
    public String payType;//支付方式
    public String payState;//支付状态
    public String orderSource;//订单来源
    public long orderAmt;//卡费用
    public String freeAmt;//满减金额
    public boolean isTimesCard = false;
    public String getOrderSourceTxt(){
        // Only source "03" is the mini-program; any other value, null included, is labelled as a
        // cash-register recharge.
        if("03".equals(orderSource)){
            return "小程序充值";
        }
        return "收银机充值";
    }

    public String getPayStateTxt() {
        if ("00".equals(payState)) {
            return "支付成功";
        } else if ("02".equals(payState)) {
            return "已退款";
        } else {
            return "支付失败";
        }
    }

    public boolean isRechargeSuccess() {
        return "00".equals(payState);
    }

    public String getPayTypeTxt() {
        return ConstHelps.getPayTypeStr(payType);
    }
}
