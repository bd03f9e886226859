/*
 * One UnionPay discount line: name n and amount a in fen.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

/**
 * 银联优惠明细 n-优惠名称 a-优惠金额(分)
 */
public class UnionPayPromotionModel {
    public String n;
    public long a;

    public void parseWithJSON(JSONObject j) {
        n = j.optString("n");
        // optString and optLong give "" and 0 for missing keys, so a partial object does not
        // throw.
        a = j.optLong("a");
    }
}
