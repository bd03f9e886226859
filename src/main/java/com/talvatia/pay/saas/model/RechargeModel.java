/*
 * Holds one member recharge record and turns its raw fields into display text. The order type code
 * picks the payment label, the phone or card number is masked for display, a missing promoter
 * becomes "--", and the pay time is reformatted when possible.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;

public class RechargeModel extends BaseModel{
    private String userName;
    private String phone;
    /**
     * Order type code; "00" marks a recharge and "04" a gift, as tested by isRechargeType and
     * isGiveType.
     */
    private String orderType;
    private long orderAmt;
    private long balance;
    private String payType;
    private String payTimeStr;
    private String fyTraceNo;
    private String promoterName;
    private String offlineCardNo;
    private long chargeAmt;//充值金额
    private long freeAmt;//赠送金额
    private long freeFoint;//赠送积分
    
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getOrderType() {
        return orderType;
    }
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
    public long getOrderAmt() {
        return orderAmt;
    }
    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }
    public long getBalance() {
        return balance;
    }
    public void setBalance(long balance) {
        this.balance = balance;
    }
    public String getPayType() {
        return payType;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }
    public String getPayTimeStr() {
        return payTimeStr;
    }
    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }
    public String getFyTraceNo() {
        return fyTraceNo;
    }
    public void setFyTraceNo(String fyTraceNo) {
        this.fyTraceNo = fyTraceNo;
    }
    public String getPromoterName() {
        return promoterName;
    }
    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }
    public String getPromoterNameTxt() {
        // TextUtils.isEmpty treats null and "" alike, so both give the "--" placeholder.
        if(TextUtils.isEmpty(this.promoterName)){
            return "--";
        }
        return promoterName;
    }
    public long getChargeAmt() {
        return chargeAmt;
    }
    public void setChargeAmt(long chargeAmt) {
        this.chargeAmt = chargeAmt;
    }
    public long getFreeAmt() {
        return freeAmt;
    }
    public void setFreeAmt(long freeAmt) {
        this.freeAmt = freeAmt;
    }
    public long getFreeFoint() {
        return freeFoint;
    }
    public void setFreeFoint(long freeFoint) {
        this.freeFoint = freeFoint;
    }
    public boolean isRechargeType(){
        return "00".equals(orderType);
    }
    
    public boolean isGiveType(){
        return "04".equals(orderType);
    }
    
    /**
     * Gift orders show the fixed gift label whatever payType holds; other orders map payType
     * through DBConstHelps.
     */
    public String getPayTypeStr() {
        if(isGiveType()){
            return "充值赠送";
        }
        return DBConstHelps.getPayTypeStr(payType);
    }
    
    public String getPhoneOrVipNo(){
        // The phone wins over the offline card number. Whichever is shown is masked by
        // StringHelp.keepPhoneScreat, and with neither the label keeps a "--" placeholder.
        if(!TextUtils.isEmpty(this.phone)){
            return "会员手机号："+StringHelp.keepPhoneScreat(phone);
        }
        if(!TextUtils.isEmpty(this.offlineCardNo)){
            return "实体卡号："+StringHelp.keepPhoneScreat(offlineCardNo);
        }
        return "会员手机号: --";
    }

    public String getShopDate() {
        // A null or empty pay time is returned as is. If formatting throws, the stack trace is
        // printed and the unformatted string is returned.
        String date = payTimeStr;
        if (!TextUtils.isEmpty(date)) {
            try {
                date = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }
}
