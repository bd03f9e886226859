/*
 * Times card used in this order: c is the card id, u the user card id and gt the goods used, empty
 * by default.
 */
package com.talvatia.pay.saas.params.vip;

import java.util.ArrayList;
import java.util.List;

/**
 * 本次使用的次卡: c-次卡id u-用户卡id gt-使用的商品
 */
public class TimesCardParams {
    public long c;
    public long u;
    public List<TimesCardParam> gt = new ArrayList<>();
}
