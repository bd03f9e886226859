/*
 * Holds one option row of a spec template, filled from a JSON object; ShopSpecModel.parseWithJSON
 * builds one of these per element of its detailList array.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

public class ShopSpecItemModel extends BaseModel{

    private long detailTempId;
    private String detailDesc;
    private long price;//单位:分
    private String reserve1;

    /**
     * Missing or non-numeric keys give 0 for the longs and "" for the strings; a null object
     * throws NullPointerException.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        detailTempId = jsonObject.optLong("detailTempId");
        detailDesc = jsonObject.optString("detailDesc");
        price = jsonObject.optLong("price");
        reserve1 = jsonObject.optString("reserve1");
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getDetailDesc() {
        // Replaces null with "" and keeps it, so later reads also see "".
        if (detailDesc == null) {
            detailDesc = "";
        }
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }
}
