/*
 * Holds one refund request for a mini-program order, filled from a JSON object by parseWithJSON
 * and then read through getters. Each detail item carries only a goods name and a returned
 * quantity.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 小程序订单退款申请
 */
public class OrderRefundApply extends BaseModel {
    private String refundSsn;//退款流水号
    private long applyRefundAmt;//申请退款金额
    private String applyRefundReason;//退款原因
    private List<OrderRefundDetailModel> orderRefundDetailList = new ArrayList<>();

    public void parseWithJSON(JSONObject j) {
        refundSsn = j.optString("refundSsn");
        applyRefundAmt = j.optLong("applyRefundAmt");
        applyRefundReason = j.optString("applyRefundReason");
        // The list is replaced rather than cleared, so parsing twice never piles up items from an
        // earlier call. A list returned earlier by the getter keeps its old contents.
        orderRefundDetailList = new ArrayList<>();
        JSONArray array = j.optJSONArray("orderRefundDetailList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Array entries that are not JSON objects are skipped, so the detail list can be
                // shorter than the JSON array.
                if (item == null) continue;
                OrderRefundDetailModel model = new OrderRefundDetailModel();
                model.setGoodsName(item.optString("goodsName"));
                model.setBackNumber(item.optDouble("backNumber", 0));
                orderRefundDetailList.add(model);
            }
        }
    }

    public String getRefundSsn() {
        return refundSsn;
    }

    public long getApplyRefundAmt() {
        return applyRefundAmt;
    }

    public String getApplyRefundReason() {
        return applyRefundReason;
    }

    public List<OrderRefundDetailModel> getOrderRefundDetailList() {
        return orderRefundDetailList;
    }
}
