/*
 * Holds a product being added or edited as a mutable, Java-serializable bean. Its getters and
 * setters follow the keys in the sample block. Nested GoodsInfo and CashierInfo objects carry the
 * prices, pictures and type ids. updatePic writes one picture URL into both nested objects, and
 * the two flag helpers turn string codes into booleans. The companion factory builds a fresh
 * record from an OCRDishModel, creating both nested objects first so that its later null-safe
 * assignments take effect.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import java.io.Serializable
import java.math.BigDecimal

/**
 * Java serialization of an instance also serializes every nested value it holds, so those values
 * must themselves be serializable for a round trip to work.
 */
open class AddProductData : Serializable {
    /**
     * typeId : 1,格式如1;2...
     * goodsName :
     * goodsSn : 197
     * mchntCd :
     * shopId :
     * code :
     * price : 800
     * goodsId : 343666
     * menuId : 0
     * goodsCount : null
     * markPrint : null
     * overSold : null
     * isWeighGoods : false
     * goodsPluCode : null
     * stockUnit : null
     * supportOrdering : 01
     * supportCashier : 01
     * goodsInfo : {"goodsId":343666,"goodsSn":197,"goodsName":"","goodsPicture":"","goodsPrice":800,"memberPrice":800,"discountPrice":800,"memberPoints":0,"goodsDetail":null,"goodsDetailPics":[],"goodsPluCode":null,"specFlag":"0"}
     * cashierInfo : {"goodsPrice":800,"memberPrice":800,"discountPrice":800,"memberPoints":0,"goodsPicTiny":"","typeInfoList":[{"typeId":1,"typeName":"热销","pid":0,"children":null},{"typeId":4,"typeName":"测试","pid":0,"children":null}],"typeIdArr":[1,4],"specFlag":"0","specInfoList":[]}
     * printerList : []
     */
    private var typeId: String? = null
    private var goodsName: String? = null
    /**
     * goodsSn and goodsId start at 0 but are nullable, and the batch factory sets both to null, so
     * code reading them has to cope with both 0 and null.
     */
    private var goodsSn: Int? = 0
    private var mchntCd: String? = null
    private var shopId: String? = null
    private var code: String? = null
    private var price: Long = 0
    private var purchasePrice: BigDecimal? = null
    private var goodsId: Long? = 0
    private var menuId: Long = 0
    private var goodsCount: String? = null
    private var markPrint: String? = null
    private var overSold: String? = null
    /**
     * Kept as a nullable string, and isWeighGoods() returns it unchanged, so callers compare the
     * text themselves.
     */
    private var isWeighGoods: String? = null
    private var goodsPluCode: String? = null
    private var stockUnit: String? = null
    private var supportOrdering: String? = null
    private var supportCashier: String? = null
    private var goodsInfo: GoodsInfo? = null
    private var cashierInfo: CashierInfo? = null
    private var printerList: List<String>? = null
    private var termFlag: String? = null
    private var isFixedPriceGoods: String? = null
    fun getTypeId(): String? {
        return typeId
    }

    fun setTypeId(typeId: String?) {
        this.typeId = typeId
    }

    fun getGoodsName(): String? {
        return goodsName
    }

    fun setGoodsName(goodsName: String?) {
        this.goodsName = goodsName
    }

    fun getGoodsSn(): Int? {
        return goodsSn
    }

    fun setGoodsSn(goodsSn: Int?) {
        this.goodsSn = goodsSn
    }

    fun getMchntCd(): String? {
        return mchntCd
    }

    fun setMchntCd(mchntCd: String?) {
        this.mchntCd = mchntCd
    }

    fun getShopId(): String? {
        return shopId
    }

    fun setShopId(shopId: String?) {
        this.shopId = shopId
    }

    fun getCode(): String? {
        return code
    }

    fun setCode(code: String?) {
        this.code = code
    }

    fun getPrice(): Long {
        return price
    }

    fun setPrice(price: Long) {
        this.price = price
    }

    fun getGoodsId(): Long? {
        return goodsId
    }

    fun setGoodsId(goodsId: Long?) {
        this.goodsId = goodsId
    }

    fun getMenuId(): Long {
        return menuId
    }

    fun setMenuId(menuId: Long) {
        this.menuId = menuId
    }

    fun getGoodsCount(): String? {
        return goodsCount
    }

    fun setGoodsCount(goodsCount: String?) {
        this.goodsCount = goodsCount
    }

    fun getMarkPrint(): String? {
        return markPrint
    }

    fun setMarkPrint(markPrint: String?) {
        this.markPrint = markPrint
    }

    fun getPurchasePrice(): BigDecimal? {
        return purchasePrice
    }

    fun setPurchasePrice(purchasePrice: BigDecimal?) {
        this.purchasePrice = purchasePrice
    }

    fun getOverSold(): String? {
        return overSold
    }

    fun setOverSold(overSold: String?) {
        this.overSold = overSold
    }

    fun isWeighGoods(): String? {
        return isWeighGoods
    }

