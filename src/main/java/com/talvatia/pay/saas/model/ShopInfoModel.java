/*
 * Store record used by store lists and store picking: id, name, code, logo and a ticket string,
 * built on KeyValueModel and Serializable.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 门店信息(门店列表/选择门店)
 */
public class ShopInfoModel extends KeyValueModel implements Serializable {
    /**
     * Boxed, so it is null until an id is set; it is the only field here with a setter.
     */
    private Long shopId;//门店号
    private String shopName;//门店名称
    private String shopCode;
    private String shopLogo;
    private String ticket;

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getTicket() {
        return ticket;
    }
}
