/*
 * Request body for binding and unbinding goods on spec template values. It holds one template id,
 * the channel types and template value ids affected, and separate goods-id lists to bind and to
 * unbind. Every field starts null, and the boxed Long lets specTempId stay null instead of
 * defaulting to 0. Setters store the caller's lists without copying them.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

/**
 * 规格模板值绑定/解绑商品
 */
public class DetailTempBindGoodsParams {
    private Long specTempId;
    private List<String> channelTypeList;
    private List<Long> detailTempIdList;
    private List<Long> bindGoodsIdList;
    private List<Long> unbindGoodsIdList;

    public Long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(Long specTempId) {
        this.specTempId = specTempId;
    }

    public List<String> getChannelTypeList() {
        return channelTypeList;
    }

    public void setChannelTypeList(List<String> channelTypeList) {
        this.channelTypeList = channelTypeList;
    }

    public List<Long> getDetailTempIdList() {
        return detailTempIdList;
    }

    public void setDetailTempIdList(List<Long> detailTempIdList) {
        this.detailTempIdList = detailTempIdList;
    }

    public List<Long> getBindGoodsIdList() {
        return bindGoodsIdList;
    }

    public void setBindGoodsIdList(List<Long> bindGoodsIdList) {
        this.bindGoodsIdList = bindGoodsIdList;
    }

    public List<Long> getUnbindGoodsIdList() {
        return unbindGoodsIdList;
    }

    public void setUnbindGoodsIdList(List<Long> unbindGoodsIdList) {
        this.unbindGoodsIdList = unbindGoodsIdList;
    }
}
