package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.params.BaseParams

//商品规格标签模板
class SpecTempParams: BaseParams() {
    var specTempId: Long? = null   //规格模板Id--当修改模板时为必填
    var specName: String? = null   //规格名称
    /**
     * Unlike the nullable ID, this defaults to 0 and is sent as 0 when never set.
     */
    var specSn: Long = 0   //规格名称编码（根据编码排序规格名称）--当修改模板时为必填
    var markupType: String? = null   //加价类型 01加减计算 02加法计算
    var multiChoice: String? = null   //是否多选 0单选 1多选
    var specType:String? = "02" //商品规格类型 01角色(规格明细1张为一个类型的规格； 02标签(规格明细1张为一个标签组)
    /**
     * Starts as an empty mutable list rather than null, so detail templates can be appended
     * directly.
     */
    var detailTempList: MutableList<DetailTempParams> = ArrayList()   //商品规格详细模板
    class DetailTempParams: BaseParams() {
        var detailTempId: Long? = null   //规格详细模板Id--当修改模板时为必填
        var detailSn: Long = 0   //规格名称编码（根据编码排序规格名称）--当修改模板时为必填
        var detailDesc: String? = null   //角色名称或标签名称
        var price: Long = 0   //价格
    }

}
