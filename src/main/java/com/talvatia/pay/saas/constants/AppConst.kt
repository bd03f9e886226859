/*
 * Gathers the app's shared constants into nested interfaces, each with a companion object, so
 * callers reach them as AppConst.Group.NAME without creating any instance. Nothing here holds
 * state or has methods. All entries are compile-time constants except the business-model list,
 * which is built once when its companion object is first used. Some groups type their codes as
 * strings and others as integers, so a value must be compared using the type its group declares.
 */
package com.talvatia.pay.saas.constants

interface AppConst {
    /**
     * Codes are two-digit strings with a leading zero, so "1" does not equal CONFIG_URL_SAAS and
     * comparisons must use the exact text.
     */
    interface ConfigUrlType {
        companion object {
            const val CONFIG_URL_SAAS = "01"
            const val CONFIG_URL_SAAS_GS = "02"
            const val CONFIG_URL_SCTE = "03"
            const val CONFIG_URL_DECCA = "04"
            const val CONFIG_URL_SP_FRONT = "05"
            const val CONFIG_URL_SP_BACK = "06"
            const val CONFIG_URL_SP_CRM = "07"
            const val CONFIG_URL_SP_TPAY = "08"
            const val CONFIG_URL_APP_REGISTER = "09"
        }
    }

    /**
     * Environment selectors take the values 0 to 2, and 0 is the one not marked as UAT or TEST.
     */
    interface FyUrlDataType {
        companion object {
            const val REPEASE = 0
            const val UAT: Int = 1 //UAT连接地址
            const val TEST = 2 //TEST连接地址

        }
    }


    /**
     * Values run from -19 for MAX to 19 for MIN, so going by the comment on MAX, a smaller number
     * stands for a higher priority.
     */
    interface ThreadPriority {
        companion object {
            const val MAX: Int = -19 //最大线程优先级
            const val PRINT: Int = 2 //打印级别
            const val DEFAULT: Int = 0 //普通线程优先级
            const val DATA: Int = 4 //数据库操作
            const val HTTP_TIME: Int = 7 //心跳下载数据

            const val MIN: Int = 19
        }
    }

    interface AppType {
        companion object {
            const val NONE = 0 //未知应用，无意义

            const val ORDER_TYPE = 1 //下单应用

            const val SERVICE_TYPE = 2 //售后类软件

            const val PHONE_POS = 3 //手机poS

            const val PHONE_POS_SJ = 4 //升级版手机poS


            const val OIL_APP = 6 //易加油主应用
        }
    }


    /**
     * Model codes are decimal strings "1" to "11". As strings, "10" must match exactly and does
     * not sort after "9".
     */
    interface BusiModel {
        companion object {
            const val ORDER_PAY_AFTER_SERVICE = "1" //扫一扫点餐

            const val ORDER_SERVICE_AFTER_PAY = "2" //点餐后付款

            const val ORDER_SERVICE_AFTER_PAY_BAR = "3" //点餐后付款新模式

            const val ORDER_CANTEEN_MODEL =
                "4" //食堂模式食品超市模式，不生成小票的就是食堂模式，超市模式就是生成小票的一种模式

            const val ORDER_RETAIL = "5" //零售模式
            const val ORDER_GAS =
                "6" //加油模式
            const val ORDER_SCHOOL = "7" //学校模式
            const val ORDER_MEIYE =
                "8" //超市-美业
            const val ORDER_SHENGXIAN = "9" //超市-生鲜
            const val ORDER_CHAYIN = "10" //超市-茶饮
            const val ORDER_NEW_GAS = "11" //加油模式新模式
            /**
             * This cannot be const because it is a List, so it is built when the companion object
             * initialises. A contains check returns true for codes 9, 8, 7, 4 and 10, and false
             * for 1, 2, 3, 5, 6 and 11.
             */
            val OTHERLIGHT_BUSI_LIST =
                listOf(ORDER_SHENGXIAN, ORDER_MEIYE, ORDER_SCHOOL, ORDER_MEIYE, ORDER_CANTEEN_MODEL, ORDER_CHAYIN)
        }
    }


    /**
     * Hex literals are plain Int values, so these are 1 to 9, each one distinct.
     */
    interface LabelPrintProperty {
        companion object {
            const val SHOP_NAME = 0x01
            const val PRODUCT_NAME = 0x02
            const val PRICE = 0x03
            const val BARCODE_VAL = 0x04
            const val BARCODE = 0x05
            const val UNIT = 0x06
            const val PRINT_DATE = 0x07
            const val DATE_VAILD = 0x08
            const val REMARK = 0x09
        }
    }


    interface AppFileFolder {
        companion object {
            const val SHOP_PIC = "shop_pic"
            const val PRODUCT_PIC = "productPic"
            const val CACHE_PIC = "cache_pic"
        }
    }


    /**
     * The three values are 0, 1 and 2 but are declared out of numeric order: DOUBLE_DISPLAY_LAYER
     * is 1 and DOUBLE_DISPLAY_MORE is 2.
     */
    interface ProductTypeLayer {
        companion object {
            const val ONE_LAYER = 0

            const val DOUBLE_DISPLAY_MORE = 2

            const val DOUBLE_DISPLAY_LAYER = 1
        }
    }


