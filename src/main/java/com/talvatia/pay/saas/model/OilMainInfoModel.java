package com.talvatia.pay.saas.model;

/**
 * 油站首页今日汇总
 */
public class OilMainInfoModel {
    public long totalPayAmt;//今日收款 分
    public long totalAddUser;//新增会员
    public long totalCount;//订单数
}
