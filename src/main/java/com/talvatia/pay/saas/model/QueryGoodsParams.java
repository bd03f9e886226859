/*
 * Holds goods query filters (menu, type, keyword and channel types) with paging that starts at
 * page 1 with 20 items per page.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

/**
 * 按分类/关键字分页查询商品
 */
public class QueryGoodsParams {
    private long menuId;
    /**
     * Boxed so the type filter can stay null, unlike menuId, which defaults to 0.
     */
    private Long typeId;
    private String queryParam;
    private List<String> channelTypeList;
    public int pageIndex = 1;
    public int pageSize = 20;

    public long getMenuId() {
        return menuId;
    }

    public void setMenuId(long menuId) {
        this.menuId = menuId;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
    }

    public List<String> getChannelTypeList() {
        return channelTypeList;
    }

    public void setChannelTypeList(List<String> channelTypeList) {
        this.channelTypeList = channelTypeList;
    }
}
