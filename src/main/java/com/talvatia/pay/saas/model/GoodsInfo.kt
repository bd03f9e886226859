/*
 * Open, serializable holder of goods details. Price and fee fields are Long values defaulting to
 * 0, and list and text fields stay null until filled.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

open class GoodsInfo : Serializable {
    /**
     * Its elements must be Serializable too, or serializing this object fails.
     */
    var specInfoList: List<ShopSpecModel>? = null
    var memberPrice: Long = 0
    var memberPoints: Long = 0
    var goodsDetailPics: MutableList<String>? = null
    var discountPrice: Long = 0
    var takeOut: String? = null
    var eatInState: String? = null
    var lunchBoxFee: Long = 0
    var goodsPicture: String? = null
    var goodsLogo: String? = null

    //规格是否启用，1-启用,0-禁用
    var specFlag: String? = null

    //商品分类id
    var typeIdArr: MutableList<Long>? = null
}
