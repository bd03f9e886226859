/*
 * Models a member recharge rule. Reaching the threshold charge earns either a fixed gift free or a
 * percentage freeRate of each whole multiple of charge, plus freePoint points per multiple.
 * getCulFree and getCulFreePoint compute those amounts as numbers, and the other methods build
 * localized strings, two of them as SpannableStrings with the computed value in red. Each multiple
 * count is found by flooring amount / charge, and a non-positive charge yields zero multiples
 * instead of dividing by zero.
 */
package com.talvatia.pay.saas.model;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.utils.StringHelp;

public class RechargeRuleModel extends BaseModel{
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getMerchantCode() {
        return merchantCode;
    }
    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
    public long getCharge() {
        return charge;
    }
    public void setCharge(long charge) {
        this.charge = charge;
    }
    public long getFree() {
        return free;
    }
    
    /**
     * 计算赠送金额
     */
    public long getCulFree(long amount){
        // Below the threshold nothing is given. Without a positive rate, the fixed free is
        // returned once, not per multiple. Otherwise, charge 10000, freeRate 5 and amount 25000
        // give floor(2.5) = 2 multiples, and 2 * 10000 * 5 / 100 = 1000, truncated to long.
        if(amount < charge){
            return 0;
        }
        if(freeRate == null || freeRate <= 0){
            return free;
        }
        return (long)(Math.floor(charge <= 0 ? 0d : (double)(amount)/(double)charge)*charge*freeRate/100.0);
    }
    
    /**
     * 计算赠送的积分
     */
    public long getCulFreePoint(long amount){
        // Points are counted per whole multiple, independent of freeRate: charge 10000, freePoint
        // 50 and amount 35000 give 3 * 50 = 150.
        if(amount < charge){
            return 0;
        }
        return (long)(Math.floor(charge <= 0 ? 0d : (double)(amount)/(double)charge)*freePoint);
    }
    
    public void setFree(long free) {
        this.free = free;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getCreateDate() {
        return createDate;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public long getFreePoint() {
        return freePoint;
    }
    public void setFreePoint(long freePoint) {
        this.freePoint = freePoint;
    }
    public String getRuleType() {
        return ruleType;
    }
    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }
    public Integer getFreeRate() {
        return freeRate;
    }
    public void setFreeRate(Integer freeRate) {
        this.freeRate = freeRate;
    }
    private long id;
	 private String merchantCode;
	 /**
	  * This code is read by isFixedAmountType, isBiLiType and isManualType; isSupportRuleType
	  * accepts only these three values.
	  */
	 private String ruleType;//01 固定规则 02比例规则 03手动规则
	 private long charge;
	 private long free;
	 private long freePoint;
	 /**
	  * Nullable percentage. getCulFree treats null as no rate, but getHintTxt and calGiveAmtTxt
	  * unbox it, so they need it set.
	  */
	 private Integer freeRate;
	 private String state ;
	 private String createDate;
	 private String rmk1;
	 private String rmk2;
	 private String rmk3;

    public boolean isFixedAmountType() {
        return "01".equals(ruleType);
    }
    
    public boolean isBiLiType() {
        return "02".equals(ruleType);
    }
    public boolean isManualType() {
        return "03".equals(ruleType);
    }
    
    public boolean isSupportRuleType(){
        return "01".equals(ruleType)
                || "02".equals(ruleType)
                ||"03".equals(ruleType);
    }

    public String getGvieTxt() {
        StringBuilder buffer = new StringBuilder();

        // Each part is added only when positive, so a rule with neither gift gives an empty
        // string.
        if (this.free > 0) {
            buffer.append(ConfigResHelper.getString(R.string.dialogs_give));
            buffer.append(StringHelp.formatMoneyFen(this.free));
            buffer.append(ConfigResHelper.getString(R.string.dialogs_yuan));
            buffer.append(",");
        }
        if (this.freePoint > 0) {
            buffer.append(ConfigResHelper.getString(R.string.dialogs_give));
            buffer.append(this.freePoint);
            buffer.append(ConfigResHelper.getString(R.string.vip_poinnts));
        }
        return buffer.toString();
    }

    public String getHintTxt() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append(ConfigResHelper.getString(R.string.vip_over));
        buffer.append(StringHelp.formatMoneyFen(this.charge));
        buffer.append(ConfigResHelper.getString(R.string.dialogs_yuan));
        buffer.append(",");
        buffer.append(ConfigResHelper.getString(R.string.dialogs_give));
        // Computed in long arithmetic with the division last; for example, charge 10000 and
        // freeRate 5 give 500.
        buffer.append(StringHelp.formatMoneyFen(this.charge * this.freeRate / 100));
        buffer.append(ConfigResHelper.getString(R.string.dialogs_yuan));
        if (this.freePoint > 0) {
            buffer.append(",");
            buffer.append(ConfigResHelper.getString(R.string.dialogs_give));
            buffer.append(this.freePoint + "");
            buffer.append(ConfigResHelper.getString(R.string.vip_poinnts));
        }
        return buffer.toString();
    }

    public SpannableString calGiveAmtTxt(long chargeAmt) {
        int length = 7;
        StringBuffer str = new StringBuffer();
        str.append(LanguageUtils.getInstance().getString(R.string.vip_recharge_gift_amt));
        str.append(":");
        // start marks where the value begins, just after the label and colon.
        int start = str.length();
        length = start + 2;
        // Below the threshold, or with a negative rate, the value shows as "--".
        if(chargeAmt < charge || this.freeRate < 0){
            str.append("--");
            str.append(ConfigResHelper.getString(R.string.dialogs_yuan));
        }else {
            // The per-multiple gift charge * freeRate / 100 is integer-divided before the floored
            // multiple count scales it: charge 10000, rate 5 and chargeAmt 25000 give 2 * 500 =
            // 1000.
            String amt = StringHelp.formatMoneyFen(Math.floor(charge <= 0 ? 0d :(double)chargeAmt/(double)charge)*(charge * this.freeRate / 100));
            str.append(amt);
            str.append(ConfigResHelper.getString(R.string.dialogs_yuan));
            // The red span runs from the end of the label and colon to the end of the value.
            // The default end covers "--".
            length = start + amt.length();
        }
        SpannableString p_detail = new SpannableString(str.toString());
        p_detail.setSpan(new ForegroundColorSpan(Color.RED), start, length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return p_detail;
    }

    public SpannableString calGivePointTxt(long chargeAmt) {
        // With no points configured, an empty span is returned without any label.
        if(this.freePoint <= 0 ){
            return new SpannableString("");
        }
        int length = 7;
        StringBuffer str = new StringBuffer();
        str.append(LanguageUtils.getInstance().getString(R.string.vip_recharge_gift_point));
        str.append(":");
        int start = str.length();
        length = start + 2;
        // Same layout as calGiveAmtTxt: "--" below the threshold, otherwise the floored multiple
        // count times freePoint. For example, charge 10000, freePoint 50 and chargeAmt 35000 give
        // "150".
        if(chargeAmt < charge){
            str.append("--");
            str.append(" ");
            str.append(ConfigResHelper.getString(R.string.vip_poinnts));
        }else {
            String amt = (long)Math.floor(charge <= 0 ? 0d :(double)chargeAmt/(double)charge)*this.freePoint+"";
            str.append(amt);
            str.append(" ");
            str.append(ConfigResHelper.getString(R.string.vip_poinnts));
            length = start + amt.length();
        }
        SpannableString p_detail = new SpannableString(str.toString());
        p_detail.setSpan(new ForegroundColorSpan(Color.RED), start, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return p_detail;
    }


}
