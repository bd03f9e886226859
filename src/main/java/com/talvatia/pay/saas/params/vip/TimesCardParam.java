/*
 * One product used from a times card this time: g is the goods id and n the count, both strings.
 */
package com.talvatia.pay.saas.params.vip;

/**
 * 次卡本次使用的商品: g-商品id n-次数
 */
public class TimesCardParam {
    public String g;
    public String n;

    public TimesCardParam(String g, String n) {
        this.g = g;
        this.n = n;
    }
}
