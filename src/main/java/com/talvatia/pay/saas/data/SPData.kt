/*
 * Fetches shop, permission, home-page, product and take-out data from the SP endpoints by
 * asynchronous calls to HttpUtils.asyncWithUriForSP, each built from the shared map returned by
 * HttpUtils.getSPHttpParams() plus keys specific to that endpoint. Where both callbacks are
 * overridden, onParseRspData turns status.obj from response text into model objects, and
 * onResponse then hands the same HttpStatus to the caller's OnDataListener. Permission, shop-list
 * and home-receipt answers are also written to FyStorage under keys built from HttpUri names and
 * read back from it. Permission results are pushed into the shared FuncMenuManager, and the shift
 * call changes the user held by LoginCtrl.
 */
package com.talvatia.pay.saas.data

import android.content.Context
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.DataItemModel
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.TakeOutAuthModel
import com.talvatia.pay.saas.utils.StringUtil
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no fields of its own. Each call builds a fresh parameter map and callback, so calls do not
 * share state here beyond FyStorage, FuncMenuManager and LoginCtrl.
 */
open class SPData {
    /**
     * Requests menu types 08 and 09 and always ends by passing the resulting list, possibly null,
     * to FuncMenuManager.hanleMenuData.
     */
    fun loadSpPermission(onDataListener: OnDataListener<List<FuncMenuModel>>) {
        val params = HttpUtils.getSPHttpParams()
        params["menuTypeList"] = "08,09"
        HttpUtils.asyncWithUriForSP(HttpUri.SP_MANAGE_PERMISSION, params, object : HttpCallback() {
            override fun onParseRspData(status: HttpStatus<Any?>) {
                super.onParseRspData(status)
                var outList: List<FuncMenuModel?>? = null
                try {
                    val code = status.code
                    // On code "100036" the in-memory menu maps and the cached permission list are
                    // cleared, and outList stays null, so the finally block hands null to
                    // hanleMenuData.
                    if ("100036" == code) {
                        FuncMenuManager.funcMap.clear()
                        FuncMenuManager.allFuncIDSet.clear()
                        FyStorage.deleteCache(HttpUri.SP_MANAGE_PERMISSION.name)
                    } else {
                        if (status.success) {
                            val spJson = JSONObject(status.obj.toString())
                            if (spJson.has("mobileMenus")) {
                                outList = ObjectJsonMapper.parseJsonList<FuncMenuModel?>(
                                    spJson.optString("mobileMenus"),
                                    object : TypeToken<MutableList<FuncMenuModel?>?>() {
                                    })
                                // Only a non-empty list is cached, so an empty answer never
                                // overwrites a list saved earlier.
                                if (outList!!.isNotEmpty()) {
                                    FyStorage.saveCache(HttpUri.SP_MANAGE_PERMISSION.name, outList)
                                }
                            }
                        }
                        // The cached list is used whenever the request failed, had no
                        // "mobileMenus" or returned an empty list. Code "100036" is excluded
                        // because that branch deleted the cache.
                        if (outList == null || outList!!.isEmpty()) {
                            val list = FyStorage.getCache(
                                HttpUri.SP_MANAGE_PERMISSION.name
                            ) as MutableList<FuncMenuModel?>?
                            if (list != null && !list.isEmpty()) {
                                outList = list
                                val cacheStatus = HttpStatus<Any?>()
                                cacheStatus.code = "888888"
                                cacheStatus.success = true
                                cacheStatus.obj = list
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    println(e.message)
                } finally {
                    // Finally also runs after a JSONException, so FuncMenuManager and status.obj
                    // receive whatever outList held at that point. That is null if the failure
                    // came before the assignment.
                    FuncMenuManager.hanleMenuData(outList as MutableList<FuncMenuModel>?)
                    status.obj = outList
                }
            }

            // Repeats the "100036" clearing through clearData and forwards the status. Its obj is
            // the list set in onParseRspData whenever that method ran.
            override fun onResponse(status: HttpStatus<Any?>?) {
                val code = status?.code
                if ("100036" == code) {
                    FuncMenuManager.clearData()
                    FyStorage.deleteCache(HttpUri.SP_MANAGE_PERMISSION.name)
                }
                onDataListener.callBack(status as HttpStatus<List<FuncMenuModel>>?)
            }
        })
    }

    /**
     * Sends no listener; the only effect is the login-state change done in onResponse.
     */
    fun spCashierShift() {
        val params = HttpUtils.getSPHttpParams()

        HttpUtils.asyncWithUriForSP(HttpUri.SP_CASHIER_SHIFT_IN, params, object : HttpCallback() {
            override fun onResponse(status: HttpStatus<Any?>?) {
                val loginCtrl = LoginCtrl.getInstance()
                // With no logged-in user or an unsuccessful response nothing is changed. Otherwise
                // the flag is set and saved.
                if (status == null || !status.success) return
                val userModel = loginCtrl.userModel ?: return
                userModel.cashierShiftIn = true
                // Persists the changed flag through LoginCtrl so the saved user info matches the
                // in-memory model.
                LoginCtrl.getInstance().saveUserInfo()
                XLog.i("  交接班登录了  ")
            }
        })
    }

    /**
     * With isLoadLocal and a readable cached string, answers at once from the cache with code
     * "888888" and returns, so no request is sent. Otherwise it goes to the network.
     */
    fun loadSPShopList(
        isLoadLocal: Boolean,
        onDataListener: OnDataListener<Any>
    ) {
        val params = HttpUtils.getSPHttpParams()
        // Drops shopId from the shared parameters for this request only.
        params.remove("shopId")
        params["shopTypeList"] = ",00,01,02,03"
        if (isLoadLocal) {
            val cacheStr = FyStorage.getCache(HttpUri.SP_SHOP_LIST.name) as String?
            if (!TextUtils.isEmpty(cacheStr)) {
                val outPair =
                    handleShopData(cacheStr!!, true)
                // handleShopData returns null only on a JSONException, so a cached empty list
                // still counts as a hit and returns two empty lists.
                if (outPair != null) {
                    val status = HttpStatus<Any?>()
                    status.obj = outPair
                    status.msg = "读取本地缓存"
                    status.success = true
                    status.code = "888888"
                    onDataListener.callBack(status)
                    return
                }
            }
        }
        HttpUtils.asyncWithUriForSP(HttpUri.SP_SHOP_LIST, params, object : HttpCallback() {
            override fun onParseRspData(status: HttpStatus<Any?>) {
                super.onParseRspData(status)
                if (status.success) {
                    // status.obj becomes the Pair of lists, or null if parsing failed. The raw
                    // response text is cached inside handleShopData, not here.
                    status.obj = handleShopData(status.obj.toString(), false)
                }
            }

            override fun onResponse(status: HttpStatus<Any?>) {
                onDataListener.callBack(status)
            }
        })
    }

    /**
     * Parses the group list and keeps only groups with at least one entry in groupItemInfoList. It
     * returns every kept group's entries flattened, paired with the kept groups. For example, A
     * with 2 shops, B with 0 and C with 1 give groups [A, C] and 3 shop entries. Raw content is
     * cached only when it came from the network (isLocal false) and parsed to a non-empty list; a
     * cached string is reparsed with isLocal true and never saved again.
     */
    private fun handleShopData(
        content: String, isLocal: Boolean
    ): Pair<MutableList<ShopInfoModel>?, MutableList<ShopGroupModel>>? {
        try {
            val outList = ObjectJsonMapper.parseJsonList<ShopGroupModel>(
                content,
                handleShopDataListTypeToken
            )
            val shopGroupList = ArrayList<ShopGroupModel>()
            val shopInfoList = ArrayList<ShopInfoModel>()
            if (outList.isNotEmpty()) {
                if (!isLocal) {
                    FyStorage.saveCache(HttpUri.SP_SHOP_LIST.name, content)
                }
                for (item in outList) {
                    if (!item.groupItemInfoList.isEmpty()) {
                        shopGroupList.add(item)
                        shopInfoList.addAll(item.groupItemInfoList)
                    }
                }
            }
            return Pair<MutableList<ShopInfoModel>?, MutableList<ShopGroupModel>>(
                shopInfoList,
                shopGroupList
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The cache key adds the shop id to the endpoint name, so each shop keeps its own copy.
     * userModel!! throws at call time if no user is logged in.
     */
    fun getHomePageDataPayReceipt(onDataListener: OnDataListener<List<DataItemModel>>) {
        val params = HttpUtils.getSPHttpParams()
        val cacheKey = HttpUri.SP_HOME_PAGE_PAY_RECEIPT.name + LoginCtrl.getInstance().userModel!!.shopId
        HttpUtils.asyncWithUriForSP(HttpUri.SP_HOME_PAGE_PAY_RECEIPT, params, object : HttpCallback() {
            override fun onResponse(status: HttpStatus<Any?>) {
                var outData: List<DataItemModel?>? = null
                try {
                    if (status.success) {
                        val parsedData = ObjectJsonMapper.parseJsonList<DataItemModel>(
                            status.obj.toString(),
                            homePayReceiptListTypeToken
                        )
                        // An empty parsed list is not cached, so an earlier non-empty copy
                        // survives.
                        if (!parsedData!!.isEmpty()) {
                            FyStorage.saveCache(cacheKey, parsedData)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    XLog.i("  JSONException : " + e.message)
                } finally {
                    // The cached copy is what gets shown; the bundled json is the last fallback
                    var cacheData: List<DataItemModel?>? =
                        FyStorage.getCache(cacheKey) as MutableList<DataItemModel?>?
                    if (cacheData != null && !cacheData.isEmpty()) {
                        // Setting success here means a failed request that still has a cached copy
                        // reaches the listener as a success.
                        status.success = true
                        outData = cacheData.toMutableList()
                    }
                    if (outData == null || outData.isEmpty()) {
                        try {
                            val jsonString: String = StringUtil.getJson(
                                CustomApplicaiton.applicaiton as Context, "json/home_data.json"
                            )
                            outData = ObjectJsonMapper.parseJsonList(jsonString, homeDataJsonTypeToken)
                            // If reading or parsing the asset throws, outData stays null and
                            // success keeps whatever value it had before.
                            status.success = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            XLog.i("  Exception : " + e.message)
                        }
                    }
                    status.obj = outData
                }
                onDataListener.callBack(status as HttpStatus<List<DataItemModel>>?)
            }
        })
    }

    @JvmOverloads
    fun getSpProductTypeList(
        text: String = "",
        filterNoGoods: String = "1",
        onDataListener: OnDataListener<List<ProductTypeModel>>
    ) {
        val params = HttpUtils.getSPHttpParams()
        params["actonCode"] = "00"
        if (!TextUtils.isEmpty(text)) {
            params["typeName"] = text
        }
        params["filterNoGoods"] = filterNoGoods
        params["channelType"] = "01"
        HttpUtils.asyncWithUriForSP(HttpUri.SP_QUERY_PRODUCT_TYPE_SELECT, params, object : HttpCallback() {
            override fun onParseRspData(status: HttpStatus<Any?>) {
                super.onParseRspData(status)
                var outList: MutableList<ProductTypeModel?>? = null
                if (status.success) {
                    try {
                        outList = ObjectJsonMapper.parseJsonList<ProductTypeModel>(
                            status.obj.toString(),
                            productTypeListTypeToken
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Set on every parsed response: a list on success, null on failure or a
                // JSONException.
                status.obj = outList
            }

            override fun onResponse(status: HttpStatus<Any?>) {
                // A failed answer skips onParseRspData and keeps its "data" (JSONObject.NULL for an error code).
                if (!status.success) {
                    status.obj = null
                }
                onDataListener.callBack(status as HttpStatus<List<ProductTypeModel>>?)
            }
        })
    }

    /**
     * Both counts start at 0, and a missing key or parse failure leaves them at 0. For example,
     * {"sellingCount":5} gives Pair(5, 0).
     */
    fun getSpProductSellOutCount(onDataListener: OnDataListener<Pair<Int, Int>>) {
        val params = HttpUtils.getSPHttpParams()
        params["actonCode"] = "00"
        params["channelType"] = "01"
        HttpUtils.asyncWithUriForSP(HttpUri.SP_GOODS_SELL_COUNT, params, object : HttpCallback() {
            override fun onResponse(status: HttpStatus<Any?>) {
                var sellingCount = 0
                var selloutCount = 0
                if (status.success && status.obj != null) {
                    try {
                        val json = JSONObject(status.obj.toString())
                        if (json.has("sellingCount")) {
                            sellingCount = json.optInt("sellingCount")
                        }
                        if (json.has("selloutCount")) {
                            selloutCount = json.optInt("selloutCount")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                status.obj = Pair<Int?, Int?>(sellingCount, selloutCount)
                onDataListener.callBack(status as HttpStatus<Pair<Int, Int>>?)
            }
        })
    }

    fun getSpProductList(
        queryParams: ProductQueryParams,
        onDataListener: OnDataListener<List<SpProductModel>>
    ) {
        val params = HttpUtils.getSPHttpParams()
        if (!TextUtils.isEmpty(queryParams.seachText)) {
            params["queryParam"] = queryParams.seachText
        }
        params["channelType"] = "01"
        val loginCtrl = LoginCtrl.getInstance()
        val model = loginCtrl.userModel
        // "02" is sent only for a logged-in single-shop user. With no user model the flag falls
        // back to "01".
        params["chainFlag"] = if (model != null && model.isSingleShop()) "02" else "01"
        params["pageSize"] = queryParams.pageCount
        params["pageNum"] = queryParams.pageIndex
        params["banGoodsTypes"] = "02,01,03,04,05"
        params["isFormulaGoods"] = "0"
        // In sell-out-only mode isSellOut is sent and typeTempId is left out, so the type filter
        // applies only to normal queries.
        if (queryParams.queryOnlySelloutProduct) {
            params["isSellOut"] = "1"
        }
        // 是否显示单品ID
        params["isShowSingleShopGoodsId"] = "0"
        if (!queryParams.queryOnlySelloutProduct) {
            params["typeTempId"] = queryParams.type
        }
        HttpUtils.asyncWithUriForSP(HttpUri.SP_GOODS_PAGE_LIST, params, object : HttpCallback() {
            override fun onResponse(status: HttpStatus<Any?>) {
                // The listener always gets a list, empty on failure, never null. Items parsed
                // before a JSONException in the loop are still kept.
                val outList: MutableList<SpProductModel?> = ArrayList<SpProductModel?>()
                if (status.success) {
                    try {
                        val jsonObject = JSONObject(status.obj.toString())
                        if (jsonObject.has("goodsList")) {
                            val jsonArray = jsonObject.optJSONArray("goodsList")
                            val len = jsonArray.length()
                            for (i in 0..<len) {
                                val temp = SpProductModel()
                                // Each array element is handed to SpProductModel.setJson as its
                                // JSON string rather than mapped through ObjectJsonMapper.
                                temp.setJson(jsonArray.optString(i))
                                outList.add(temp)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                status.obj = outList
                onDataListener.callBack(status as HttpStatus<List<SpProductModel>>?)
            }
        })
    }

    /**
     * The ids and names are sent together as a map under "data", with the current shop as
     * senOpeShopId. model!! throws if no user is logged in. The response reaches the listener
     * unchanged.
     */
    fun deleteGoods(
        idList: List<Long>, goodsNameList: List<String>,
        onDataListener: OnDataListener<Any>
    ) {
        val params = HttpUtils.getSPHttpParams()
        params["reqSys"] = "0006"
        params["senOpeMenu"] = "商品库"
        val loginCtrl = LoginCtrl.getInstance()
        val model = loginCtrl.userModel
        params["senOpeShopId"] = model!!.shopId
        val data = mapOf("idList" to idList, "goodsNameList" to goodsNameList)
        params["data"] = data
        HttpUtils.asyncWithUriForSP(HttpUri.SP_PRODUCT_DELETE, params, object : HttpCallback() {
            override fun onResponse(httpStatus: HttpStatus<Any?>) {
                onDataListener.callBack(httpStatus)
            }
        })
    }

    fun queryTakeoutAuth(onDataListener: OnDataListener<TakeOutAuthModel>?) {
        val params = HttpUtils.getSPHttpParams()
        HttpUtils.asyncWithUriForSP(HttpUri.SP_QUERY_TAKE_OUT, params, object : HttpCallback() {
            override fun onResponse(httpStatus: HttpStatus<Any?>?) {
                try {
                    // Only a successful status with a non-null obj is converted into a
                    // TakeOutAuthModel. Any other status, including null, is forwarded as it
                    // arrived.
                    if (httpStatus != null && httpStatus.obj != null && httpStatus.success) {
                        httpStatus.obj = ObjectJsonMapper.parseJsonObject(
                            httpStatus.obj.toString(),
                            TakeOutAuthModel::class.java
                        )
                        onDataListener?.callBack(httpStatus as HttpStatus<TakeOutAuthModel>?)
                    } else {
                        onDataListener?.callBack(httpStatus as HttpStatus<TakeOutAuthModel>?)
                    }
                } catch (e: Exception) {
                    // On an exception, the listener gets a new status with success false and no
                    // obj in place of the original one.
                    e.toString()
                    val status = HttpStatus<TakeOutAuthModel?>()
                    status.success = false
                    onDataListener?.callBack(status as HttpStatus<TakeOutAuthModel>?)
                }
            }
        })
    }

    /**
     * Each access creates a new instance of a named TypeToken subclass. A subclass keeps the
     * generic list type at runtime so Gson-based parsing can build the right element type.
     */
    private val handleShopDataListTypeToken
        get() = HandleShopDataListTypeToken()

    private val homePayReceiptListTypeToken
        get() = HomePayReceiptListTypeToken()

    private val homeDataJsonTypeToken
        get() = HomeDataJsonTypeToken()

    private val productTypeListTypeToken
        get() = ProductTypeListTypeToken()

    private class HandleShopDataListTypeToken : TypeToken<MutableList<ShopGroupModel?>?>()
    private class HomePayReceiptListTypeToken : TypeToken<MutableList<DataItemModel?>?>()
    private class HomeDataJsonTypeToken : TypeToken<MutableList<DataItemModel?>?>()
    private class ProductTypeListTypeToken : TypeToken<MutableList<ProductTypeModel?>?>()
}