    fun setWeighGoods(weighGoods: String?) {
        isWeighGoods = weighGoods
    }

    fun getGoodsPluCode(): String? {
        return goodsPluCode
    }

    fun setGoodsPluCode(goodsPluCode: String?) {
        this.goodsPluCode = goodsPluCode
    }

    fun getStockUnit(): String? {
        return stockUnit
    }

    fun setStockUnit(stockUnit: String?) {
        this.stockUnit = stockUnit
    }

    fun getSupportOrdering(): String? {
        return supportOrdering
    }

    fun setSupportOrdering(supportOrdering: String?) {
        this.supportOrdering = supportOrdering
    }

    fun getSupportCashier(): String? {
        return supportCashier
    }

    fun setSupportCashier(supportCashier: String?) {
        this.supportCashier = supportCashier
    }

    fun getGoodsInfo(): GoodsInfo? {
        return goodsInfo
    }

    fun setGoodsInfo(goodsInfo: GoodsInfo?) {
        this.goodsInfo = goodsInfo
    }

    fun getCashierInfo(): CashierInfo? {
        return cashierInfo
    }

    fun setCashierInfo(cashierInfo: CashierInfo?) {
        this.cashierInfo = cashierInfo
    }

    fun getPrinterList(): List<String>? {
        return printerList
    }

    fun setPrinterList(printerList: List<String>?) {
        this.printerList = printerList
    }

    fun getTermFlag(): String? {
        return termFlag
    }

    fun setTermFlag(termFlag: String?) {
        this.termFlag = termFlag
    }

    fun isFixedPriceGoods(): String? {
        return isFixedPriceGoods
    }

    fun setFixedPriceGoods(fixedPriceGoods: String?) {
        isFixedPriceGoods = fixedPriceGoods
    }

    /**
     * 用一张图片更新收银和商品的图片信息，详情图只保留这一张
     */
    fun updatePic(picUrl: String?) {
            // Each write is null-safe: if cashierInfo or goodsInfo has not been created yet, its
            // updates are skipped without error.
            cashierInfo?.goodsPicTiny = picUrl
            goodsInfo?.goodsLogo = picUrl
            goodsInfo?.goodsPicture = picUrl
            // The detail list is replaced rather than cleared, so a list object obtained earlier
            // keeps its old entries. After this call the new list holds at most the one URL.
            goodsInfo?.goodsDetailPics = ArrayList()
            // A null or empty picUrl leaves the detail list empty, while the logo and picture
            // fields still take that null or empty value. The !! below is reached only when picUrl
            // is non-empty, and therefore non-null.
            if (!TextUtils.isEmpty(picUrl)) {
                goodsInfo?.goodsDetailPics?.add(picUrl!!)
            }
    }

    //支持点餐
    fun isSupportOrder(): Boolean
    {
       // The literal is on the left, so the check is null-safe: null, "1" or "0" give false, and
       // only exactly "01" gives true.
       return "01" == supportOrdering
    }

    //固定价格商品
    fun isFixedPriceProduct(): Boolean {
        // Unlike supportOrdering, this flag is tested against "1", not "01", so null, "0" and "01"
        // all give false.
        return "1" == isFixedPriceGoods
    }

    companion object {

        /**
         * Produces an unsaved product: both ids are cleared to null, menuId is 0, and cashier and
         * ordering support are switched on with "01", which isSupportOrder() then reads as true.
         */
        fun newInstanceForBatch(ocrDishModel: OCRDishModel): AddProductData {
            var product = AddProductData()
            product.setGoodsId(null)
            product.setGoodsSn(null)
            // Both nested objects are created before use. Without them, every ?. assignment below
            // would be skipped and the prices and type ids would be lost.
            product.setCashierInfo(CashierInfo())
            product.setGoodsInfo(GoodsInfo())
            // tmPrice lands in five places: price plus the discount and member prices of both
            // nested objects. An OCR price of 800 gives 800 in all five.
            product.getGoodsInfo()?.discountPrice = ocrDishModel.tmPrice
            product.getGoodsInfo()?.memberPrice = ocrDishModel.tmPrice
            product.getCashierInfo()?.discountPrice = ocrDishModel.tmPrice
            product.getCashierInfo()?.memberPrice = ocrDishModel.tmPrice
            product.getCashierInfo()?.typeIdArr = ocrDishModel.typeIds
            // goodsInfo receives the same list instance as cashierInfo, not a copy, so adding or
            // removing a type id through one is visible through the other.
            product.getGoodsInfo()?.typeIdArr = product.getCashierInfo()?.typeIdArr
            product.setMenuId(0)
            product.setSupportCashier("01")
            product.setSupportOrdering("01")
            product.setGoodsName(ocrDishModel.name)
            product.setPrice(ocrDishModel.tmPrice)
            // The OCR unit becomes stockUnit, and every field not set here keeps its class
            // default.
            product.setStockUnit(ocrDishModel.unit)
            return product
        }

    }

}
