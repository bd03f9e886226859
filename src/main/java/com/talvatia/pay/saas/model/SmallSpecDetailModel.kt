/*
 * Holds one spec detail entry with its price and sell state, a cached display amount, and a check
 * to run before creating it.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils

open class SmallSpecDetailModel:BaseModel(){
    var detailDesc:String? =null //明细名称
    var detailSn:Long = 0 //明细排序编码
    var detailTempId = 0L        //商品规格明细模板ID
    var price = 0L          //售价
    var relateGoodsCount = 0L
    var sellState:String = "01" //销售状态 01正常 02停用

    @Transient
    var tmpPrice:Long = -1

    /**
     * tmpPrice starts at -1, so the first call copies price into it. Later calls return tmpPrice
     * even if price has changed, unless tmpPrice is set back to -1 or lower.
     */
    fun getShowAmt():Long{
        if(tmpPrice<=-1){
            tmpPrice = price
        }
        return tmpPrice
    }

    fun isCanSell():Boolean{
       return "01".equals(sellState)
    }

    /**
     * Fails when detailDesc is null or empty or when price is negative; a price of zero passes.
     */
    fun checkDataForCreate():Boolean{
        if(TextUtils.isEmpty(detailDesc)){
            return false
        }

        if(price<0){
           return false
        }
        return true
    }
}
