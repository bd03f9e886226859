/*
 * Takeout courier name and phone number, filled only by parseWithJSON.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

/**
 * 外卖订单骑手信息
 */
public class OrderCourierModel extends BaseModel {
    private String courierName; // 骑手姓名
    private String courierPhone; // 骑手电话

    public void parseWithJSON(JSONObject j) {
        // A null object leaves both fields untouched, so they stay null if never parsed.
        if (j == null) {
            return;
        }
        // optString returns an empty string for a missing key, so after a parse neither field is
        // null.
        courierName = j.optString("courierName");
        courierPhone = j.optString("courierPhone");
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }
}
