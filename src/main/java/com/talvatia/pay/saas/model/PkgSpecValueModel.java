/*
 * Holds one attribute of a set-meal spec parsed from JSON: two "1"-coded flags, a name and the
 * chosen detail names.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 套餐规格属性值
 */
public class PkgSpecValueModel extends BaseModel {
    private boolean isAddPrice = false;//是否加钱
    private boolean isSetSpec = false;//是否套餐属性

    private String name;//属性名称
    private List<String> detailNames = null;

    public void parseWithPckJSON(JSONObject jsonObject) {
        // optString yields "" for a missing key, so an absent flag reads as false rather than
        // throwing.
        this.isAddPrice = jsonObject.optString("isUpPackagePrice").equals("1");
        this.isSetSpec = jsonObject.optString("specType").equals("1");
        this.name = jsonObject.optString("specName");
        JSONArray array = jsonObject.optJSONArray("detailNames");
        if (array != null && array.length() > 0) {
            detailNames = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                String str = array.optString(i);
                detailNames.add(str);
            }
        } else {
            // A missing or empty array leaves detailNames null, not an empty list, so callers of
            // getDetailNames must handle null; reparsing also drops any earlier list.
            detailNames = null;
        }
    }

    public boolean isAddPrice() {
        return isAddPrice;
    }

    public boolean isSetSpec() {
        return isSetSpec;
    }

    // 套餐规格属性值选择的明细列表
    public List<String> getDetailNames() {
        return detailNames;
    }

    // 属性规格名称
    public String getName() {
        return name;
    }
}
