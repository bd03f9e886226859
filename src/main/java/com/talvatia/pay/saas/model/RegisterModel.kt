/*
 * Serializable holder for registration input: login name, phone, bizId, SMS code, merchant number
 * and busiModel, all starting null.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

open class RegisterModel : Serializable {
    /**登录名*/
    var loginCode:String? = null
    /**手机号(中国)*/
    var mobile:String? = null
    /**图形识别乱码*/
    var bizId:String? = null
    /**短信验证码*/
    var smsCode:String? = null
    /**商戶號*/
    var mchntCd:String? = null
    var busiModel:String? = null
}
