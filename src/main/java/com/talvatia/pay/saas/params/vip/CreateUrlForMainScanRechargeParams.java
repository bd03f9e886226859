/*
 * Fields for generating a payment code for a member recharge ("00") or a card purchase ("08"). The
 * amount is in fen and the other values are strings. It does not extend BaseParams, so it has no
 * attachMap.
 */
package com.talvatia.pay.saas.params.vip;

/**
 * 会员充值/购卡 主扫(生成收款码) 参数
 */
public class CreateUrlForMainScanRechargeParams {
    public String type;//00-充值 08-购卡
    public String orderNo;
    public long orderAmt;//金额 分
    public String openId;
    public String shopName;
    public String balance;
    public String ruleId;
    public String promoterNo;
    public String free;//赠送金额
    public String freePoint;//赠送积分
    public String levelValue;
    public String timesCardId;
    public String userCardId;
}
