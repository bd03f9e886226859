package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * Each auth field uses the 00/01/02 codes; isBindCandao uses only 00/01. All fields are empty
 * until filled.
 */
class TakeOutAuthModel:Serializable {
    var isBindCandao:String = ""  //是否绑定餐道 00：没绑定 01：绑定
    var thirdEleAuth:String = "" //饿了么授权 00 未开通 01 已开通（未授权）02已授权
    var thirdMtuanAuth:String = "" //美团授权 00 未开通 01 已开通（未授权）02已授权
    var thirdMtuanTuangouAuth:String = "" //美团团购授权 00 未开通 01 已开通（未授权）02已授权
    var douyinCouponAuth:String = "" //抖音授权 00 未开通 01 已开通（未授权）02已授权
    var payOpenAuth:String = "" //微信开发支付商户号授权 00 未开通 01 已开通（未授权）02已授权
    var appletAuth:String = "" //小程序授权 00 未开通 01 已开通（未授权）02已授权

}
