/*
 * Read-only record of one payment tied to an abnormal order: order number, pay method and amount.
 * No setters exist, so callers can only read it.
 */
package com.talvatia.pay.saas.model;

/**
 * 异常订单关联的付款记录
 */
public class ErrorRelateOrderModel extends BaseModel {
    private String mchntOrderNo;//商户订单号
    private String realPayType;//支付方式
    private long tradeAmt;//付款金额 分

    public String getMchntOrderNo() {
        return mchntOrderNo;
    }

    public String getRealPayType() {
        return realPayType;
    }

    public long getTradeAmt() {
        return tradeAmt;
    }
}
