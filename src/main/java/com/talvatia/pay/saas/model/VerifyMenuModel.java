/*
 * Store permission menu entry. Its type tells whether a store password must be verified, and its
 * flag tells whether the store must confirm.
 */
package com.talvatia.pay.saas.model;

/**
 * 门店权限菜单, menuId 为 VerifyAction 的编码
 */
public class VerifyMenuModel extends BaseModel {
    private String menuId;//权限编码
    private String menuName;
    private String menuType;//03-需验证门店密码 06-无权限
    private String shopConfirm;//1-门店确认

    public String getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getMenuType() {
        return menuType;
    }

    public boolean isVerifyPwd() {
        // Only "03" requires the password; other types such as "06" return false here.
        return "03".equals(menuType);
    }

    public boolean isShopConfirm() {
        // Only "1" means store confirmation; null means no.
        return "1".equals(shopConfirm);
    }
}
