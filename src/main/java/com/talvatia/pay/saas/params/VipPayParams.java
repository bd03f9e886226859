/*
 * Holds the mutable state of one member payment for an order. It is built from an order number and
 * optionally an openId, then switched between modes by the pay* and set* methods. Each discount
 * mode writes a two-digit discountType code and its amount into couponAmt, and resets the fields
 * the other modes use, so the last mode method called wins. Pay type and bar code exclude each
 * other, and setUserPw, setSkip and clearVerify reset the verification fields together.
 */
package com.talvatia.pay.saas.params;

import android.util.LongSparseArray;

import java.io.Serializable;

public class VipPayParams implements Serializable {
    private String orderNo = "";
    private String barCode = "";

    private String openId = "";

    private String payType = "";
    private String appId = "";
    /**
     * Two-digit discount code; "00" means no discount and is what isUseDicount checks against, and
     * the other codes are the ones labelled in getDiscontTypeName.
     */
    private String discountType = "00";
    private String couponId = "0";
    private long couponAmt = 0;
    /**
     * Only meaningful while mixRechargePay is set; getBalance reports 0 otherwise.
     */
    private long balance;

    /**
     * Points to deduct, kept as text; it is "0" in every mode except point deduction.
     */
    private String decutPoint = "0";

    private String phone;

    private String userPw = "";

    //混合支付
    private boolean mixRechargePay = false;
    //优惠券ID
    private String thirdCouponId = "";

    //次卡消费
    private boolean timesCardPay = false;
    //次卡 商品回传
    private String cardsGoodsJson;

    //商品---
    private String goodsDetailJSON;

    /**
     * 验证方式 pwd 密码 skip 跳过
     */
    private String verifyType = "";
    /**
     * 只有微信支付能用会员优惠
     */
    public boolean isCanWXPayWithDis = true;

    /**
     * 会员头像、名字
     */
    public String memberHeadUrl = "";
    public String memberName = "";
    /**
     * 会员查询内容(不限格式)
     */
    public String tmQueryMemberContent = "";

    public VipPayParams(String orderNo) {
        this.orderNo = orderNo;
    }

    public VipPayParams(String orderNo, String openId) {
        this.orderNo = orderNo;
        this.openId = openId;
    }

    /**
     * Switches to stored-value card payment: fixes payType, clears the bar code and the discount
     * code, and turns off mixed and times-card modes, leaving couponAmt and points as they were.
     */
    public void payWithTalvatia() {
        payType = "YFK";
        discountType = "";
        barCode = "";
        mixRechargePay = false;
        timesCardPay = false;
    }

    /**
     * Mixed payment clears payType but keeps the discount fields, so a discount set earlier still
     * applies.
     */
    public void payMix(long balance) {
        payType = "";
        mixRechargePay = true;
        this.balance = balance;
    }

    /**
     * 微信支付不参与优惠
     *
     * @param appId
     */
    public void payWxNotDiscount(String appId) {
        // Resets every discount field to its neutral value; only appId takes the argument.
        discountType = "00";
        this.appId = appId;
        this.couponId = "0";
        this.couponAmt = 0;
        decutPoint = "0";
        mixRechargePay = false;
        timesCardPay = false;
    }

    /**
     * 使用优惠券
     *
     * @param id
     * @param name
     * @param price
     */
    public void payWithCoupon(String id, String name, long price) {
        // Stores the id argument in appId and the name argument in couponId, with couponAmt
        // holding the coupon value.
        discountType = "02";
        appId = id;
        couponId = name;
        couponAmt = price;
        decutPoint = "0";
        mixRechargePay = false;
        timesCardPay = false;
    }

    /**
     * 使用积分抵扣
     *
     * @param id
     * @param usePoin
     * @param price
     */
    public void payWithPoint(String id, String usePoin, long price) {
        // Example: payWithPoint("m1", "100", 500) leaves discountType "01", appId "m1", decutPoint
        // "100", couponAmt 500 and couponId "0".
        discountType = "01";
        appId = id;
        decutPoint = usePoin;
        couponAmt = price;
        couponId = "0";
        mixRechargePay = false;
        timesCardPay = false;
    }

