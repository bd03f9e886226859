/*
 * Holds a product's id, name, price, unit and picture fields, and derives display text from them:
 * a picture URL, a unit label and a price-per-unit string.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.utils.StringHelp
import java.io.Serializable

data class SimpleProductModel(var goodsId:Long,var goodsName:String): Serializable {
    var discountPrice:Long = 0L
    var stockZhUnit:String? = null //【商品主记录里的】计算库存的单位中文，由于历史原因，存在中文单位
    var stockUnit:String? = null //【商品主记录里的】计算库存的单位，自己记录的
    var goodsPicTiny:String? = null //【商品主记录里的】商品小图
    var goodsLogo:String? = null //【商品主记录里的】商品大图

    /**
     * Prefers the small picture over the large one, and returns an empty string when both are null
     * or empty.
     */
    fun getPicUrl():String{
        if(!TextUtils.isEmpty( goodsPicTiny)){
            return goodsPicTiny!!
        }else if (!TextUtils.isEmpty( goodsLogo)){
            return  goodsLogo!!
        }
        return ""
    }

    /**
     * Chinese unit text is returned as is, while the stored unit code is passed through
     * StringHelp.getUnitName first.
     */
    fun getShowUnit():String{
        if (!TextUtils.isEmpty(stockZhUnit)){
            return  stockZhUnit!!
        }else if (!TextUtils.isEmpty(stockUnit)){
           return StringHelp.getUnitName(stockUnit)
        }
        return ""
    }

    fun getShowPriceAndUnit():String{
        // When no unit is set, the result still ends in a slash, for example the formatted price
        // followed by "/".
        return "${StringHelp.formatSymbolMoneyFen(discountPrice)}/${getShowUnit()}"
    }

}
