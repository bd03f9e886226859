/*
 * Extends ProductModel with cashier-side fields and fills them, together with inherited ones, from
 * the inherited json text. Several values are read once and copied into parallel fields, so the
 * inherited names and the cashier names match after parsing. Any exception is printed and
 * swallowed, so fields set before the failure keep their new values.
 */
package com.talvatia.pay.saas.model

import org.json.JSONObject

open class SpProductModel : ProductModel() {
    var logoUrl:String = ""   //logo路径
    var supportCashier:String = ""   //商品前台是否展示，前台展示的商品，充值卡和转增卡不允许修改价格为0：否1：是
    var supportOrdering:String = ""   //是否支持点单
    var cashierMemberPoints:Long = 0//收银端本级商户会员积分
    var cashierMemberPrice = 0L   //收银端本级商户会员价
    var cashierDiscountPrice :Long = 0   //收银端本级商户门店折扣前售价
    var cashierSellState = "00"   //收银端本级商户销售状态00;//禁售 01;//正常
    var menuName:String = ""   //菜单名称
    var goodsTypeName:String = ""   //商品一级类目名称
    var subGoodsTypeName:String = ""   //商品二级分类名称
    var mftName:String = ""   //生产商名称
    var financeTypeName:String = ""   //财务分类名称
    var goodsSpecCnt:Int = 0   //商品规格个数
    var unitName:String = ""   //商品基本单位
    var grouponPrice = 0L //团购售价（无团购券信息生效状态的团购基本信息时则不返团购售价）
    var createDate:String = ""//商品创建时间
    /**
     * Missing string keys become empty strings and missing Long or Int keys become 0. Malformed
     * json throws in the JSONObject constructor before any field is changed.
     */
    override fun parseWithJSON() {
        try{
            val pModel = JSONObject(json)
            fixedPriceGoods = pModel.optString("isFixedPriceGoods", "0")   //是否核价商品0：否 1：是
            confSpecGoods = pModel.optString("isConfSpecGoods", "0") //是否年龄段配置商品0：普通商品1：年龄段配置
            sellState = pModel.optString("sellState", "01")    //线上销售状态 01初始化 02待上架 03上架 04停用
            specialGoodsType = pModel.optString("specialGoodsType")   //特种商品类型,多组标识用逗号分隔1、红酒；2、香烟；3、打印秤；4、称重柜头5：储值 6：卡券 7:其他抵扣券
            subGoodsTypeName = pModel.optString("subGoodsTypeName")   //商品二级分类名称
            supportCashier = pModel.optString("supportCashier")   //商品前台是否展示，前台展示的商品，充值卡和转增卡不允许修改价格为0：否1：是
            supportOrdering = pModel.optString("supportOrdering")   //是否支持点单
            // The unitName key fills stockZhUnit; the unitName field itself is not set here.
            stockZhUnit = pModel.optString("unitName")   //【商品主记录里的】计算库存的单位中文，由于历史原因，存在中文单位
            goodsSpecCnt = pModel.optInt("goodsSpecCnt")   //商品规格个数
            menuName = pModel.optString("menuName")   //菜单名称
            mftName = pModel.optString("mftName")   //生产商名称
            goodsPicTiny = pModel.optString("logoUrl")   //商品图片
            logoUrl = goodsPicTiny
            // The single cashierDiscountPrice value feeds price and three more price fields below,
            // so all four hold the same value.
            price = pModel.optLong("cashierDiscountPrice")   //售价
            cashierDiscountPrice = price
            cashierDisAmt = price
            discountPrice = price
            isSellOut = pModel.optString("isSellOut")   //是否售罄0：否1：是（售罄时收银不返回）
            memberPrice = pModel.optLong("cashierMemberPrice")   //收银端本级商户会员价
            cashierMemberPrice = memberPrice   //收银端本级商户会员价
            memberPoints = pModel.optLong("cashierMemberPoints")   //收银端本级商户会员积分
            cashierMemberPoints = memberPoints   //收银端本级商户会员积分
            // Replaces the sellState read above. If cashierSellState is missing, sellState becomes
            // an empty string rather than "01", and cashierSellState gets the same value.
            sellState = pModel.optString("cashierSellState")
            cashierSellState = sellState   //收银端本级商户销售状态
            goodsTypeName = pModel.optString("goodsTypeName")   //商品一级类目名称
            goodsName = pModel.optString("goodsName")   //商品名称
            // optDouble returns NaN, not 0, when goodsCount is absent or not numeric.
            goodsCount = pModel.optDouble("goodsCount")   //商品总库存数量
            barCode = pModel.optString("barCode")   //商品条形码
            articleNumber = pModel.optString("articleNumber")   //商品货号
            goodsId = pModel.optLong("goodsId")   //商品ID
            goodsSn = pModel.optLong("goodsSn")   //商品SN
            grouponPrice = pModel.optLong("grouponPrice")//团购售价（无团购券信息生效状态的团购基本信息时则不返团购售价）
        }catch (e:Exception){
            // Exceptions are only printed, so fields assigned before the failure keep their new
            // values.
            e.printStackTrace()
        }
    }
}
