/*
 * Logged-in user profile with role, shop, token and settings fields. Its checks are derived from
 * the roleType and chainFlag codes.
 */
package com.talvatia.pay.saas.model

open class SPUserModel : BaseModel() {
    open var roleType: String? = null                //商家角色	1-收银员 2-店长 0-管理员 4-连锁店老板 5-连锁店店长
    var loginId: String? = null
    open var mobile: String? = ""
    var saasRoleId: String? = null
    var shopType: String? = null
    /**是否为酒楼：00-未开通堂食 01-已开通堂食*/
    open var isCloud:String? = null
    var loginShopId: String? = ""
    var timestamp: String? = null                //有效期
    var token: String? = null
    var openBeginTime: String? = null
    var openEndTime: String? = null
    var chainFlag: String? = null    //连锁标示00是总部，02是单店，01是分店
    /**
     * Open so subclasses may override it; onlyOnShopRole and canSelectMchntLevelRole both depend
     * on it.
     */
    open fun isSingleShop(): Boolean {
            return "02" == chainFlag
    }

    fun isRealCashierRole():Boolean{
        // Either the server role "1" or the locally set flag makes the user count as a cashier.
        return (isCashierRole()) || (isCashierRoleForLoacl)
    }
    /**本地标记的收银员角色*/
    var isCashierRoleForLoacl:Boolean = false

    fun isCashierRole(): Boolean {
        return "1" == roleType   //收银员角色
    }

    fun onlyOnShopRole(): Boolean {
        // True for a single shop, a cashier ("1") or a store manager ("2").
        return isSingleShop()  ||  isCashierRole() || "2" ==roleType
    }

    /**是否为店长*/
    fun isShopeManger(): Boolean {
        return "2" == roleType   //店长角色
    }

    /**是否可以选择店类角色*/
    fun canSelectMchntLevelRole(): Boolean {
            // Needs a non-single shop and roleType "0", "4" or "5". The infix or evaluates all
            // three comparisons, which are plain and have no side effects.
            return (!isSingleShop())  && (("0"==roleType)  or  ("4"==roleType)  or   ("5"==roleType))

    }

    open var isRefundAudit:String? = null
    open var updateGoodsStock:String? = null
    /**是否模糊匹配会员：00-不模糊匹配；01-模糊匹配*/
    open var isMemberMobileFuzzy:String? = null

    var isMoblieLogin:Boolean = false
    open var cashierShiftIn:Boolean = false
    open var username:String? = null
}
