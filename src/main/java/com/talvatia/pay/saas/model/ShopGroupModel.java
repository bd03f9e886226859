/*
 * A named store group holding its member stores.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店分组, groupItemInfoList 为组内门店
 */
public class ShopGroupModel extends BaseModel {
    private String groupName;
    /**
     * Starts as an empty list, and the getter returns this same list, so callers add or remove
     * stores on the group itself.
     */
    private List<ShopInfoModel> groupItemInfoList = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public List<ShopInfoModel> getGroupItemInfoList() {
        return groupItemInfoList;
    }
}
