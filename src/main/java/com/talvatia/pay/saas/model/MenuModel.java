/*
 * Defines the fixed set of home-screen menu entries, each pairing a label, a permission key (empty
 * when none is given) and an icon resource. getList builds the ordered list of entries to show
 * once, from app flags and the logged-in user, then caches it in a static field so later calls
 * return the same list.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;

import java.util.ArrayList;
import java.util.List;

public enum MenuModel {

    ORDER_LIST("订单列表", "", R.mipmap.icon_order_list),

    DATA_HTML("数据看板", "", R.mipmap.icon_data_html),

    SHFIT_CHANGE("交接班", "", R.mipmap.icon_shfit_work),

    STORE_WINE("存取酒", "", R.mipmap.icon_wine),

    ADD_MEMBER("查询会员", "", R.mipmap.icon_func_query_vip),

    VIP_CHARGE("会员充值", "501136", R.mipmap.icon_func_vip_charge),

    ADD_PRODUCT("商品管理", "product_manager", R.mipmap.ic_menu_product_manager),

    CREDIT_ORDER("挂账", "", R.mipmap.icon_main_credit_order),

    SHOP_MANGER("店铺管理", "501701", R.mipmap.icon_shop_manager),

    DESK_BAR_CODE("二维码", "table_qr_code", R.mipmap.icon_menu_table_qr_code),

    PAY_TYPE_MANAGER("支付方式", "", R.mipmap.icon_menu_pay_type),

    PRODUCT_SHOW_SETTING("商品展示", "", R.mipmap.icon_product_show_setting),

    TAKE_ORDER_SETTING("接单设置", "", R.mipmap.icon_func_get_order_setting),

    DEVICE_MANAGER("设备管理", "", R.mipmap.icon_func_device_manager),;

    private String name;
    private int imgResId;
    private String permissionKey;

    MenuModel(String name, String permissionKey, int imgResId) {
        this.name = name;
        this.permissionKey = permissionKey;
        this.imgResId = imgResId;
    }

    public String getPermissionKey() {
        return permissionKey;
    }

    public String getName() {
        return name;
    }

    public int getImgResId() {
        return imgResId;
    }

    /**
     * Null until the first getList call fills it.
     */
    private static List<MenuModel> list;

    public static List<MenuModel> getList() {

        if (list == null) {
            list = new ArrayList<>();
            //石油sdk,过滤掉部分
            boolean isOil = LMAppConfig.isOilApp();
            list.add(ORDER_LIST);

            // Before login this is null, which drops DATA_HTML and PRODUCT_SHOW_SETTING from the
            // cached list.
            UserModel userModel = LoginCtrl.getInstance().getUserModel();

            // DATA_HTML is shown only outside mobile POS builds and only for a logged-in user who
            // is not a cashier.
            if (!LMAppConfig.isPosProjectForMoblie()) {
                if (userModel != null && !userModel.isCashierRole()) {
                    list.add(DATA_HTML);
                }
            }
            list.add(SHFIT_CHANGE);
            if (!isOil)
                list.add(STORE_WINE);
            list.add(ADD_MEMBER);
            list.add(VIP_CHARGE);
            // Example: an oil app with a non-cashier, non-new-gas user outside mobile POS gets
            // ORDER_LIST, DATA_HTML, SHFIT_CHANGE, ADD_MEMBER, VIP_CHARGE, PRODUCT_SHOW_SETTING,
            // TAKE_ORDER_SETTING and DEVICE_MANAGER.
            if (!isOil) {
                list.add(CREDIT_ORDER);
                list.add(ADD_PRODUCT);
                list.add(SHOP_MANGER);
                list.add(DESK_BAR_CODE);
                list.add(PAY_TYPE_MANAGER);
            }
            if (userModel != null && !userModel.isBusiNewGas()) {
                list.add(PRODUCT_SHOW_SETTING);
            }
            list.add(TAKE_ORDER_SETTING);
            list.add(DEVICE_MANAGER);
        }
        return list;
    }

}
