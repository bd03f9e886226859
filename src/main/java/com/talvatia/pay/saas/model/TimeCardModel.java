/*
 * One times-card line in shift statistics: card name, trade count and trade amount.
 */
package com.talvatia.pay.saas.model;

/**
 * 交班统计: 计次卡购买/消费明细
 */
public class TimeCardModel {
    public String cardName;
    public long tradeCount;
    public long tradeAmt;
}
