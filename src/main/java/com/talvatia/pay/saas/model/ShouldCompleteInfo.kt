/*
 * Serializable merchant lookup result: whether information must be completed, plus the found
 * mchntCd, mobile and status.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

open class ShouldCompleteInfo: Serializable {

    var shouldCompleteInfo:Boolean = false //是否需要完善信息，商家类型
    var mchntCd :String ="" //平台查询到的商户号
    var mobile :String ="" //平台查询到的商户手机号
    var status:String = "" //是否回显数据，用这个字段的是否有值
}
