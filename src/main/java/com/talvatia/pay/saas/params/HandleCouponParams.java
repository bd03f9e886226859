/*
 * Carries the coupon, customer and card details of one coupon operation as public fields with no
 * logic of their own.
 */
package com.talvatia.pay.saas.params;

/**
 * 描述：券操作实体类
 */
public class HandleCouponParams extends BaseParams {

    public String couponId;

    public String phone;

    public long couponAmt;

    public String couponName;

    public String userName;

    public String openId;

    public String offlineCardNo;

    public int couponNum;
}
