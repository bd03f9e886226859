/*
 * Models a goods category that can hold subcategories through ObjectBox to-many relations on
 * itself, with pid pointing to a parent category. setJson stores the server JSON, and
 * parseWithJSON derives only sort from it; other fields come through setters. Status and action
 * checks compare string codes, and equality depends only on typeId and pid.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class ProductTypeModel extends DBBaseModel implements Cloneable {
    /**
     * ObjectBox uses this store reference to resolve the ToMany relations below; transient keeps
     * it out of Java serialization and default Gson output.
     */
    transient BoxStore __boxStore;

    private long typeId;//主键 用的服务器的分组id 读的json

    private String typeName;
    private String typePic;
    private String tState; // 01 启用 02冻结
    private String actonCode;//01-必选 02-财务选 03-便捷补录 04-可选
    private String reserve1;//排序
    public boolean isCheck;

    @Expose(serialize = false, deserialize = false)
    private String pTypeName;

    /**
     * Declared as List but starts as a ToMany bound to this entity; setSubTypeList can put a plain
     * list in its place, which is then no longer that relation.
     */
    private List<ProductTypeModel> subTypeList = new ToMany<>(this, ProductTypeModel_.subTypeList);

    private ToMany<ProductTypeModel> dbSubTypeList = new ToMany<>(this, ProductTypeModel_.dbSubTypeList);

    private long pid = 0;//父id
    private long goodsSum; // 分类商品数量

    @Expose(serialize = false, deserialize = false)
    private long sort = 0; // 排序

    @Expose(serialize = false, deserialize = false)
    public boolean isShowCount = false;

    @Expose(serialize = false, deserialize = false)
    private double selectProductCount = 0;

    private long localProducCount = 0;//本地查询分类下货物总数

    private boolean hasSubTypesWithProducts = false;//是否有子分类含有商品

    /**
     * Falls back to the server's goodsSum while no local count is set, e.g. localProducCount 0 and
     * goodsSum 12 return 12; a real local count of 0 also returns goodsSum.
     */
    public long getLocalProducCount() {
        return localProducCount == 0?goodsSum:localProducCount;
    }

    public boolean isHasSubTypesWithProducts() {
        return hasSubTypesWithProducts;
    }

    public void setHasSubTypesWithProducts(boolean hasSubTypesWithProducts) {
        this.hasSubTypesWithProducts = hasSubTypesWithProducts;
    }

    public ToMany<ProductTypeModel> getDbSubTypeList() {
        return dbSubTypeList;
    }

    public void setDbSubTypeList(ToMany<ProductTypeModel> dbSubTypeList) {
        this.dbSubTypeList = dbSubTypeList;
    }

    public void setLocalProducCount(long localProducCount) {
        this.localProducCount = localProducCount;
    }

    /**
     * Any pid above 0 counts as a child category; 0 or a negative value means top level.
     */
    public boolean isSubType() {
        return pid > 0;
    }

    public ProductTypeModel() {
    }

    public ProductTypeModel(String typeName, String reserve1) {
        this.typeName = typeName;
        this.reserve1 = reserve1;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypePic() {
        return typePic;
    }

    public void setTypePic(String typePic) {
        this.typePic = typePic;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getTState() {
        return tState;
    }

    public void setTState(String tState) {
        this.tState = tState;
    }

    @Override
    public long getId() {
        return typeId;
    }

    /**
     * This getter and setProductCount read and write selectProductCount despite their names.
     */
    public double getProductCount() {
        return selectProductCount;
    }

    public void setProductCount(double productCount) {
        this.selectProductCount = productCount;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public String getActonCode() {
        return actonCode;
    }

    public void setActonCode(String actonCode) {
        this.actonCode = actonCode;
    }

    //正常启用状态
    public boolean isNormalState() {
        return "01".equals(tState);
    }
    //必选项目
    public boolean isMustSelected() {
        return "01".equals(actonCode);
    }

    //财务类
    public boolean isFinanceType() {
        return "02".equals(actonCode);
    }


    public void setJson(String json) {
        this.json = json;

        parseWithJSON();

    }

    private String json;//只能每次保存从服务端拿到的json

    /**
     * Takes only reserve1 from json and turns it into sort, e.g. "5" gives 5; a missing or empty
     * value keeps the current sort, and a null or malformed json or a non-numeric reserve1 is
     * caught and logged. The reserve1 field itself is not updated.
     */
    @Override
    public void parseWithJSON() {

        try {
            JSONObject j = new JSONObject(json);

            String reserve1 = j.optString("reserve1");
            if (reserve1 != null && reserve1.length() > 0) {
                sort = Long.parseLong(reserve1);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    /**
     * Shallow copy: the clone shares subTypeList, dbSubTypeList and the other references with the
     * original, and null is returned only if super.clone throws.
     */
    @Override
    public Object clone() {
        ProductTypeModel cloneTypeModel = null;
        try {
            cloneTypeModel = (ProductTypeModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return cloneTypeModel;
    }

    public List<ProductTypeModel> getSubTypeList() {
        return subTypeList;
    }

    public void setSubTypeList(List<ProductTypeModel> subTypeList) {
        this.subTypeList = subTypeList;
    }

    public String getJson() {
        return json;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(long goodsSum) {
        this.goodsSum = goodsSum;
    }

    /**
     * Two categories are equal when typeId and pid match, whatever their names or counts; the
     * getClass comparison means a subclass instance never equals a plain ProductTypeModel.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductTypeModel pTypeModel_ = (ProductTypeModel) o;
        return typeId == pTypeModel_.typeId && pid == pTypeModel_.pid;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(typeId, pid);
    }
}
