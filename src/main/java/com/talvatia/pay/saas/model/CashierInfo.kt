/*
 * Holds the cashier-side part of a product: prices, a tiny picture, type ids, spec data and the
 * types it belongs to. Inside this class, the private typeInfoList is read only by two methods.
 * One joins the type names with semicolons, and the other converts the entries into
 * ProductTypeModel items kept in tmList.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import java.io.Serializable

open class CashierInfo : Serializable {
    /**
     * goodsPrice : 1010
     * memberPrice : 1010
     * discountPrice : 1010
     * memberPoints : 0
     * goodsPicTiny :
     * typeInfoList : [{"typeId":1,"typeName":"热销","pid":0,"children":null},{"typeId":4,"typeName":"测试","pid":0,"children":null}]
     * typeIdArr : [1,4]
     * specFlag : 0
     * specInfoList : []
     */
    var discountPrice: Long = 0
    var memberPrice: Long = 0
    var memberPoints: Long = 0
    var goodsPicTiny: String? = null
    var typeIdArr: MutableList<Long>? = null
    var specFlag: String? = null
    private var typeInfoList: List<ProductTypeSimpleModel>? = null
    var specInfoList: List<ShopSpecModel>? = null
    //是否必选 1：必选  0：可选
    var isRequiredAttr: String? = null

    var tmList: MutableList<ProductTypeModel>? = null

    //展示这个商品所属类型，多个类型用分号分隔
    fun getShowTypeName(): String {

        val typeBuild = StringBuilder()
        if (typeInfoList != null) {
            for (item in typeInfoList!!) {

                // A separator is added only once the buffer is non-empty, so names A and B give
                // "A;B". An empty first name means no separator goes before the next name.
                if (!TextUtils.isEmpty(typeBuild.toString())) {
                    typeBuild.append(";")
                }
                typeBuild.append(item.typeName)
            }
        }
        return typeBuild.toString()

    }

    //将商品所属类型转为 ProductTypeModel 并追加到 tmList
    fun tmTypeInfoList(): MutableList<ProductTypeModel>? {

        // tmList is created lazily and then kept, so entries already in it stay and the converted
        // ones are appended after them. A null typeInfoList adds nothing, but a list is still
        // returned.
        if (tmList == null) {
            tmList = ArrayList()
        }

        typeInfoList?.let {

            for (item in it) {

                val tmTypeInfo = ProductTypeModel()
                tmTypeInfo.typeId = item.typeId
                tmTypeInfo.pid = item.pid
                tmTypeInfo.typeName = item.typeName

                tmList?.add(tmTypeInfo)
            }

        }

        return tmList
    }
}
