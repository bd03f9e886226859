/*
 * Defines string constants whose values equal their own identifiers, so code can refer to a key by
 * a checked name instead of a literal. The keys cover order, shop, goods, member, table, recharge,
 * shift and print fields. The interface declares no methods or state, only these keys.
 */
package com.talvatia.pay.saas.constants;

/**
 * Fields of an interface are implicitly public static final, so each key is a compile-time
 * constant that importing code can use in switch labels and annotations.
 */
public interface FieldKey {
    String appSn = "appSn";

    String shopName = "shopName";
    String phone = "phone";
    String price = "price";
    String custom = "custom";
    String unit = "unit";
    String couponAmt = "couponAmt";
    String goodsAmt = "goodsAmt";
    String address = "address";
    String realAmt = "realAmt";
    String refundAmt = "refundAmt";
    String refund = "refund";
    String promoter = "promoter";
    String orderAmt = "orderAmt";
    String donationAmt = "donationAmt";
    String integral = "integral";
    String donationPoint = "donationPoint";

    String expectDeliverTime = "expectDeliverTime";

    String mchntLogo = "mchntLogo";
    String orderBarCode = "orderBarCode";
    String payQRCode = "payQRCode";
    String billQRCode = "billQRCode";
    String mchntQRCode = "mchntQRCode";
    /**
     * Matching on these keys is case-sensitive: integralQrCode spells Qr while payQRCode and its
     * neighbours spell QR, so a key must be copied exactly.
     */
    String integralQrCode = "integralQrCode";
    String orderNo = "orderNo";
    String serialNo = "serialNo";

    String attrs = "attrs";
    String goodsUnitPrice = "goodsUnitPrice";
    String goodsNumber = "goodsNumber";
    String orderPhone = "orderPhone";
    String consigneePhone = "consigneePhone";
    String consigneeName = "consigneeName";
    String deliverTime = "deliverTime";
    String shopPhone = "shopPhone";
    String shopAddr = "shopAddr";

    String userMemo = "userMemo";
    String dinnerTime = "dinnerTime";
    String feeAmt = "feeAmt";
    String remark = "remark";

    String goodsName = "goodsName";
    String goodsTotalNumber = "goodsTotalNumber";
    String topRemark = "topRemark";

    String rechargeTime = "rechargeTime";
    String currBalance = "currBalance";
    String rechargeAmt = "rechargeAmt";

    String cashierId = "cashierId";
    String goodsDisPercentage = "goodsDisPercentage";
    String cashRealAmt = "cashRealAmt";
    String payType = "payType";
    String netSalesCnt = "netSalesCnt";
    String netSalesAmt = "netSalesAmt";
    String salesRatio = "salesRatio";
    String loginTime = "loginTime";
    String logoutTime = "logoutTime";
    String settleTime = "settleTime";


    String groupStatistics = "groupStatistics";
    String tableStatistics = "tableStatistics";

    String tableName = "tableName";
    String guestsCount = "guestsCount";
    String guestsAvgAmt = "guestsAvgAmt";

    String printTime = "printTime";
    String totalAmt = "totalAmt";
    String openTableTm = "openTableTm";

    String dishCancelReason = "dishCancelReason";
    String dishUserMemo = "dishUserMemo";

    String memberName = "memberName";
    String memberCard = "memberCard";
    String memberPhone = "memberPhone";
    String invoiceName = "invoiceName";
    String mealCode = "mealCode";
    String orgTableName = "orgTableName";

    String commodity = "commodity";

    /**
     * otherOrderNO ends in capital NO, unlike orderNo and thirdOrderNo, and a lookup with any
     * other casing is a different key.
     */
    String otherOrderNO = "otherOrderNO";
    String thirdOrderNo = "thirdOrderNo";
    String goodsClose = "goodsClose";

    String crtTm = "crtTm";

    String orderRealAmt = "orderRealAmt";
    String orderType = "orderType";

    /**
     * These last keys are ordinary string names like the rest; nothing here gives them boolean or
     * enum values.
     */
    String isMergeSameGoods = "isMergeSameGoods";
    String isShowGroupName = "isShowGroupName";
    String channelType = "channelType";
    String printerName = "printerName";
}
