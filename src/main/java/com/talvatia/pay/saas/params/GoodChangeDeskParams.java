/*
 * Groups the data for moving dishes of an order from one table to a new one, with a nested order
 * request that carries the merchant identity.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.LMAppConfig;

public class GoodChangeDeskParams {
    public String tableTalvatiaId;
    public String newTableTalvatiaId;
    public long orderNo;
    public long srcDetailNo;
    public double dishNumber;
    public OrderReq orderReq;
    public boolean isChangePart;


    /**
     * 商品变更订单类
     */
    public static class OrderReq extends OrderParams {
        /**
         * These field initializers read the static values of LMAppConfig when each OrderReq is
         * constructed, so a later reassignment in LMAppConfig does not reach instances that
         * already exist.
         */
        public String shopId = LMAppConfig.shopId; // 	是 12 商户ID
        public String appSn = LMAppConfig.appSn; // 		是 64 通商应用
        public String cashierId;
        public String channelType = "01";// 是 2 01：微信点餐 04：住总收银台05：微信收银台
        public String mchntCd  = LMAppConfig.mchntCd;// 	否 12 若不传，取login接口的微信商户
    }

}
