/*
 * Stores a desk area as an ObjectBox entity keyed by areaId, together with the raw interface JSON
 * for it. parseWithJSON reads that JSON into the @Transient fields, which are never stored, so
 * after loading they stay empty until parseWithJSON runs again. Callers read the minimum spend,
 * the required goods ids and the limited type ids through the last three getters. deskCount
 * carries an @Expose with both flags false, which keeps it out of Gson output and input when Gson
 * is built to honor @Expose.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

@Entity
public class DeskAreaModel extends DBBaseModel{
    @Id
    private  long areaId;
    /**
     * 区域名称
     */
    private String areaName;
    /**
     * 区域编号
     */
    private long areaSn;
    /**
     * 区域状态 0否必，1可选，2是必选
     */
    private String areaState;
    /**
     * 限制区域用
     */
    @Expose(serialize = false,deserialize = false)
    private long deskCount;
    /**
     * 接口json
     */
    private String json;
    /**
     * 接口json解析__________________________
     */
    @Transient
    private long minCostAmt=0;//最小消费 单位分
    @Transient
    private List<Long> mustGoodIds;//必点商品
    @Transient
    private List<Long> areaTypeIds;//限制ids

    @Override
    public void parseWithJSON() {
        super.parseWithJSON();

        try {
            // A null or malformed json string throws here. The catch below prints the trace, and
            // every parsed field keeps its previous value.
            JSONObject json=new JSONObject(this.json);
            // optLong yields 0 when the key is missing, so an absent minimum spend reads as 0.
            minCostAmt=json.optLong("minCostAmt");

            JSONArray mustAddGoodsList = json.optJSONArray("mustAddGoodsList");
            // A list is replaced only when its array exists and is non-empty; otherwise it keeps
            // its previous value, which is null on a fresh object. For example,
            // {"mustAddGoodsList":[{"goodsId":7},{"goodsId":9}]} yields mustGoodIds [7, 9] and
            // leaves areaTypeIds untouched.
            if(mustAddGoodsList!=null&&mustAddGoodsList.length()>0){
                mustGoodIds=new ArrayList<>(mustAddGoodsList.length());
                for(int i=0;i<mustAddGoodsList.length();i++){
                    JSONObject item = mustAddGoodsList.optJSONObject(i);
                    mustGoodIds.add(item.optLong("goodsId"));
                }
            }

            JSONArray limitGoodsGroupList = json.optJSONArray("limitGoodsGroupList");
            if(limitGoodsGroupList!=null&&limitGoodsGroupList.length()>0){
                areaTypeIds=new ArrayList<>(limitGoodsGroupList.length());
                for(int i=0;i<limitGoodsGroupList.length();i++){
                    JSONObject item = limitGoodsGroupList.optJSONObject(i);
                    areaTypeIds.add(item.optLong("typeId"));
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getId() {
        return areaId;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public long getAreaSn() {
        return areaSn;
    }

    public void setAreaSn(Long areaSn) {
        this.areaSn = areaSn;
    }

    public String getAreaState() {
        return areaState;
    }

    public void setAreaState(String areaState) {
        this.areaState = areaState;
    }

    public long getDeskCount() {
        return deskCount;
    }

    public void setDeskCount(long deskCount) {
        this.deskCount = deskCount;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getMinCostAmt() {
        return minCostAmt;
    }

    public List<Long> getMustGoodIds() {
        return mustGoodIds;
    }

    public List<Long> getAreaTypeIds() {
        return areaTypeIds;
    }
}
