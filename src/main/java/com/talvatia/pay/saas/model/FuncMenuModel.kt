/*
 * Holds one function-menu entry on top of BaseModel, with fallbacks for display. getFuncName
 * returns cacheName when menuName is empty, and cacheIconResID starts at a default icon resource.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils

import com.talvatia.pay.saas.R

/**
 * 功能菜单 模版
 *
 */
class FuncMenuModel(
        var menuName: String,
) : BaseModel() {
    /**
     * 角色ID
     */
    var roleId: Int = 0
    var menuId: Long = 0
    var pid: Long = 0
    var menuType: String = ""
    var menuUrl: String = ""
    var displayOrder: Int = 0
    var menuLevel: String = ""
    var menuIcon: String = ""
    var menuDesc: String = ""
    var actionName: String = "GO"
    var action: String = ""
    var goHTML5: Boolean = false
    var cacheIconResID: Int = R.mipmap.icon_main_credit_order
    var cacheName: String = "xx"

    /**
     * Transient, so it is skipped by Java serialization.
     */
    @Transient
    var isOpen = false
    /**
     * TextUtils.isEmpty treats an empty name as missing. For example, menuName "" yields "xx"
     * unless cacheName was changed.
     */
    fun getFuncName(): String {
        if (TextUtils.isEmpty(menuName)) {
            return cacheName
        }
        return menuName
    }


    /**
     * Lists every field except actionName and isOpen.
     */
    override fun toString(): String {
        return "FuncMenuModel(menuName='$menuName', roleId=$roleId, menuId=$menuId, pid=$pid, menuType='$menuType', menuUrl='$menuUrl', displayOrder=$displayOrder, menuLevel='$menuLevel', menuIcon='$menuIcon', menuDesc='$menuDesc', action='$action', goHTML5=$goHTML5, cacheIconResID=$cacheIconResID, cacheName='$cacheName')"
    }

}
