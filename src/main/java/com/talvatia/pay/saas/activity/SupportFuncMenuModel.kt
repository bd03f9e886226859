/*
 * Resolves a FuncMenuModel to a local menu definition that carries a display name, accepted menu
 * ids, a route string, an icon resource and a flag for entries needing a terminal bound to a shop.
 * Callers pass the menu to isSupportFunc, which walks supportFuncList in order and asks each
 * constant's isSupport whether the menu's name or id matches. The first match wins, so list order
 * settles overlaps between constants, and null means no listed constant accepts the menu.
 */
package com.talvatia.pay.saas.activity

import android.text.TextUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.FuncMenuModel

/**
 * A constant accepts a menu when funcName equals the menu name or funcIds contains the menu id;
 * needTermBindShop defaults to false and is set true only on OPEN_BILL, QUICK_CASHIER, HALL_ORDER
 * and CHANHE_SHIFTS.
 */
enum class SupportFuncMenuModel(
    var funcName: String,
    var funcIds: LongArray,
    var action: String,
    var cacheIconId: Int,
    var needTermBindShop: Boolean = false
) {
    STORE_WINE(// 存取酒
        "存取酒",
        longArrayOf(
            700403030000L,

            ),
        "/wine/store",
        R.mipmap.icon_wine
    ),

    PRODUCT_MANAGE( // 商品管理
        "商品管理",
        longArrayOf(
            700103010000L,
            700402010000L,

            ),
        "/product/manage",
        R.mipmap.ic_menu_product_manager
    ),

    SHOP_MANAGE( // 店铺管理
        "店铺管理",
        longArrayOf(
            700401010000L,

            700103020000L,

            ), "/shop/manage", R.mipmap.icon_shop_manager
    ),
    TABLE_CODE_MANAGE( // 点餐码/桌台管理
        "点餐码（桌台）管理",
        longArrayOf(
            700103040000L,

            700401020000L,

            ),
        "/table/listForCode",
        R.mipmap.icon_menu_table_qr_code
    ),

     ORDER_LIST( // 订单流水
        "订单流水", longArrayOf(
            700103030000L,
            700403010000L,

            ),
        "/order/list",
        R.mipmap.icon_order_list
    ),

    PAY_MANAGE( // 支付管理
        "支付管理", longArrayOf(
            700401030000L,
            700103070000L,
            ), "/paytype/manage", R.mipmap.icon_menu_pay_type
    ),

    OPEN_BILL( // 开单
        "开单", longArrayOf(
            700103050000L,
            700403060000L,
        ), "/desk/list", R.mipmap.icon_func_open_order,
        needTermBindShop = true
    ),

    QUICK_CASHIER( // 快速收银
        "快速收银", longArrayOf(
            700103060000L,

            700403070000L,

            ), "/fast/cashier", R.mipmap.icon_func_quick_pay,
        needTermBindShop = true
    ),
    HALL_ORDER( // 挂账
        "挂账", longArrayOf(
            700403080000L
        ), "/credit/order", R.mipmap.icon_main_credit_order,
        needTermBindShop = true
    ),


    /**
     * Shares its route with VIP_QUERY, so the two differ only in name, ids and icon.
     */
    VIP_CHARGE( // 会员充值
        "会员充值", longArrayOf(
            700403050000L,
            710108000000L,

            ), "/vip/query", R.mipmap.icon_func_vip_charge
    ),

    VIP_QUERY( // 会员查询
        "查询会员",
        longArrayOf(
            700403040000L,

            710107000000L,
        ), "/vip/query", R.mipmap.icon_func_query_vip
    ),

    CHANHE_SHIFTS( // 交接班
        "交接班", longArrayOf(
            700403020000L,

            710105000000L,

            ), "/shift/change", R.mipmap.icon_shfit_work,
        needTermBindShop = true
    ),

    /**
     * 商品展示设置
     */
    PRODUCT_SHOW_SETTING(
        "商品展示设置",
        longArrayOf(
            700402020000L,
            710113000000L
        ), "/setting/activity", R.mipmap.icon_product_show_setting
    ),


    /**
     * DEVICE_MANAGE, PRODUCT_SHOW_SETTING, TICKETS_INFO_SETTING and TAKE_TICKETS_SETTING use the
     * same settings route and are told apart only by their names and ids.
     */
    DEVICE_MANAGE( // 设备管理
        "设备管理", longArrayOf(
            700401060000L
            ),

        "/setting/activity", R.mipmap.icon_func_device_manager
    ),

    TICKETS_INFO_SETTING( // 小票信息设置
        "小票信息设置", longArrayOf(
            700401050000L

            ), "/setting/activity", R.mipmap.icon_tickets_info_setting
    ),

    TAKE_TICKETS_SETTING(
        "接单设置",
        longArrayOf(
            700401040000L,
            710112000000L
        ),
        "/setting/activity",
        R.mipmap.icon_func_get_order_setting
    ),

    /**
     * This constant and the ones after it up to FUNC_SMS_SUPPLEMENT route to the same web-view
     * action and differ only in name, id and icon.
     */
    FUNC_SMS_CHARGE( // 短信充值
        "短信充值", longArrayOf(
            700301010000L
            ), "/webView/func/activity", R.mipmap.icon_func_sms_charge
    ),

    FUNC_MAITUAN_TAKEOUT_AUTHORIZE( // 美团外卖授权
        "美团外卖授权", longArrayOf(
            700302010000L
            ), "/webView/func/activity", R.mipmap.icon_func_meituan_wm_authorize
    ),

    FUNC_ELE_TAKEOUT_AUTHORIZE( // 饿了么外卖授权
        "饿了么外卖授权", longArrayOf(
            700302020000L
            ), "/webView/func/activity", R.mipmap.icon_func_ele_wm_authorize
    ),

    FUNC_TAKEOOUT_CHARGE( // 外卖权益充值
        "外卖权益充值", longArrayOf(
            700302030000L
            ), "/webView/func/activity", R.mipmap.icon_func_wm_charge
    ),

    FUNC_JH_PS_OPEN( // 聚合配送开通
        "聚合配送开通", longArrayOf(
            700302040000L
            ), "/webView/func/activity", R.mipmap.icon_func_open_jhps
    ),

    FUNC_DOUYIN_AUTHORIZE( // 授权抖音
        "授权抖音", longArrayOf(
            700303010000L
            ), "/webView/func/activity", R.mipmap.icon_func_douyin_authorize
    ),

    FUNC_MAITUAN_TG_AUTHORIZE( // 美团团购授权
        "美团团购授权", longArrayOf(
            700303020000L
            ), "/webView/func/activity", R.mipmap.icon_func_mt_tuangou
    ),

    /**
     * Same name, id, route and icon as FUNC_TAKEOOUT_CHARGE, which comes earlier in
     * supportFuncList, so isSupportFunc returns FUNC_TAKEOOUT_CHARGE for any menu matching these
     * values.
     */
    FUNC_TAKEOUT_CHARGE( //  外卖权益充值
        "外卖权益充值", longArrayOf(
            700302030000L
            ), "/webView/func/activity", R.mipmap.icon_func_wm_charge
    ),

    FUNC_MINI_PROGRAM_REGSITER( //  小程序一键注册
        "小程序一键注册", longArrayOf(
            700303030000L
            ), "/webView/func/activity", R.mipmap.icon_func_min_program_register
    ),

    FUNC_SMS_SUPPLEMENT( //  支付补进件
        "支付补进件", longArrayOf(
            700303040000L
            ), "/webView/func/activity", R.mipmap.icon_func_buchong
    ),

    FUN_NOCTICE_CENTER( //  消息中心
        "消息中心", longArrayOf(
            700102000000L
            ), "/main/activity", R.mipmap.icon_func_more
    ),

    /**
     * MORE is the only constant left out of supportFuncList, so isSupportFunc never returns it,
     * whatever the menu's name or id.
     */
    MORE( // 更多
        "更多", longArrayOf(
            999L
            ), "/main/activity", R.mipmap.icon_func_more
    );


    // 此项功能是否支持
    private fun isSupport(funcModel: FuncMenuModel): Boolean {
        // TextUtils.isEmpty is true for null or zero-length text, so a constant without a route
        // never matches, even when its name or ids would.
        if (TextUtils.isEmpty(action)) { // 没有指定要跳转的地址
            return false
        }

        // Either test is enough: a menu named 商品管理 matches PRODUCT_MANAGE whatever its id, and a
        // menu with id 700402010000 matches it whatever its name.
        return funcModel.menuName == funcName || funcIds.contains(funcModel.menuId)
    }

    companion object {
        /**
         * The order here decides which constant wins when several match, and it differs from
         * declaration order (SHOP_MANAGE precedes PRODUCT_MANAGE here).
         */
        var supportFuncList = listOf(
            STORE_WINE,
            SHOP_MANAGE,
            PRODUCT_MANAGE,
            DEVICE_MANAGE,
            TABLE_CODE_MANAGE,
            ORDER_LIST,
            PAY_MANAGE,
            OPEN_BILL,
            QUICK_CASHIER,
            HALL_ORDER,
            VIP_CHARGE,
            VIP_QUERY,
            CHANHE_SHIFTS,
            PRODUCT_SHOW_SETTING,
            TAKE_TICKETS_SETTING,
            TICKETS_INFO_SETTING,
            FUNC_SMS_CHARGE,
            FUNC_MAITUAN_TAKEOUT_AUTHORIZE,
            FUNC_ELE_TAKEOUT_AUTHORIZE,
            FUNC_TAKEOOUT_CHARGE,
            FUNC_JH_PS_OPEN,
            FUNC_DOUYIN_AUTHORIZE,
            FUNC_MAITUAN_TG_AUTHORIZE,
            FUNC_TAKEOUT_CHARGE,
            FUNC_MINI_PROGRAM_REGSITER,
            FUNC_SMS_SUPPLEMENT,
            FUN_NOCTICE_CENTER
        )

        /**
         * Example: a menu named 店铺管理 with id 700103010000 fails STORE_WINE, then matches
         * SHOP_MANAGE by name before PRODUCT_MANAGE is tried by id, so SHOP_MANAGE is returned.
         */
        fun isSupportFunc(func: FuncMenuModel): SupportFuncMenuModel? {
            supportFuncList.forEach {
                if (it.isSupport(func)) {
                    return it
                }
            }
            return null
        }
    }
}
