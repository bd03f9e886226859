/*
 * Holds one recognized dish: its name, price, unit, same-goods link and category ids, filled from
 * a JSON object by parseWithJSON. Parsing refills typeIds from scratch and normalizes unit so that
 * it always ends up non-empty. tmPrice is an editable copy of price: it takes price when it is
 * first read and then keeps its own value.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.data.DataManager
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

open class OCRDishModel : Serializable {
    /**菜品名称*/
    var name:String? = ""
    /**金额*/
    var price:Long = 0
    /**单位*/
    var unit:String = ""
    var hasSameGoods:String = ""
    var sameGoodsId:Long = 0
    /**所属分类id*/
    var typeIds:MutableList<Long> = mutableListOf()

    /**是否拥有别名商品*/
    fun hasnSameNameGood():Boolean{
        // True only for the exact string "1"; an empty or any other value gives false.
        return "1" == hasSameGoods
    }

    @Transient
    private var tmpPrice = -1L
    /**识别的菜品价格*/
    var tmPrice:Long
        get() {
            // -1 means not yet set. For example, with price 1200 the first read returns 1200 and
            // pins it, so later changes to price no longer show. Setting a negative value makes
            // the next read fall back to price again.
            if (tmpPrice < 0L){
                tmpPrice = price
            }
            return tmpPrice
        }
        set(mprice) {
            tmpPrice = mprice
        }


    @Throws(JSONException::class)
    fun parseWithJSON(jsonObject: JSONObject) {

        name = jsonObject.optString("name")
        price = jsonObject.optLong("price",0)
        // The "copy" default applies only when the key is absent; an empty value stays empty and
        // is handled below.
        unit = jsonObject.optString("unit","copy")
        hasSameGoods = jsonObject.optString("hasSameGoods")
        sameGoodsId = jsonObject.optLong("sameGoodsId",0)
        // Cleared first so a reused model does not keep ids from an earlier parse.
        typeIds.clear()
        if (jsonObject.has("typeIds")){
            val arr = jsonObject.optJSONArray("typeIds")
            if (arr != null){
                for (i in 0 until arr.length()){
                    val o = arr.get(i)
                    // Array elements may come back as Int or Long; Int values are widened.
                    if (o is Int){
                        typeIds.add(o.toLong())
                    }else{
                        typeIds.add(o as Long)
                    }
                }
            }
        }
        if (TextUtils.isEmpty(unit)){
            if ("份" == DataManager.getInstance().getUnitName("copy")){
                unit = "copy"
            }
        }else{
            // For example, "元/份" becomes "份", and a bare "元" becomes empty and falls back to
            // "copy" below.
            unit = unit.replace("元/","")
            unit = unit.replace("元","")
        }
        // Guarantees a non-empty unit after parsing.
        if (TextUtils.isEmpty(unit)){
            unit = "copy"
        }
    }
}