    /**
     * Each value from 0 to 23 is used exactly once, so a when over these scenes has no overlapping
     * branches. BOOK_PRODUCT sits out of order, with 15 placed between 3 and 4.
     */
    interface ShopCartScenes {
        companion object {
            const val NONE = 0
            const val ORDER_PRODUCT_SCENES = 1
            const val ORDER_RETAIL_PRODUCT_SCENES = 2
            const val ORDER_PACKAGE_PRODUCT_SCENES = 3
            const val BOOK_PRODUCT = 15
            const val PRESENTATION_PRODUCT_SCENES = 4 //呈现商品

            const val PRESENTATION_PRODUCT_SIMPLE_SCENES = 5 //呈现所有产品，编辑功能-调价

            const val CHECK_PRODUCT_SCENES = 6 //盘点商品列表，盘点的新增功能
            const val LABEL_PRINT_SCENES = 7
            const val ORDER_PAY_SCENES = 8
            const val STOCK_SCENES = 9
            const val LOGISTISC_MANAGE_SCENES = 10
            const val MAKE_PRODUCT = 11 //制作商品
            const val REPORTED_LOSS_OF_GOODS = 12 //报损商品
            const val SHIFT_PRODUCT = 13 //调拨商品
            const val RETURN_PRODUCT = 14 //退货商品
            const val SELL_OUT = 16 //清仓商品选单
            const val SPLIT_PRODUCT = 17 //外卖烹饪组件拆分
            const val SPLIT_SUB_PRODUCT = 18 //外卖烹饪组件带出产品
            const val PRE_PACKAGE_PRODUCT = 19 //外卖烹饪组件打包产品

            const val SYNC_BARCODE_PRODUCTS = 20 //全量同步商品，只显示有码商品

            const val STORE_WINE = 21 //酒水寄存

            const val PRODUCT_MANAGER = 22

            const val PRODUCT_SORT = 23
        }
    }


    /**
     * Response codes are strings. Some are all digits with leading zeros, such as "000000" for
     * SUCCESS, and others are prefixed with TK or SAAS, so they must be compared as exact text
     * rather than parsed as numbers.
     */
    interface FyHttpCode {
        companion object {

            const val SUCCESS = "000000"

            const val TOKE_TIME_OUT = "TK04" //中心段token超时，需要跳转到登录

            const val TOKE_06_TIME_OUT = "TK06" // token过期tk06,重新登录
            const val FY_CODE_SHOP_BIND_DEVICE = "SAAS100001"
            const val FY_CODE_KEY_ERROR = "100001"
            const val SP_CODE_NO_PERMISSION = "100036" //权限不足

            const val FY_CODE_HAS_MCHNT_CAN_BIND = "SAAS100003"
            const val FY_CODE_DEVICE_BIND_MCHNT = "SAAS100002"

            const val FY_CODE_UNBIND_SHANGHU = "400001"

            const val FY_CODE_RECHARGE = "000001"

            const val FY_CODE_RECHARGE_OVER = "100099"

            /**
             * This holds the same "100036" as SP_CODE_NO_PERMISSION, so any check against one also
             * matches the other, and in a when the earlier branch takes the code.
             */
            const val FY_CODE_QUERY_OVER_TIME = "100036"

            const val FY_CODE_DESK_ERROR = "600002"

            const val FY_CODE_NOT_EXISTS_ORDER = "300006"
            const val FY_CODE_CHANGE_ENV = "900002" //密钥有问题的变更了环境

            const val FY_RETAIL_AUTO_PAY_ERROR = "100029" //新零售下单失败

            const val STOCK_CHECK_ERROR = "500025" //除了两个零售的单号出错的不是已下载外的出错码
            const val FY_CODE_COUPON_NOT_BIND_ORDER = "500004" //外卖平台订单优惠券核销错误码
            const val FY_CODE_HAS_MCHNT_NOT_BIND = "SAAS100006"


            const val FY_CODE_RELOGIN = "SAAS100004"
        }
    }


    /**
     * The values are the display words themselves, so matching depends on the exact Chinese
     * characters.
     */
    interface OrderPayModel {
        companion object {
            const val ORDER_MODEL_ONLINE = "在线"
            const val ORDER_MODEL_OFFLINE = "离线"
        }
    }

    /**
     * These are mostly string names used as keys. Editing one changes which entry any lookup by
     * that key reaches, and the numeric values carry no unit in this code.
     */
    companion object {

        const val SH_OFFLINE_SERVER_HOST =
            "offline_server"

        const val NEED_AI_HINT: String = "need_ai_hint"

        const val MEAL_CODE_BAR_PRINT = "0000"

        const val PRODUCT_WEIGHT_TAG = -3691

        const val IS_OIL_APP: String = "is_oil_app"

        const val SP_TIME_STAMP = "sp_time_stamp"

        const val ORDER_PAY_MODEL: String = "order_pay_model"

        const val SP_TOKEN: String = "sp_token"

        /**
         * The value is "PAY_URL", not the constant's own name, so a search for the text
         * "PAY_ONLINE_URL" among stored keys finds nothing.
         */
        const val PAY_ONLINE_URL: String = "PAY_URL"

        const val PAY_OFFLINE_URL: String = "PAY_OFFLINE_URL"

        //加密密钥

        const val SH_SIGN_KEY: String = "signKey"

        const val PAY_SHOW_TIME: Int = 500

        //最大的交易限额

        const val MAX_AMT = 999999999L

        // 多少位的订单号显示

        const val ORDER_NO_LENGTH_MAX = 12

        /**
         * This is display text, so any match against it depends on the exact Chinese characters.
         */
        const val APP_CUSTOM_REMARK = "自定义"

        const val KEY_LOGIN_ACCOUNT = "lastLoginAct" //上一次登录账号

        const val KEY_MOBILE_LOGIN = "mobile_login"
    }
}
