/*
 * Holds a shop's label list; the getter replaces a null list with an empty one stored in the
 * field, so callers never get null.
 */
package com.talvatia.pay.saas.model.vip;

import java.util.ArrayList;
import java.util.List;

public class ShopVipInfoModel{
    List<VipLabelModel> queryLabelInfo;

    public List<VipLabelModel> getQueryLabelInfo() {
        if(queryLabelInfo==null){
            queryLabelInfo=new ArrayList<>();
        }
        return queryLabelInfo;
    }

    public void setQueryLabelInfo(List<VipLabelModel> queryLabelInfo) {
        this.queryLabelInfo = queryLabelInfo;
    }
}
