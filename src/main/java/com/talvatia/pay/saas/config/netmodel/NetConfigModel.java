/*
 * Cashier settings model exchanged with the server, holding the cashier's whole-order discount
 * limits in a nested type.
 */
package com.talvatia.pay.saas.config.netmodel;

/**
 * 服务端收银设置（getCashierSetInfo）
 */
public class NetConfigModel {

    /**
     * 收银员整单折扣限制
     */
    private CashierDis cashierDis;

    public CashierDis getCashierDis() {
        return cashierDis;
    }

    public void setCashierDis(CashierDis cashierDis) {
        this.cashierDis = cashierDis;
    }

    /**
     * Has getters but no setters; states are exposed only as booleans.
     */
    public static class CashierDis {
        /**
         * 限额状态、限额（分）
         */
        private String limitState;
        /**
         * Boxed, so it stays null unless set, and getLimitDis then returns null.
         */
        private Integer limitDis;
        /**
         * 最低折扣状态、最低折扣
         */
        private String lowestState;
        private String lowestDis;

        /**
         * 状态 "01" 为开启
         */
        public boolean hasLimitState() {
            // Constant-first equals makes a null state read as off instead of throwing.
            return "01".equals(limitState);
        }

        public boolean hasLowestState() {
            return "01".equals(lowestState);
        }

        public Integer getLimitDis() {
            return limitDis;
        }

        /**
         * Returned as the raw string, unlike the integer limit.
         */
        public String getLowestDis() {
            return lowestDis;
        }
    }
}
