/*
 * Plain holder for one attribute chosen when adding goods: its name, its spec template id, whether
 * several values may be picked, and the chosen value items.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增商品时选择的属性(规格模板)及其属性值
 */
public class AttriOrderData {
    private String name;//属性名
    private long specTempId;//规格模板id
    private boolean supportMulChoice;//是否多选
    /**
     * Starts empty, so the getter gives null only after setSpecModelList(null). The getter returns
     * this list itself, so callers can change it in place.
     */
    private List<ShopSpecItemModel> specModelList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(long specTempId) {
        this.specTempId = specTempId;
    }

    public boolean isSupportMulChoice() {
        return supportMulChoice;
    }

    public void setSupportMulChoice(boolean supportMulChoice) {
        this.supportMulChoice = supportMulChoice;
    }

    public List<ShopSpecItemModel> getSpecModelList() {
        return specModelList;
    }

    public void setSpecModelList(List<ShopSpecItemModel> specModelList) {
        this.specModelList = specModelList;
    }
}
