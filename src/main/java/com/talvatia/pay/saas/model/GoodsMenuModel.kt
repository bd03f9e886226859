/*
 * Describes one goods menu of a merchant. It extends KeyValueModel, whose transient key and value
 * take no part in this class's equality.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * 菜单
 *
 */
data class GoodsMenuModel(
    var menuId: Long,            //菜单id
    var menuName: String,    //菜单名称
    var mchntCd: String,        //商户号
    var isValid: String,            //是否有效
) : KeyValueModel(), Serializable {

    /**
     * Equal only when all four constructor properties match. The key and value inherited from
     * KeyValueModel are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodsMenuModel) return false

        if (menuId != other.menuId) return false
        if (menuName != other.menuName) return false
        if (mchntCd != other.mchntCd) return false
        if (isValid != other.isValid) return false
        return true
    }

    /**
     * Combines the same four properties as equals with factor 31, so equal objects always get
     * equal hash codes.
     */
    override fun hashCode(): Int {
        var result = menuId.hashCode()
        result = 31 * result + menuName.hashCode()
        result = 31 * result + mchntCd.hashCode()
        result = 31 * result + isValid.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoodsMenuModel(menuId=$menuId, menuName=$menuName, mchntCd=$mchntCd, isValid=$isValid)"
    }


}
