/*
 * Pairs a pay type with a recharge flag stored as "01" or "00"; the flag defaults to "01", so
 * isSupportRecharge is true until a setter stores another value.
 */
package com.talvatia.pay.saas.model;

/**
 * 1 是可以充值的
 * 0 是不可以充值的
 */
public class PaySupportModel extends BaseModel {
    private String payType;//支付类型
    private String supportRecharge = "01";//是否支持充值 01 是  00 否

    public String getSupportRecharge() {
        return supportRecharge;
    }

    public void setSupportRecharge(String supportRecharge) {
        this.supportRecharge = supportRecharge;
    }

    public boolean isSupportRecharge() {
        return "01".equals(supportRecharge);
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
