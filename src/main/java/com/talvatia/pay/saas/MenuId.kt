/*
 * Menu ids kept as constants on the interface's companion object. The two cashier ids are Strings
 * and all other ids are Longs. Each tab id ends in eight zeros, and each section id shares its
 * tab's first four digits: TITLE_VIP_RUN, 700301000000, sits under TAB_SHOP_KEEPER_SERVER,
 * 700300000000.
 */
package com.talvatia.pay.saas

/**
 * 标签对应Id常量类
 **/
interface MenuId {
    /**
     * Callers read the values as MenuId.NAME. The String and Long ids cannot be compared with each
     * other without converting one of them.
     */
    companion object{

        //----------------------首页-------------------------
        /**
         * 收银台
         */
        const val CASHIER_HOME_PAGER_ID = "710100000000"
        /**
         * "收银台"中功能按钮的菜单大类ID
         */
        const val CASHIER_MUNE_ID = "710000000000"
        /**
         * 主页Tab
         */
        const val TAB_MAIN_PAGER = 700100000000L
        /**
         *主页金额数据模块
         */
        const val TITLE_MAIN_DATA = 700101000000L
        /**
         *主页通知中心
         */
        const val MANAGER_NOTICE_CENTER = 700102000000L
        /**
         * 主页常用功能
         */
        const val TITLE_COMMON_FUNC = 700103000000L
        //-----------------------数据管理Tab----------------------
        /**
         *数据管理Tab
         */
        const val TAB_DATA_HTML = 700200000000L
        //-----------------------店小二Tab----------------------
        /**
         * 店小二Tab
         */
        const val TAB_SHOP_KEEPER_SERVER = 700300000000L
        /**
         * 店小二 会员营销
         */
        const val TITLE_VIP_RUN = 700301000000L
        /**
         * 店小二 外卖运营
         */
        const val TITLE_TAKE_OUT = 700302000000L
        /**
         * 店小二 经营提效
         */
        const val TITLE_SUN_ = 700303000000L
        //-----------------------工作台Tab----------------------
        /**
         * 工作台Tab
         */
        const val TAB_WORK_SPACE = 700400000000L
        /**
         * 开店设置
         */
        const val TITLE_SHOP_SETTING = 700401000000L
        /**
         * 商品菜单
         */
        const val TITLE_PRODUCT_MENU = 700402000000L
        /**
         * 门店经营
         */
        const val TITLE_SHOP_RUN = 700403000000L
        //-------------------------end-------------------
        /**
         * 更多
         */
        const val MORE_ID = 999L
        /**
         * Maps each section id to its display title. The tab ids, TITLE_MAIN_DATA,
         * MANAGER_NOTICE_CENTER and MORE_ID have no entry, so looking them up gives null.
         */
        var menuTitleMap = mapOf<Long, String>(
            TITLE_VIP_RUN to "会员营销",
            TITLE_TAKE_OUT to "外卖运营",
            TITLE_SUN_ to "经营提效",
            TITLE_SHOP_RUN to "门店经营",
            TITLE_PRODUCT_MENU to "商品菜单",
            TITLE_SHOP_SETTING to "开店设置",
            TITLE_COMMON_FUNC to "常用功能"
        )

        //标签下面各级目录id
        var TAB_MAIN_PAGER_SET = setOf(TITLE_COMMON_FUNC)
        /**
         * Groups section ids by tab, and every member is a key of menuTitleMap. The main-tab set
         * above omits TITLE_MAIN_DATA and MANAGER_NOTICE_CENTER, and TAB_DATA_HTML has no set.
         */
        var TAB_WORK_SPACE_SET = setOf(TITLE_SHOP_SETTING, TITLE_PRODUCT_MENU, TITLE_SHOP_RUN)
        var TAB_SHOP_KEEPER_SERVER_SET =
            setOf(TITLE_VIP_RUN,TITLE_TAKE_OUT,TITLE_SUN_)
    }
}
