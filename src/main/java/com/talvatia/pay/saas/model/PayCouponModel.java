/*
 * Holds one coupon from a third-party code lookup, with amounts in fen, and nests
 * CouponResultModel for the outcome of redeeming one coupon. The lookup type exposes only getters.
 * The result type has setters for its code and amounts, but its cancel flag can only be read.
 */
package com.talvatia.pay.saas.model;

/**
 * 团购券(第三方券码查询结果)
 */
public class PayCouponModel {
    private String couponCode;//券码
    private String dealTitle;//券名称
    private long dealValue;//面值 分
    private long couponBuyPrice;//售价 分
    private long minConsume;//最少使用张数

    public String getCouponCode() {
        return couponCode;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public long getDealValue() {
        return dealValue;
    }

    public long getCouponBuyPrice() {
        return couponBuyPrice;
    }

    public long getMinConsume() {
        return minConsume;
    }

    /**
     * 券核销结果
     */
    public static class CouponResultModel {
        private String couponCode;
        private long dealValue;
        private long couponBuyPrice;
        /**
         * True marks a redemption that was reversed; it defaults to false and has no setter.
         */
        private boolean cancel;//已撤销

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public long getDealValue() {
            return dealValue;
        }

        public void setDealValue(long dealValue) {
            this.dealValue = dealValue;
        }

        public long getCouponBuyPrice() {
            return couponBuyPrice;
        }

        public void setCouponBuyPrice(long couponBuyPrice) {
            this.couponBuyPrice = couponBuyPrice;
        }

        public boolean isCancel() {
            return cancel;
        }
    }
}