    /**
     * 使用会员价
     *
     * @param id
     * @param price
     */
    public void payWithCustomerPrice(String id, long price) {
        // The level and day methods below set the same fields; only the code differs, "03" and
        // "05" instead of "04".
        discountType = "04";
        appId = id;
        decutPoint = "0";
        couponAmt = price;
        couponId = "0";
        mixRechargePay = false;
        timesCardPay = false;
    }

    public void payWithCustomerLevelCoupon(String id, long price) {
        discountType = "03";
        appId = id;
        decutPoint = "0";
        couponAmt = price;
        couponId = "0";
        mixRechargePay = false;
        timesCardPay = false;
    }

    public void payWithCustomerDayCoupon(String id, long price) {
        discountType = "05";
        appId = id;
        decutPoint = "0";
        couponAmt = price;
        couponId = "0";
        mixRechargePay = false;
        timesCardPay = false;
    }

    //使用次卡支付
    public void setTimesCardPay(String cardGoodsJSON, LongSparseArray everyCardUserPrices, long price) {
        // Times-card payment keeps discountType "00", so isUseDicount reports no discount, yet
        // getDiscontTypeName still returns the times-card label.
        appId = "";
        couponAmt = price;
        discountType = "00";

        mixRechargePay = false;
        timesCardPay = true;
        cardsGoodsJson = cardGoodsJSON;
    }

    /**
     * 是否次卡支付
     *
     * @return
     */
    public boolean isTimesCardPay() {
        return timesCardPay;
    }

    public boolean isUseDicount() {
        return !"00".equals(discountType);
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
        // Bar code and pay type exclude each other: setting one empties the other.
        payType = "";
    }

    public String getUserPw() {
        return userPw;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
        barCode = "";
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDiscountType() {
        // Replaces a null code with an empty string and stores it back in the field before
        // returning.
        if (discountType == null) {
            discountType = "";
        }
        return discountType;
    }

    public String getDiscontTypeName() {
        String name = "";
        switch (discountType) {
            case "04":
                name = "会员价优惠";
                break;
            case "05":
                name = "会员日优惠";
                break;
            case "03":
                name = "会员等级优惠";
                break;
            case "02":
                name = "优惠券抵扣";
                break;
            case "01":
                name = "积分抵扣";
                break;
        }
        // Times-card mode overrides whatever label the discount code produced.
        if (isTimesCardPay()) {
            name = "次卡支付";
        }
        return name;
    }

    public void setUserPw(String userPw) {
        // Password verification marks the type as pwd and clears the phone.
        verifyType = "pwd";
        phone = "";
        this.userPw = userPw;
    }

    @Deprecated
    public void setSmsCode(String phone, String code) {
        // Ignores both arguments and only resets verification.
        clearVerify();
    }


    /**
     * 清除验证
     */
    public void clearVerify() {
        verifyType = "";
        phone = "";
        userPw = "";
    }

    /**
     * 跳过验证
     */
    public void setSkip() {
        verifyType = "skip";
        phone = "";
        userPw = "";
    }

    public String getVerifyType() {
        return verifyType;
    }

    public String getCardsGoodsJson() {
        return cardsGoodsJson;
    }

    public long getBalance() {
        // Zeroes the stored balance outside mixed mode, so a value left from an earlier payMix
        // call is dropped when read.
        if (!isMixRechargePay()) {
            balance = 0;
        }
        return balance;
    }

    public boolean isMixRechargePay() {
        return mixRechargePay;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public long getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getDecutPoint() {
        return decutPoint;
    }

    public void setDecutPoint(String decutPoint) {
        this.decutPoint = decutPoint;
    }

    public String getThirdCouponId() {
        return thirdCouponId;
    }

    public void setThirdCouponId(String thirdCouponId) {
        this.thirdCouponId = thirdCouponId;
    }
}
