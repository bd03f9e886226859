package com.talvatia.pay.saas.model

import java.math.BigDecimal

class DataItemModel : BaseModel() {

    /**
     * name :
     * state : 1
     * num : 0.00
     * amount : 0.00
     * amountType : 1
     * trdDate :
     * sort : 2
     * fieldId : 1
     *
     * isF: false,是否未结算，结算的项目置灰体按钮
     * 是否数量金额类型 1-金额 ，2-数量合计
     */
    var name: String = ""
    var state: Int = 0
    var num: BigDecimal? = BigDecimal.ZERO
    var amount: Double = 0.0
    var amountType: String = ""
    var trdDate: String = ""
    var sort: Int = 0
    var fieldId: Int = 0
    var isAdd: Boolean = false

    /**
     * Only amountType "1" means an amount. "2", the quantity total, and the empty default return
     * false.
     */
    fun isShowAmt(): Boolean {
        return "1" == amountType
    }

    var isF: Boolean = false
}
