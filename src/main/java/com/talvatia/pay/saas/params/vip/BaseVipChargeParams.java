package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.LMAppConfig;

/**
 * Common fields for member charge requests. Subclasses add the fields of each charge kind.
 */
public class BaseVipChargeParams {
    //用于请求参数 商户订单号
    public String mchntOrderNo;
    //用于请求参数 充值金额
    public long balance;
    //用于请求参数 支付方式
    public String payType;
    //用于请求参数 推荐人
    public String promoterNo;
    //用于请求参数 终端号(设备号）
    public String terminal;
    //用于请求参数 openid
    public String openId;
    //用于请求参数 主扫订单号
    public String mainScanOrderNo;

    //用于标记 是否需要使用主扫
    public boolean isUseMainScan = false;

    public String barCode;
    public String phone;

    public BaseVipChargeParams() {
        // Every instance takes its terminal from the app serial number when it is constructed, so
        // subclasses get it without setting it.
        terminal = LMAppConfig.appSn;
    }


    //购卡请求参数
    public static class VipBuyCardParams extends BaseVipChargeParams {
        public int timesCardId = 0; //次卡编号
        public int userCardId = 0; //用户次卡编号
        public long cardAmt = -1;//次卡金额
        public int chargeRuleId; //充值赠送规则id
    }

    //购买会员等级请求参数

    public static class VipBuyLevelParams extends BaseVipChargeParams {
        public String levelId;
        public int levelValue;
    }

    //充值请求参数
    public static class VipChargeParams extends BaseVipChargeParams {
        public long chargeAmt = 0;
        public long freeAmt = 0;//赠送余额
        public long freePoint = 0;//赠送积分
        public long ruleId;


    }
}
