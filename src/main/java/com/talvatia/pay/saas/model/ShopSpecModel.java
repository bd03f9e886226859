/*
 * Describes one spec template stored in ObjectBox under specTempId; its option rows travel inside
 * the json string, not as stored fields. setJson parses at once, getDetailList parses on first
 * read, and a parse may also overwrite sort.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.utils.IgnoreAnnotation;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import org.json.JSONArray;
import org.json.JSONObject;

@Entity
public class ShopSpecModel extends DBBaseModel {

    //规格模板ID短号(判断模板集合)
    @Id(assignable = true)
    private long specTempId;

    private String specName;//规格模板名称

    @IgnoreAnnotation
    @Expose
    private String json;

    @Expose(deserialize = false, serialize = false)
    private String multiChoice;

    /**
     * Not one of the stored properties; after a load it stays null until getDetailList or setJson
     * rebuilds it from json.
     */
    private List<ShopSpecItemModel> detailList = null;

    @Expose(deserialize = false, serialize = false)
    private String reserve1;
    @IgnoreAnnotation
    @Expose(deserialize = false, serialize = false)
    private long sort = 0;

    private String specType;//规格模板类型 IO


    @Expose(deserialize = false, serialize = false)
    private boolean isSupportMulChoice;

    public boolean isSupportMulChoice() {
        return isSupportMulChoice;
    }

    public void setSupportMulChoice(boolean supportMulChoice) {
        isSupportMulChoice = supportMulChoice;
    }

    /**
     * Only the exact string "01" means multi-select; null or any other value means single choice.
     */
    public boolean isMoreSelect(){
        //00-否，01-是（01多选;00单选）
        return "01".equals(multiChoice);
    }

    @IgnoreAnnotation
    private boolean isClick = true;

    public long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(long specTempId) {
        this.specTempId = specTempId;
    }

    public long getSort() {
        return sort;
    }

    /**
     * Takes a boxed Long, so passing null fails with NullPointerException on unboxing.
     */
    public void setSort(Long sort) {
        this.sort = sort;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<ShopSpecItemModel> getDetailList() {
        // After parseWithJSON the list is never null, even when parsing fails, because it is
        // created before the try block.
        if (detailList == null) {
            parseWithJSON();
        }
        return detailList;
    }

    public void setDetailList(List<ShopSpecItemModel> detailList) {
        this.detailList = detailList;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    public void setMultiChoice(String multiChoice) {
        this.multiChoice = multiChoice;
    }

    public String getMultiChoice() {
        return multiChoice;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    @Override
    public void parseWithJSON() {
        if (detailList == null) {
            detailList = new ArrayList<>();
        }
        // Clears and refills the same list, so a reparse replaces rows rather than appending them,
        // and a reference obtained earlier from getDetailList sees the new rows.
        detailList.clear();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.optJSONArray("detailList");
            for (int i = 0; i < array.length(); i++) {
                ShopSpecItemModel model = new ShopSpecItemModel();
                // optJSONObject gives null for a non-object element, which makes the item parse
                // throw. Earlier rows stay in the list, later ones are dropped, and sort keeps its
                // value.
                model.parseWithJSON(array.optJSONObject(i));
                detailList.add(model);
            }
            String sortStr = jsonObject.optString("reserve1");
            if (sortStr != null && sortStr.length() > 0) {
                // A non-numeric reserve1 throws NumberFormatException here; the rows are already
                // filled, and only sort keeps its old value.
                sort = Long.parseLong(sortStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getId() {
        return specTempId;
    }
}
