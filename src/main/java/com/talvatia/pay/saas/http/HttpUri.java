/*
 * Gives each constant a relative request path, stored in value and returned by toString, so a
 * constant can be concatenated or formatted straight into a URL. A second flag, highRequest, is
 * set only through the two-argument constructor and stays false otherwise. Paths are kept
 * verbatim: most end in ".action", some carry a directory prefix such as "file/" or "coupon/", a
 * few have no suffix, and one starts with a slash. How each path joins a base address is therefore
 * left to the caller.
 */
package com.talvatia.pay.saas.http;

/**
 * 包装所有访问接口
 * */
public enum HttpUri {
    /**
     * This path has no ".action" suffix, and neither do the four FM_ORDER constants. toString
     * returns value unchanged, so a caller appending it to a base gets exactly "heartbeat" with
     * nothing added.
     */
    HEART_BEAT("heartbeat"),
    GET_KEY("getTermKey.action"),
    GET_TOKEN("getSpToken.action"),
    SAAS_CONFIG("getSaasConfig.action"),
    MQTT_CONFIG("getMqttAuthParams.action"),
    LOGIN("cashierLoginParam.action"),
    LOGIN_PARAM("fzgLoginParam.action"),
    SHOP_CHANGE_BUSI_MODEL("saveShopBusiModel.action"),
    SHOP_SYNC_DATA("cashierSyncMerInfo.action"),
    QUERY_PRINT_TEMLATE("queryPrintTemplate.action"),
    VERIFY_SHOP_PWD("verifyMenuInfo.action"),
    /**
     * Passing true to the two-argument constructor marks this constant highRequest, while
     * constants declared with only a path keep the default false. Twelve constants are declared
     * this way, from this one through MQTT_UPDATE_MSG_STATE.
     */
    GET_GOODS_EXPIRE_LIST("getGoodsExpireList.action",true),
    //商品活动列表
    GET_GOODS_PROMOTION_LIST("getGoodsPromotionList.action"),
    //通知列表
    QUERY_NOTICE_LIST("queryMchntNoticeList.action"),
    //通知已读
    READ_NOTICE_LIST("updateMchntNotice.action"),
    //删除商品类型
    DELETE_GOODS_TYPE("deleteGoodsType.action"),
    //更新店铺信息
    UPDATE_SHOP_INFO("updateShopInfo.action"),
    //获取商户信息
    GET_SHOP_INFO("getShopInfo.action"),
    //获取店内收银员列表
    SHOP_CASHIER_LIST("getShopCashierList.action"),
    //校验收银员登录密码
    VERIFY_SHOP_CASHIER_PWD("verifySelfCashierPwd.action"),
    //校验终端绑定信息
    CHECK_TERM_BINDNG("checkTermBinding.action"),
    //专属POS交接班
    SP_CASHIER_SHIFT_IN("cashierShift/cashierShiftIn.action"),
    //专属POS权限管理
    SP_MANAGE_PERMISSION("menu/permission.action"),
    //专属POS登录
    SP_LOGIN("public/loginTerm.action"),
    //专属POS，门店选择
    SP_SHOP_LIST("shopGroup/selectList.action"),
    //专属POS，商品列表分页
    SP_GOODS_PAGE_LIST("goods/goodsPageList.action"),
    //专属POS，商品分类
    SP_QUERY_PRODUCT_TYPE_SELECT("type/queryTypeGoodsCount.action"),
    //专属POS,删除商品
    SP_PRODUCT_DELETE("goods/deleteGoods.action"),
    //专属POS，首页金额以及流水
    SP_HOME_PAGE_PAY_RECEIPT("saleReport/volaCenterBaby/getBusiPayReceipts.action"),
    //专属POS登出
    SP_LOGOUT("public/logoutTerm.action"),
    //专属POS,查询门店授权
    SP_QUERY_TAKE_OUT("takeout/queryTakeoutAuth.action"),
    //专属POS,获取门店售卖信息
    SP_GOODS_SELL_COUNT("statistics/getGoodsSellCount.action"),
    //美团授权
    SP_GOTO_METTUAN_AUTH("takeout/mtuanAuth.action"),
    //饿了么授权
    SP_GOTO_ELE_AUTH("takeout/elmeAuth.action"),
    //美团团购授权
    SP_GOTO_MT_TG_AUTH("takeout/mtuanCouponAuth.action"),
    /**
     * Like GET_GOODS_EXPIRE_LIST this passes true, so PRODUCT_LIST_PAGE.highRequest is true, while
     * the following GET_ADD_PRINT_DEVICE_LIST keeps false.
     */
    PRODUCT_LIST_PAGE("getGoodsInfoListByPage.action", true),
    //厨打单打列表
    GET_ADD_PRINT_DEVICE_LIST("queryShopPrinterList.action"),
    //扫码订单
    SCANAPP_ORDER_CANCEL("cashierOrdercancel.action"),
    SCANAPP_ORDER_FINISH("directReceive.action"),
    SCANAPP_ORDER_REFUND("refund.action"),
    SCANAPP_ORDER_DEAL("cashierOrderDeal.action"),
    SCANAPP_ORDER_COURIER_LOG("cashierExpressOrderLogs.action"),
    SCANAPP_COURIER_LOCATION("cashierExpressPosition.action"),
    SCANAPP_ORDER_COURIER_CANCEL("cashierExpresscancel.action"),

