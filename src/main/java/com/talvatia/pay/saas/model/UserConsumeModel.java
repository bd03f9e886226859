/*
 * Describes one member consumption record for display. It exposes getters only, and its text
 * getters turn status codes into labels and amounts into money strings via StringHelp.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.StringHelp;

public class UserConsumeModel {

    private long orderAmt = 0L  ;
    private long decutAmt  = 0L ;
    private long decutTypeExtraAmt = 0l;
    /**
     * 抵扣积分
     */
    private long memberPricePoints = 0l ;
    private String payTimeStr;
    /**
     * 消费类型 01-账户消费
     */
    private String payType;
    /**
     * 是否为调账订单
     */
    private String isAdjOrder;
     /**
     * 门店code
     */
    private String merchantCode;
    /**
     * 消费人员的openId/会员id
     */
    private String openId;
    /**
     * 消费人员的级别号
     */
    private String groupName;

    private String fyTermId ;
    /**
     * 门店名称
     */
    private String shopName;
    /**
     * 订单状态(01：退款)
     */
    private String payState;

    private String decutType ;

    private String couponId ;

    private String decutTypeExtra ;

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getOpenId() {
        return openId;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public long getDecutAmt() {
        return decutAmt;
    }

    /**
     * Null or empty names are shown as "--"; getGroupName does the same.
     */
    public String getShopName() {
        if(TextUtils.isEmpty(shopName))
            return "--";
        return shopName;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayState() {
        return payState;
    }

    public String getFyTermId() {
        return fyTermId;
    }

    public String getIsAdjOrder() {
        return isAdjOrder;
    }

    public String getDecutType() {
        return decutType;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDecutTypeExtra() {
        return decutTypeExtra;
    }

    public long getDecutTypeExtraAmt() {
        return decutTypeExtraAmt;
    }

    public String getGroupName() {
        if(TextUtils.isEmpty(groupName)) return "--";
        return groupName;
    }

    public long getMemberPricePoints() {
        return memberPricePoints;
    }

    /**
     * A payType of "01" wins first. Otherwise isAdjOrder "0" gives plain consumption, and any
     * other value, null included, gives the adjustment label; for example payType "02" with
     * isAdjOrder null yields the adjustment label.
     */
    public String getconsumTypeTxt(){
        if("01".equals(payType)){
            return "账户消费";
        }else if("0".equals(isAdjOrder))
            return "消费";
        else
            return "调账";
    }

    /**
     * Both deduction parts are summed before formatting; for example 300 plus 200 is formatted as
     * 500.
     */
    public String getDecutAmtTxt(){
        return StringHelp.formatSymbolMoneyFen(decutAmt+decutTypeExtraAmt);
    }

    public String getOrderAmtTxt(){
        return StringHelp.formatSymbolMoneyFen(orderAmt);
    }

    /**
     * Only "01" reads as refunded; any other state, null included, reads as paid.
     */
    public String getPayStateTxt(){
        return "01".equals(payState) ? "已退款":"已支付";
    }

    /**
     * The amount before deductions is the order amount plus both deductions; orderAmt 1000,
     * decutAmt 300 and decutTypeExtraAmt 200 give 1500.
     */
    public String geOldBillAmtTxt(){
        return StringHelp.formatSymbolMoneyFen(orderAmt+decutAmt+decutTypeExtraAmt);
    }
}
