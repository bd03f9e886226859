/*
 * Pairs the redeem token with the list of usable coupons. Title, value and minimum come from the
 * first coupon.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 券码查询结果: 可用的券(同一种券), 核销用的 verifyToken
 */
public class PayCouponListModel {
    private String verifyToken;
    private List<PayCouponModel> list = new ArrayList<>();

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public List<PayCouponModel> getList() {
        return list;
    }

    public void setList(List<PayCouponModel> list) {
        // A null list becomes an empty one, so getCount and the first-coupon getters never
        // dereference null.
        this.list = list == null ? new ArrayList<>() : list;
    }

    //可用张数
    public int getCount() {
        return list.size();
    }

    public String getDealTitle() {
        // With no coupons, the title is empty and the numeric getters return 0.
        return list.isEmpty() ? "" : list.get(0).getDealTitle();
    }

    public long getDealValue() {
        return list.isEmpty() ? 0 : list.get(0).getDealValue();
    }

    public long getMinConsume() {
        return list.isEmpty() ? 0 : list.get(0).getMinConsume();
    }
}