    //收银端验证
    VERIFY_OTHER_CASHIER_PWD("verifyDishCashierPwdPwd.action"),
    //获取小程序跳转参数
    GET_WX_AUTH_INFO("getWxAuthinfo.action"),
    //是否能打印接口
    ORDER_COULD_PRINT("cashierPrint.action"),
    //班次统计打印
    PRINT_CASHIER_SHFT_INFO("printCashierShiftInfo.action"),
//销售汇总查询
QUERY_ORDER_TOTAL("queryOrderTotal.action"),
    //修改商品规格分组
    EDIT_SPEC_TEMP("updateSpecTemp.action"),
    //添加商品规格
    ADD_SPEC_TEMP("addSpecTemp.action"),
    //添加商品规格明细
    ADD_SPEC_DETAIL_TEMP("addSpecDetailTemp.action"),
    //查询规格绑定商品列表
    QUERY_SPEC_TEMP_BIND_GOODS("querySpecTempBindGoods.action"),
    //美团餐盒列表
    GET_GOODS_MENU_LIST("getGoodsMenuList.action"),
    //查询规格明细列表
    QUERY_SPEC_TEMP_WHIT_DETAIL("querySpecTempWithDetail.action"),
    //查询所有规格分组
    QUERY_SPEC_TEMP_PAGE_LIST("querySpecTempPageList.action"),
    //批量修改商品属性
    BATCH_UPDATE_SPEC_TEMP("batchUpdateSpecTemp.action"),
    //获取商品类型和店内套餐配置
    QUERY_GOODS_TYPE_LINK("queryGoodsTypeLink.action"),
    //根据商品类型获取商品列表
    GET_GOODS_INFO_PAGE_LIST_BY_TYPE_ID("getGoodsInfoPageListByParams.action"),
    //规格绑定商品
    SPEC_TEMP_BIND_GOODS("specTempBindGoods.action"),
    //删除规格明细
    DELETE_DETAIL_TEMP("deleteSpecDetailTemp.action"),
    //添加临时商品
    ADD_TEMP_GOODS("addTempGoodsInfo.action"),
    //商品类型更新
    UPDATE_GOODS_TYPE("updateGoodsType.action"),
    //添加商品类型
    ADD_GOODS_TYPE("addGoodsType.action"),
    //商品信息批量新增
    BATCH_ADD_GOODS_INFO("batchAddGoodsInfo.action"),
    //重单数量修改
    SAAS_HEAVY_ORDER_UPDATE_COUNT("changeDishCount.action"),
    //饿了么按钮操作
    //饿了么订单拒单
    ELE_ORDER_CANCEL("cancelOrderLite.action"),
    ELE_ORDER_CALL_COURIER("eleCallDelivery.action"),
    ELE_ORDER_SELF_FINFISH("eleCompleteDeliveryBySelf.action"),
    ELE_ORDER_DEAL("eleReceiptOrder.action"),
    ELE_CANCEL_REJECT("disagreeRefundLite.action"),
    ELE_CANCEL_AGREE("agreeRefundLite.action"),
    ELE_ORDER_FINISH("eleCompleteDeliveryBySelf.action"),
    ELE_ORDER_COURIER_LOG("eleExpressLogs.action"),
    ELE_ORDER_OUT_FOOD("eleSetOrderPrepared.action"),
    //美团按钮操作
    MT_ORDER_DEAL("mtuanReceiptOrder.action"),
    MT_ORDER_CONFIRM_FINISH("mtuanOrderArrived.action"),
    MT_ORDER_CANCEL("mtuanCancel.action"),
    MT_ORDER_CALL_COURIER("mtuanCallDelivery.action"),
    MT_ORDER_COURIER_LOG("mtuanExpLogs.action"),
    //筋斗派
    JBP_ORDER_CANCEL("jbpCanCelOrder.action"),
    JBP_ORDER_CONFIRM("jbpConfirmOrder.action"),
    JBP_ORDER_DISPATCH("jbpDispatchShip.action"),
    JBP_ORDER_COMPLETED("jbpSelfDeliveringCompleted.action"),
    JBP_ORDER_OUT_FOOD("jbpPreMealComplete.action"),
    //审批退款
    REFUND_APPROVAL("refundApproval.action"),
    //商品条码
    PRODUCT_QUERY_BARCODE("queryGoodsBarcodes.action"),
    //获取全部商品规格
    ALL_PRODUCT_SPEC_LIST("getAllGoodsSpecList.action", true),
    //新建商品
    ADD_NEW_PRODUCT("addGoodsInfo.action"),
    //查询商品信息
    QUERY_PRODUCT_INFO("querySpGoodsDetail.action"),
    //编辑商品信息
    EDIT_PRODUCT_INFO("updateGoodsInfo.action"),
    //快捷修改商品价格
    EDIT_PRODUCT_PRICE("changeGoodsPrice.action"),
    //修改商品分类排序
    UPDATE_PRODUCT_TYPE_SORT("batchUpdateGoodsType.action"),
    //饿百处理订单
    FM_ORDER_DEAL("fmaUpOutOrderStatus"),
    //饿百订单退款审批
    FM_ORDER_CANCEL_REJECT("fmaRefundOutOrder"),
    //饿百申请取消订单
    FM_ORDER_CANCEL("fmaCancelOutOrder"),
    //饿百查大件物流
    FM_ORDER_COURIER_LOG("selectFmaExpressLogList"),
    //接口操作
    SAAS_ORDER_CANCEL("cancelOrder.action"),
    SAAS_ORDER_FINISH("completeOrder.action"),
    SAAS_ERROR_ORDER_REFUND("refundErrorOrder.action"),
    SAAS_ORDER_REFUND("refund.action"),
    SAAS_ORDER_ANTI_CHECKOUT("backToWaitPay.action"),
    /**
     * These list queries are flagged highRequest, but PRODUCT_PIC_ZIP among them is not. Changing
     * the boolean argument on any of them changes only that flag, never the path string.
     */
    PRODUCT_TYPE_LIST("getGoodsTypeList.action", true),
    PRODUCT_LIST("getGoodsInfoList.action", true),
    PRODUCT_SPEC_LIST("getGoodsSpecList.action", true),
    PRODUCT_PIC_ZIP("getGoodsPhotoZip.action"),
    PRODUCT_UPDATE("getUpdateGoods.action", true),
    OCR_RECOGNIZE_DISH("recognizeMenu.action"),
    RECOGNIZE_MENU_TIMES("recognizeMenuTimes.action"),
    SAAS_CREATE_ORDER("createOrder.action"),
    PAY_GO("goPay.action"),
    //根据邀请码获取名称
    GET_NAME_BY_INVITE_CODE("getNameByInviteCode.action"),
    LOGIN_GET_SMS_CODE("getAuthCode.action"),
    /**
     * This constant name is in camel case, unlike the rest. Enum.valueOf matches name() exactly,
     * so valueOf("isShouldCompleteInfo") returns this constant, while
     * valueOf("IS_SHOULD_COMPLETE_INFO") or valueOf("isShouldCompleteInfo.action") throws
     * IllegalArgumentException.
     */
    isShouldCompleteInfo("isShouldCompleteInfo.action"),
    LOGIN_GET_INIVITE_CODE("getInviteCode.action"),
    REGISITER("register.action"),
    PAY_STATE_QUERY("queryPayState.action"),
    CALL_PAY_SYNC("synOrder.action"),
    SAAS_ORDER_INFO("queryOrderByNo.action"),
    SAAS_ORDER_LIST("getOrderList.action"),
    SAAS_HEAVY_ORDER_OPEN_DESK("openTable.action"),
    //获取桌位餐位列表及状态
    SAAS_HEAVY_QUERY_DESK_STATE("getTableTermStateList.action"),
    //预点餐
    SAAS_HEAVY_ORDER_PRE_CREATE("preAddHeavyMealOrder.action"),
    //订单加菜
    SAAS_HEAVY_ORDER_ADD_GOODS("addDishes.action"),
    //重单，减菜
    SAAS_HEAVY_ORDER_REMOVE_GOODS("removeDishes.action"),
    //重单，商品优惠
    SAAS_HEAVY_ORDER_DISCOUNT_GOODS("discountDishes.action"),
    //商品拆品
    SAAS_HEAVY_ORDER_SPLIT_DISH("splitDish.action"),
    //新增订单
    SAAS_HEAVY_ORDER_CREATE("confirmAddHeavyMealOrder.action"),
    //重单取消
    SAAS_HEAVY_ORDER_CANCEL("cancelHeavyMealOrder.action"),
    //重单换桌
    SAAA_HEAVY_ORDER_CHANGE_TABLE("changeTable.action"),
    SAAA_HEAVY_ORDER_MERGE_ORDER("mergeOrder.action"),
    //商品换桌
    SAAS_HEAVY_ORDER_DISH_CHANGE_TABLE("dishMoveTable.action"),
    //修改菜品完成状态
    SAAS_HEAVY_DISH_FINISH_STATE("updateDishFinishState.action"),
    //退部分商品
    SAAS_HEAVY_ORDER_REMOVE_PART_GOODS("backPartDishes.action"),
    //修改订单基本信息
    SAAS_HEAVY_ORDER_MODIFY_ORDER_BASE_INFO("modifyOrderBaseInfo.action"),
    //商品催单
    SAAS_HEAVY_ORDER_HURRY_DISH("hurryDish.action"),
    //批量变更打印状态
    ORDER_UPDATE_DISH_PRINT("updateDishPrintState.action"),
    //重单订单商品，催单，取餐
    SAAS_HEAVY_ORDER_DISH_CONFIRM("dishConfirm.action"),
    //批次库存
    GET_GOODS_BATCH_LIST("getGoodsBatchList.action"),
    //进销存-库存-获取商品库存列表
    GET_REPOSITORY_GOODS_LIST("getRepositoryGoodsList.action"),
    //云开票开具发票
    GET_DRAW_INVOICE("getDrawInvoiceUrl.action"),
    //查询发票状态
    QUERY_INVOICE("queryInvoiceState.action"),
    //获取云开票订单发票类型
    GET_INVOICE_TYPE_LIST("getOrderInvoiceTypeList.action"),
    SAVE_SETTING_CONFIG("saveCashierSetInfo.action"),
    GET_SETTING_CONFIG("getCashierSetInfo.action"),
    GET_PRINT_DEVICE_PD_TYPES("queryPrintAndGdTypes.action"),
    UPDATE_PRINT_DEVICE_LIST("updatePrintInfo.action"),
    TAKE_STOCK("takeStock.action"),
    SELL_OUT("goodsSellOut.action"),
    GET_GAS_TERM_LIST("getShopOliList.action"),
    /**
     * CASHIER_SHIFT_INFO and CASHIER_LOGOUT are flagged highRequest, while the related
     * PRINT_CASHIER_SHFT_INFO declared earlier is not.
     */
    CASHIER_SHIFT_INFO("cashierShiftInfo.action",true),
    CASHIER_LOGOUT("cashierLogout.action",true),
    GET_COMMON_REMARK_LIST("getCommonRemarkList.action"),
    /**
     * Only this goods-level statistics query passes true. The spec-level GET_SALES_GOODS_SPAC_LIST
     * on the next line keeps highRequest false.
     */
    GET_SALES_GOODS_LIST("goodsStatis.action",true),
    GET_SALES_GOODS_SPAC_LIST("specStatis.action"),
    GET_ERROR_ORDER_LIST("getErrorOrderList.action"),
    REFRESH_ERROR_ORDER("refreshErrorOrder.action"),
    REFRESH_ERROR_ORDER_AMT("updateErrorOrderAmt.action"),
    GET_MANUFACTURER_LIST("getManufacturerList.action"),
    //采购入库
    PRODUCT_STOCK("createPurchaseOrder.action"),
    //生产
    MAKE_PRODUCT("produceGoods.action"),
    GET_GOODS_PURCHASE_LIST("getGoodsPurchaseList.action"),
    DEAL_GOODS_PURCHASE("dealGoodsPurchase.action"),
    GET_GOODS_STOCK("getGoodsStock.action"),
    PRODUCT_SCRAP("goodsScrap.action"),
    GET_GOODS_UNIT_LIST("getGoodsUnitList.action"),
    //获取门店列表
    GET_SHOP_LIST("getShopList.action"),
    /**
     * GET_SHOP_LIST and QUERY_SHOP_LIST carry different paths, "getShopList.action" and
     * "getTransShopList.action", so despite similar names they are separate requests and cannot
     * replace one another.
     */
    QUERY_SHOP_LIST("getTransShopList.action"),
    DESK_AREA_LIST("getShopAreaList.action"),
    DESK_INFO_LIST("getTableTermList.action"),
    DESK_CLEAR("cleanTable.action"),
    
