/*
 * Paged member recharge record query from page 1 with 20 per page, filtered by phone or card
 * number and a time range.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.params.BaseParams;

/**
 * 会员充值记录查询
 */
public class VipChargeListParams extends BaseParams {
    public int pageIndex = 1;
    public int pageSize = 20;
    public String queryParam;//手机号/卡号
    public String beginTimeStr;
    public String endTimeStr;
}
