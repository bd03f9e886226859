/*
 * Models one option group of a goods item and owns the list of its choices. setJson stores the
 * JSON text and rebuilds that list through parseWithJSON, while parseWithPckJSON fills the same
 * list from one package entry. Both clear and refill a single list instance. getSpecItemList
 * parses lazily when no list has been built yet, and findItemWithItemId searches it.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductSpecModel extends DBBaseModel {
    private long specId;//主键 读的json
    private long goodsId = 0;
    private String specName;
    private String json;

    @Expose(serialize = false, deserialize = false)
    private boolean multiChoice; // 是否可以多选

    @Expose(serialize = false, deserialize = false)
    private long sort = 0; // 排序

    /**
     * Starts null so getSpecItemList can tell that no parse has run; after any parse it stays
     * non-null, even when parsing fails.
     */
    private List<SpecItemModel> specItemList = null;
    @Expose(serialize = false, deserialize = false)
    private int selectCount = 1;
    @Expose(serialize = false, deserialize = false)
    public int currentCount = 1;

    @Expose(serialize = false, deserialize = false)
    private boolean isMust = false;//是否组合商品必须选择子项

    private String specType="";//00 单品 01 套餐

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    /**
     * Since every parse leaves the list non-null, this getter triggers at most one parse on its
     * own, for an instance whose list was never built.
     */
    public List<SpecItemModel> getSpecItemList() {
        if (specItemList == null) {
            parseWithJSON();
        }
        return specItemList;
    }

    public void setSpecItemList(List<SpecItemModel> specItemList) {
        this.specItemList = specItemList;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
        // 解析
        parseWithJSON();
    }

    public boolean isMultiChoice() {
        return multiChoice;
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    /**
     * The list is cleared before the try, so a null or malformed json leaves it empty rather than
     * holding old items; the same list object is refilled, so references callers already hold see
     * the new contents.
     */
    @Override
    public void parseWithJSON() {
        // 獲取子類

        if (specItemList == null) {
            specItemList = new ArrayList<>();
        }
        specItemList.clear();
        try {
            JSONObject j = new JSONObject(json);
            multiChoice = "01".equals(j.optString("multiChoice"));
            specType=j.optString("specType");
            JSONArray a = j.optJSONArray("goodsSpecList");
            if(multiChoice){
                selectCount=0;
            }else{
                selectCount=1;
            }
            // The a != null check makes a missing goodsSpecList produce an empty list instead of
            // an exception.
            for (int i = 0; a != null && i < a.length(); i++) {
                SpecItemModel m = new SpecItemModel();
                m.parseWithJSON(a.optJSONObject(i));
                specItemList.add(m);
            }

            // reserve1 carries the sort order as digits, e.g. "3" gives sort 3; non-numeric text
            // throws NumberFormatException into the catch after the items were added, leaving sort
            // unchanged.
            String reserve1 = j.optString("reserve1");
            if (reserve1 != null && reserve1.length() > 0) {
                sort = Long.parseLong(reserve1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the group from one package entry: optionIndex becomes specId, optionNumber the select
     * count and combineDesc the name, and packageType "1" marks the group as required.
     */
    public void parseWithPckJSON(JSONObject j) {
        // 獲取子類

        if (specItemList == null) {
            specItemList = new ArrayList<>();
        }
        specItemList.clear();
        try {
            specId = j.optLong("optionIndex");
            selectCount = j.optInt("optionNumber");
            specName = j.optString("combineDesc");//子类列表描述
            isMust="1".equals(j.optString("packageType"));
            if(isMust&& TextUtils.isEmpty(specName)){
                specName="套餐必选商品列表";
            }
            // This path has no null check, so a missing packageGoodsDetailList throws
            // NullPointerException into the catch and leaves the list empty.
            JSONArray a = j.optJSONArray("packageGoodsDetailList");
            //检测子品列表数量 作为选择数 如有改动 菜品实际选择会随之调整
            if(isMust){
                // A required group takes every listed item, so the item count replaces
                // optionNumber, e.g. 3 entries give selectCount 3, counted before the filter below
                // drops any entries.
                selectCount=a.length();
            }
            for (int i = 0; i < a.length(); i++) {
                SpecItemModel m = new SpecItemModel();
                m.parseWithPckJSON(a.optJSONObject(i));
                //标注只让显示必选商品
                m.setMust(isMust);
                m.loadPkgProductModel();
                // Entries whose productModel is still null after loadPkgProductModel are left out
                // of the list.
                if(m.productModel!=null){
                    specItemList.add(m);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据子类id获取对象
     *
     * @param specDetailId
     */
    public SpecItemModel findItemWithItemId(long specDetailId) {
        // Goes through getSpecItemList so the lazy parse runs first, and returns the first item
        // with a matching id, or null when none match.
        for (SpecItemModel s : getSpecItemList()) {
            if (s.getSpecDetailId() == specDetailId) {
                return s;
            }
        }
        return null;
    }

    @Override
    public long getId() {
        return specId;
    }

    public boolean getMultiChoice() {
        return multiChoice;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

}