    @Deprecated
    SAAS_MQTT_NO_SEND_ORDER("getMqttNeedPushOrderList.action"),
    @Deprecated
    SAAS_MQTT_SEND_SUCCESS("mqttOrderCompleted.action"),

    /**
     * These are the last two constants flagged highRequest. Every constant after this point uses
     * the one-argument constructor.
     */
    MQTT_QUERY_WAIT_LIST("queryWaitReplyList.action",true),
    MQTT_UPDATE_MSG_STATE("updateReplyState.action",true),

    SEND_MESSAGE_TO_CASHIER("sendMessageToCashier.action"),
    VERIFY_SMS_CODE("verifySmsCode.action"),
    //获取更多优惠
    GET_MORE_COUPONS("queryMoreCoupon.action"),
    GET_USER_CONSUME_LIST("queryUserTradeList.action"),
    GET_MER_RULE("getMerRule.action"),
    RECHARGE_PAY("rechargePay.action"),
    RECHARGE_QUERY("rechargeQuery.action"),
    QUERY_CUSTOMER_BY_PHONE("queryConsumeUserByPhone.action"),
    QUERY_CUSTOMER_COUPON_BY_PHONE("getUserCouponByPhone.action"),
    QUERY_CUSTOMER("getUserInfoByAliUserId.action"),
    QUERY_MCHNT_RESERVE_FIELDS("queryMchntReserveFields.action"),
    HAND_USE_COUPON("handUseCoupon.action"),
    REGSIT_CUSTOMER("registerUser.action"),
    CUSTONER_EDIT("supplementMemInfo.action"),
    RECHARGE_DETAIL("rechargeDetail.action"),
    RECHARGE_DETAIL_WITH_OPENID("rechargeList.action"),
    CUSTOMER_REFUND("rechargeRefund.action"),
    GET_SHOP_PROMOTER_LIST("getShopPromoterList.action"),
    GET_MER_CARD_LIST("getMerCardList.action"),
    GO_BUY_CARD("goBuyCard.action"),
    BUY_CARD_QUERY("buyCardQuery.action"),
    GET_USER_CARD_LIST("getUserCardList.action"),
    QUERY_OIL_CARD_INFO("queryOilCardInfo.action"),
    QUERT_MEMLEVEL_INFO_LIST("queryMemLevelInfoList.action"),
    OIL_REWCHARG_LIST("oilRechargeList.action"),
    UNBIND_VIP_PHONE("unbindPhone.action"),
    RECHARGE_INVOCICING("rechargeInvoicing.action"),
    QUERY_RECHARGE_INVOCICING("getRechargeInvoiceState.action"),
    LOAD_USER_TIMES_CARD_LIST("userTimesCardList.action"),
    FIND_NEW_VIP_PWD("findNewPwd.action"),
    GET_SHOP_MEMBER_INFO("getShopMemInfo.action"),
    QUERY_MCHNT_RESERVE_FIELDS_BACK("queryMchntReserveFieldsBack.action"),
    GET_MEMBER_LEVEL_INFO("getMemberLevelInfo.action"),
    BUY_MEMBER_LEVEL("buyLevel.action"),
    QUERY_BUY_MEMBER_STATUS("queryBuyLevelResult.action"),
    LOAD_BUY_VIP_LEVEL_LIST("getBuyLevelRecord.action"),
    CREATE_URL_BY_MAIN_SCAN("createUrlByMainScan.action"),
    QUERY_BY_SHORYT_PHONE("queryByShortPhone.action"),
    KEEP_WINE("keepWine.action"),
    GET_KEEP_WINE_LIST("getKeepWineList.action"),
    TAKE_WINE("takeWine.action"),
    GET_KEEP_WINE_POSITION("getShopWineCabinetList.action"),
    GET_SMS_CODE("getSmsCode.action"),
    CREATE_WINE_CABINET("createWineCabinet.action"),
    DETELE_WINE_CABINET("deleteWineCabinet.action"),
    /**
     * The "file/" prefix is part of value, so callers receive "file/pingFileInfo.action" and must
     * not add the segment themselves. The "coupon/" constants below follow the same rule.
     */
    PING_LOG_UPLOAD("file/pingFileInfo.action"),
    UPLOAD_FILE("file/uploadFile.action"),
    APP_LOG_UPLOAD("file/uploadCashierLogFile.action"),
    APP_HTTP_STATISTICAL_UPLOAD("file/cashReqStatistics.action"),
    PAY_COUPON_PREPAR("coupon/prepare.action"),
    PAY_COUPON_CONSUME("coupon/consume.action"),
    PAY_COUPON_CANCEL("coupon/cancel.action"),
    PAY_COUPON_QUERY_BY_ORDER("coupon/queryCouponConsume.action"),
    PAY_COUPONS_QUERY_BY_ORDER("coupon/queryCouponConsumeList.action"),
    XMF_PAY_SCANCODE("getBankPayParam.action"),
    GET_CLOUD_PRINTER_LIST("getCloudTermInfoList.action"),
    UP_CLOUD_PRINT_BY_TERM_PARAM("upCloudPrintByTermParam.action"),
    EDIT_OR_ADD_CLOUD_PRINTER("insertOrUpdateCloudTerm.action"),
    DELETE_CLOUD_PRINTER("deleteCloudTermInfo.action"),
    TEST_CLOUD_PRINT("cloudTermTestPrint.action"),
    PAY_TYPE_CREATE("insertPayType.action"),
    PAY_TYPE_LIST("getPayTypeList.action"),
    PAY_TYPE_EDIT("updatePayType.action"),
    PAY_TYPE_EDIT_ALLOCATION("allocationPayType.action"),
    /**
     * This is the only path that begins with a slash, and toString returns it unchanged. The
     * resulting URL therefore depends on whether the caller's base address already ends in a
     * slash.
     */
    PAY_TYPE_DELETE("/deletePayType.action"),
    TABLE_BAR_CODE_GET("getQRCodeUrl.action"),
    TABLE_BAR_CODE_EDIT("updateTableTerm.action"),
    GET_TABLE_QR_CODE_LIST("getTableQrCodeList.action"),
    TABLE_QR_CODE_CREATE("addTableTerm.action"),
    /**
     * The semicolon ends the constant list, and Java requires every constant to come before the
     * constructors and fields. Appending new constants here rather than in the middle leaves the
     * ordinal() of existing ones unchanged. That matters wherever ordinals or values() positions
     * are stored or compared.
     */
    TABLE_DELETE("deleteTableTerm.action");

    /**
     * Leaves highRequest at its default false. Each constant passes a string literal, so no
     * constant starts with a null path.
     */
    HttpUri(String uri) {
        this.value = uri;
    }

    /**
     * Calling this with false gives the same state as the one-argument constructor, so the boolean
     * only changes anything when it is true.
     */
    HttpUri(String uri, boolean isHigh) {
        this.value = uri;
        this.highRequest = isHigh;
    }

    /**
     * Paths are not unique across constants: ELE_ORDER_SELF_FINFISH and ELE_ORDER_FINISH share
     * one, as do SCANAPP_ORDER_REFUND and SAAS_ORDER_REFUND, so a path cannot be mapped back to a
     * single constant. Neither field is final, and being package-private they are reachable from
     * all of com.talvatia.pay.saas.http; an assignment there would change the value for every user of
     * that constant, since each constant is a single shared instance.
     */
    String value;
    /**
     * Defaults to false and is assigned only in the two-argument constructor. It is true for
     * exactly the twelve constants that pass true, and false for all the others.
     */
    boolean highRequest;

    @Override
    public String toString() {
        return value;
    }
}
