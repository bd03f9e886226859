/*
 * A flat holder of the values for a printed recharge receipt. Its public fields are set directly,
 * and one getter fills in a placeholder for a missing promoter.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

public class RechargePrintModel {
    public String phone;
    public String name;
    public String shop;
    public long charge;
    public long free;
    public long freePoint;
    public long curMoney;
    public String time;
    public String payType;
    public String promoter;
    public String cardNo;

    public String getPromoter() {
        // A null or empty promoter prints as "--"; toString reads the raw field, so it shows null
        // there.
        if (TextUtils.isEmpty(promoter)) {
            return "--";
        }
        return promoter;
    }

    @Override
    public String toString() {
        return "RechargePrintModel{" +
                "phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", shop='" + shop + '\'' +
                ", charge=" + charge +
                ", free=" + free +
                ", freePoint=" + freePoint +
                ", curMoney=" + curMoney +
                ", time='" + time + '\'' +
                ", payType='" + payType + '\'' +
                ", promoter='" + promoter + '\'' +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }
}
