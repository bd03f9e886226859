package com.talvatia.pay.saas.model;

/**
 * 会员持有的优惠券
 */
public class FMACouponModel extends BaseModel {
    public String couponCode;//券码
    public String couponName;//券名称
    public long couponAmt;//面额 分
}
