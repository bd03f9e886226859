/*
 * Describes one payment method and classifies it from string codes. A set payType marks a built-in
 * method (cash, account or scte). A payId with no payType marks a self-defined one. types
 * separates account ("00"), coupon ("01") and free ("03") kinds.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.params.BaseParams

class PayMentMode : BaseParams() {
    /**支付id*/
    var payId: Long? = null
    /**支付名称*/
    var payName: String? = null
    /**支付方式*/
    var payType:String? = null
    /**支付提供方*/
    var srcThirdPay:String = "0"
    /**类型*/
    var types:String = "00"
    /**开启状态*/
    var state:String? = null
    /**前端显示的状态*/
    var showState:String? = null
    /**优惠方式*/
    var discountList:MutableList<PayMentDisInfo>? = null
    /**是否支持充值*/
    var supportRecharge:String = "01"

    fun isSupportRecharge():Boolean{
        return "01" == supportRecharge
    }

    /**
     * The two kinds use opposite codes: self-defined methods are open when showState is "01",
     * others when state is "00". A null value fails both checks.
     */
    fun isOpen():Boolean{
        return if (isDefine()){
            "01" == showState
        }else{
            "00" == state
        }
    }

    /**是否是自定义的支付方式*/
    fun isDefine():Boolean{
        return payId != null && payType == null
    }

    /**是否能删除*/
    fun canDelete():Boolean{
        // Built-in methods can never be deleted; self-defined ones only when srcThirdPay is "0".
        return if (isDefine()){
            "0" == srcThirdPay
        }else{
            false
        }
    }

    fun isDefineAccountPay():Boolean{
        // Same test as isDefine, plus types "00".
        return "00" == types && payId != null && payType == null
    }

    fun isSaasCouponPay():Boolean{
        // Coupon kind whose srcThirdPay is "0".
        return if (isCouponPayMentMode()){
            "0" == srcThirdPay
        }else{
            false
        }
    }

    fun isCouponPayMentMode():Boolean{
        return "01" == types
    }

    fun isFreePay():Boolean{
        return "03" == types
    }

    fun isScanPay():Boolean{
        return "scte" == payType
    }

    fun isCashPay():Boolean{
        return "cash" == payType
    }

    fun isAccountPay():Boolean{
        return "account" == payType
    }
}
