/*
 * Keeps a goods item's sales-period rules as one stored JSON string, and parseWithJSON unpacks it
 * into the expiry flag, start and end dates, allowed weekdays and sale time ranges.
 * ProductExpireModelCursor writes only id, goodsId and json, so the unpacked fields hold values
 * only after parseWithJSON has run on the current json.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品(套餐)销售有效期, 其余字段由 parseWithJSON 从保存的json解析
 */
public class ProductExpireModel extends DBBaseModel {

    private long id;
    private long goodsId;// 商品id
    private String json;

    /**
     * Expose with both directions off keeps these derived fields out of a Gson instance that
     * honours Expose annotations.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean hasExpire;//是否限制销售时间
    @Expose(deserialize = false, serialize = false)
    private String startTm;//生效开始日期
    @Expose(deserialize = false, serialize = false)
    private String endTm;//生效结束日期
    @Expose(deserialize = false, serialize = false)
    private List<Integer> dayOfWeekArray;//周几可以售卖
    @Expose(deserialize = false, serialize = false)
    private List<String> moreHoursList;//可售时段 HH:mm-HH:mm

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isHasExpire() {
        return hasExpire;
    }

    public String getStartTm() {
        return startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public List<String> getMoreHoursList() {
        return moreHoursList;
    }

    @Override
    public void parseWithJSON() {
        try {
            // If json is missing or not valid JSON, the constructor throws and the catch below
            // prints the error. Every derived field then keeps its earlier value, which for the
            // lists on a fresh object is null.
            JSONObject j = new JSONObject(json);
            // Only the exact string "1" after optString conversion sets the flag. A missing key
            // yields "" and so false.
            hasExpire = "1".equals(j.optString("hasExpire"));
            startTm = j.optString("startTm");
            endTm = j.optString("endTm");

            //周几数组
            dayOfWeekArray = new ArrayList<>(7);
            JSONArray jsonArray = j.optJSONArray("dayOfWeekArray");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-numeric entry becomes 0 rather than being skipped, so the list length
                    // matches the JSON array.
                    dayOfWeekArray.add(jsonArray.optInt(i));
                }
            }
            //时段数组
            moreHoursList = new ArrayList<>();
            jsonArray = j.optJSONArray("moreHoursList");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    moreHoursList.add(jsonArray.optString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
