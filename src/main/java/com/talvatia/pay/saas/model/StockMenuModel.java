/*
 * Lists the stock-management menu entries, each with a display label, a permission key and a
 * mipmap icon.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;

import java.util.ArrayList;
import java.util.List;

public enum StockMenuModel {
    STOCK_CHECK("盘点","501103", R.mipmap.icon_check_stock),
    STOCK_STRAP("报损","501110", R.mipmap.icon_strap_stock),
    STOCK_IN("进货","501105", R.mipmap.icon_stock_menu_in),
    ORDER_PRODUCT("订货","501124", R.mipmap.icon_book_product),
    SHFIT_PRODUCT("调货","501106", R.mipmap.icon_shift_stock),
    RETURN_PRODUCT("退货","501107", R.mipmap.icon_return_stock),
    STOCK_MANAGE("货流管理","501108", R.mipmap.icon_stock_manage);

    private String name;
    private int imgResId;
    private String permissionKey;
    /**
     * Built on the first getList call and then reused; the same list instance is returned each
     * time, so changes made by a caller persist.
     */
    private static List<StockMenuModel> list;

    /**
     * Constant arguments are in the order label, permission key, icon.
     */
    StockMenuModel(String name,String permissionKey, int imgResId){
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
     * The list order follows the declaration order of the constants.
     */
    public static List<StockMenuModel> getList() {
        if(list==null){
            list = new ArrayList<>();
            list.add(STOCK_CHECK);
            list.add(STOCK_STRAP);
            list.add(STOCK_IN);
            list.add(ORDER_PRODUCT);
            list.add(SHFIT_PRODUCT);
            list.add(RETURN_PRODUCT);
            list.add(STOCK_MANAGE);
        }
        return list;
    }
}
