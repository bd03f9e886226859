/*
 * A product-ordering screen that fills the shared ShopCartManager cart from taps, long presses,
 * typed quantities and scanner input. In desk (table dining) mode, initView first adds the
 * configured default products for a newly opened table. It then reloads any cart saved under the
 * table id in SharedPreferences, and onBackAction later offers to save or discard that cart under
 * the same key. Text from the scanner goes to findProductWithBarCode, which handles pre-packaged
 * products, starts checkout with a pay code, or looks up a product barcode. Cart changes come back
 * as SHOP_CART events, which recompute the per-type counts in the type list. Table seeding only
 * sees a table if setModel ran before initView.
 */
package com.talvatia.pay.saas.fragment.product

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseConfirmOrderActivity
import com.talvatia.pay.saas.activity.ConfirmOrderActivity
import com.talvatia.pay.saas.activity.CustomCaptureActivity
import com.talvatia.pay.saas.activity.ProductInfoActivity
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.LocalCartDialog
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.ShopCartManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.SaveModel
import com.talvatia.pay.saas.utils.SharedPreferencesUtil
import com.talvatia.pay.saas.utils.StringHelp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductListFragment : BaseProductTypeFragmentTestNew() {

    /**
     * Only read in onBackAction, where the value 1 skips the save-cart dialog even for desk
     * business.
     */
    var selectType = 0

    override fun initView() {
        super.initView()
        if (isDeskBusi) {//餐饮
            addDefProducts()
            // Default products are added before the cached cart, so a reopened table can end up
            // holding both. This call returns true only when a saved cart was found and loaded.
            if (addLocalcacheProducts()) {
                toast("注意：当前桌台有未下单商品")
            }
            if (!Build.MODEL.equals("APO A9", ignoreCase = true)) {
                // In desk mode the scan frame becomes the scan entry. scanIv is set INVISIBLE, not
                // GONE, so it keeps its layout space.
                binding!!.scanDishFl.visibility = View.VISIBLE
                binding!!.scanDishFl.setOnClickListener(this)
                binding!!.scanIv.visibility = View.INVISIBLE
            }
        } else {
            if (!Build.MODEL.equals("APOS A9", ignoreCase = true)) {
                binding!!.scanIv.visibility = View.VISIBLE
                binding!!.scanIv.setOnClickListener(this)
            }
        }

        // 扫码枪输入：按下回车或聚焦键时按条码查找商品
        binding!!.redIntEt.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_ENTER)) {
                // The field is cleared after each lookup so the next scan does not get appended to
                // the previous code.
                findProductWithBarCode(binding!!.redIntEt.text.toString())
                binding!!.redIntEt.setText("")
            }
            // Returning false leaves the key event unconsumed, so the EditText still receives its
            // normal handling.
            false
        }

        // Registration is what lets onEventMainThread receive the SHOP_CART messages that refresh
        // the type counts.
        EventBusHelp.register(this)
    }

    override fun onClickModel(model: ProductModel?) {
        // A plain tap always adds with false and 0.0. The scanner path for pre-packaged goods
        // calls the same helper with true and the count parsed from the code.
        CartHelps.addProductToCart(mainActivity, model, false, 0.0)
    }

    /**
     * Set by the host. Taps on either scan view are forwarded here, and nothing happens while it
     * is null.
     */
    var listener: BtnClickListener? = null

    override fun onClickModel(model: ProductModel?, isDelete: Boolean) {
        if (isDelete!!) {
            if (model == null) {
                return
            }
            val mDatas = ShopCartManager.getInstance().productList
            var index = -1
            if (mDatas.size > 0) {
                // The loop does not break, so if several cart lines share the product id, the last
                // matching index is used.
                for (i in mDatas.indices) {
                    val cartProductModel = mDatas[i]
                    val productModel = cartProductModel.getProductModel()
                    if (productModel.id == model.id) {
                        index = i
                    }
                }
            }
            if (index == -1) { //没有查到
                return
            }
            val dishModel = mDatas[index]
            var count = dishModel.count
            count = count - 1
            // Any decrement that would fall below the start-sell minimum removes the whole line.
            // For example, with startSellCopies 2, going from 2 to 1 removes the line instead of
            // leaving 1.
            if (count <= 0 || count < dishModel.getProductModel().startSellCopies) {
                ShopCartManager.getInstance().removeIndexProduct(index)
            } else {
                addOrDeleteDish(index, count, dishModel)
            }

        }
    }

    /**
     * 判断库存
     */
    private fun addOrDeleteDish(index: Int, count: Double, cartProductModel: CartProductModel) {
        val shopCartManager = ShopCartManager.getInstance()
        val cart_count = shopCartManager.getCountByProductId(cartProductModel.productModel.goodsId)
        if (count >= cart_count && !cartProductModel.productModel.isOverSold && cartProductModel.productModel.isTakeSelf) {
            val shop_count = cart_count - cartProductModel.count + count
            if (shop_count > cartProductModel.productModel.goodsCount) {
                toast(requireActivity().resources.getString(R.string.inventory_shortage))
                return
            }
        }
        // This is reached when the check passes or does not apply. The line is updated in place at
        // the same index.
        cartProductModel.count = count
        ShopCartManager.getInstance().refreshProduct(index, cartProductModel)
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.scanDishFl, R.id.scanIv -> {
                if (listener != null) {
                    listener!!.clickScanBtn()
                }
            }
        }
    }

    /**
     * One cached params object is reused. Each call overwrites type, search text and scene, so any
     * reference returned earlier now sees the latest values.
     */
    override fun getProductQueryParams(typeId: Long, queryTxt: String): ProductQueryParams {
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        productQueryParams!!.type = typeId
        productQueryParams!!.seachText = queryTxt
        productQueryParams!!.sceneType = scenesType
        return productQueryParams!!
    }

    fun setModel(model: DeskInfoModel?) {
        // areaTypes is cleared on every call, so a new table never keeps the previous area's
        // types. A null model leaves the list empty.
        mDeskModel = model
        areaTypes.clear()
        model?.let {
            val deskArea = SqliteProductManager.getInstance().findDeskArea(it.areaId)
            if (deskArea != null) {
                if (deskArea.areaTypeIds != null) {
                    areaTypes.addAll(deskArea.areaTypeIds!!)
                    XLog.i(" areaTypes  : $areaTypes")
                }
            }
        }
    }

    override fun clearData() {
        super.clearData()
    }

    override fun onLongClickModel(model: ProductModel?, index: Int) {
        // Sets a static flag on ProductInfoActivity and then takes the same add path as a normal
        // tap.
        ProductInfoActivity.isShowProductInfo = true
        onClickModel(model)
    }

    /**
     * 加入默认商品
     */
    private fun addDefProducts() {
        // Defaults are only added for a table in state "01" that is not isClearAndOpen and is
        // opening for the first time. Every other case returns here.
        if (mDeskModel == null) {
            return
        }
        if (mDeskModel!!.tableState != "01") {
            return
        }
        if (mDeskModel!!.isClearAndOpen) {
            return
        }
        if (!mDeskModel!!.isFirstOpenDesk) {
            return
        }
        if (mDeskModel!!.tableState == "01" && !mDeskModel!!.isClearAndOpen) {
            val deskCfg = SqliteProductManager.getInstance().findDeskArea(mDeskModel!!.areaId)
            // When the table's area has mustGoodIds configured, only default goods in that list
            // are added.
            val isSpecialDesk = deskCfg != null && deskCfg!!.mustGoodIds != null
            val userModel = LoginCtrl.getInstance().userModel
            if (userModel.defGoodsList != null && !userModel.defGoodsList.isEmpty()) {
                for (defGoodsModel in userModel.defGoodsList) {
                    if (isSpecialDesk && !deskCfg!!.mustGoodIds.contains(defGoodsModel.goodsId)) {
                        continue
                    }

                    val productModel =
                        SqliteProductManager.getInstance().findProduct(defGoodsModel.goodsId)
                    if (productModel == null) {
                        // A default whose product is missing from the local database shows one
                        // toast per missing item and is skipped.
                        AppInfoUtils.toast("请同步商品信息")
                        continue
                    }
                    if (productModel.isParentProduct) {//父商品不添加
                        continue
                    }

                    var tmpCount = defGoodsModel.defGoodsCopies

                    // Scope "00" scales the copies by the current seat count, so 1 copy at 4 seats
                    // adds 4. Any other scope keeps the configured copies.
                    when (defGoodsModel.defGoodsScope) {
                        "00" -> tmpCount *= mDeskModel!!.curSeatNum
                    }

                    val cartModel = CartProductModel(tmpCount, productModel)
                    ShopCartManager.getInstance().addProduct(cartModel, false)
                }

                // Products are added without individual notifications, and a single notifyChange
                // follows once all defaults are in.
                ShopCartManager.getInstance().notifyChange()
            }
        }
    }

    /**
     * 从本地存储里加载餐桌的商品
     */
    private fun addLocalcacheProducts(): Boolean {
        // Any exception, including a failed cast of the cached object, is printed and treated as
        // "no cache", so the method returns false.
        try {
            if (mDeskModel == null) {
                return false
            }
            XLog.d("addLocalcacheProducts:" + mDeskModel!!.tableId)
            val cacheModel =
                SharedPreferencesUtil.getObject<Any>(mDeskModel!!.tableId.toString() + "") as SaveModel?
            if (cacheModel != null) {
                val list: MutableList<CartProductModel> = cacheModel.models
                for (model in list) {
                    ShopCartManager.getInstance().addProduct(model, false)
                }
                ShopCartManager.getInstance().notifyChange()
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 返回，有购物车则提示
     */
    override fun onBackAction(): Boolean {
        // Runs only when the base class allows leaving. This method always returns true, so the
        // back press counts as handled.
        if (super.onBackAction()) {
            // The save prompt appears only in desk mode, with items in the cart, and when
            // selectType is not 1.
            if (ShopCartManager.getInstance().totalCount > 0 && isDeskBusi && selectType != 1) {
                DialogUtils.showLocalCartDialog(activity, "当前有未下单的菜，是否暂时保存",
                    object : LocalCartDialog.OnDialogClick {
                        // Discard means the saved copy for this table is deleted, the cart is
                        // cleared, and the activity closes.
                        override fun onCancel() { //删除本地保存的购物车
                            if (mDeskModel != null) {
                                XLog.d("click cancel:" + mDeskModel!!.tableId)
                                SharedPreferencesUtil.remove(
                                    mDeskModel!!.tableId.toString() + ""
                                )
                            }
                            ShopCartManager.getInstance().clearProducts()
                            mainActivity.finish()
                        }

                        override fun onConfirm() {
                            // Saving comes before clearProducts so that it stores the current cart
                            // items.
                            saveLocalShopcart()
                            ShopCartManager.getInstance().clearProducts()
                            mainActivity.finish()
                        }
                    })
            } else {
                // Outside the dialog case, a non-empty cart blocks leaving until it is dealt with.
                if (ShopCartManager.getInstance().totalCount > 0) {
                    AppInfoUtils.toast("请先处理购物车商品")
                } else {
                    // With an empty cart, any cache left for this table is deleted so it is not
                    // restored on the next open.
                    if (mDeskModel != null) {
                        SharedPreferencesUtil.remove(
                            mDeskModel!!.tableId.toString() + ""
                        )
                    }
                    mainActivity.finish()
                }
            }
        }
        return true
    }

    private fun saveLocalShopcart() {
        try {
            if (mDeskModel == null) {
                return
            }
            XLog.d("saveID:" + mDeskModel!!.tableId)
            val id = mDeskModel!!.tableId.toString() + ""
            val products = ShopCartManager.getInstance().productList
            // The whole cart list is stored as one SaveModel under the table key, and
            // addLocalcacheProducts reads it back.
            SharedPreferencesUtil.saveObject(id, SaveModel(products))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据条码 查找商品
     */
    fun findProductWithBarCode(barCode: String) {
        if (TextUtils.isEmpty(barCode)) {
            return
        }
        // Pre-packaged codes are checked first. Only when that returns null is the code treated as
        // a pay code or a product barcode.
        val payPkg = CartHelps.isPrePkgProduct(barCode, 1)
        if (payPkg != null) { //代表是预包装商品
            CartHelps.addProductToCart(mainActivity, payPkg.productModel, true, payPkg.count)
        } else {
            val userModel = LoginCtrl.getInstance().userModel
            // Pay codes are honoured only outside desk business. In desk mode every code falls
            // through to the barcode lookup.
            if (!userModel.isDeskBusi && StringHelp.isPayCode(barCode)) {
                XLog.i("扫码枪扫码内容 支付码：$barCode")
                if (ShopCartManager.getInstance().totalCount <= 0) {
                    toast("您还没有加购商品！！！")
                    return
                }
                // Checkout is refused for an empty cart or when payAmt exceeds the fixed limit.
                if (ShopCartManager.getInstance().payAmt > 999999999L) {
                    toast("订单金额超限")
                    return
                }
                // Any open scanner activities are closed before the confirm-order screen opens, so
                // it is not stacked on top of them.
                ActivityManager.getInstance().removeActivity(CustomCaptureActivity::class.java)
                ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
                ShopCartManager.getInstance().lockCart = false
                val intent = Intent(activity, ConfirmOrderActivity::class.java)
                intent.putExtra(BaseConfirmOrderActivity.INTENT_KEY_REMARK, "")
                intent.putExtra(BaseConfirmOrderActivity.INTENT_PAY_CODE, barCode)
                startActivity(intent)
            } else {
                //其它都认为是 商品条码
                XLog.i("扫码枪扫码内容 商品：$barCode")
                // Passing type 0 and empty text resets the shared query params, so the barcode
                // search is not narrowed by the current type or search text.
                val list =
                    SqliteProductManager.getInstance().getProductWithBarcode(
                        barCode, getProductQueryParams(
                            0L, ""
                        )
                    )
                if (list.isEmpty()) {
                    AppInfoUtils.toast("未找到该商品")
                    return
                } else if (list.size == 1) {
                    // A single match still goes through selectProductModel's sell and stock checks
                    // before it is added.
                    selectProductModel(list[0])
                    return
                } else {
                    ActivityManager.getInstance().removeActivity(CustomCaptureActivity::class.java)
                    ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
                    // With several matches, the barcode is put into the search box with the cursor
                    // at the end, and the user chooses from the filtered list.
                    binding!!.searchEt.requestFocus()
                    binding!!.searchEt.setText(barCode)
                    try {
                        binding!!.searchEt.setSelection(barCode.length)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The product is rejected if it is marked not-for-sale, or if it is stock-tracked with
     * goodsCount 0 or less. Otherwise it is flagged isScanCode and added like a tap.
     */
    private fun selectProductModel(productModel: ProductModel?) {
        if (productModel == null) {
            return
        }
        if (productModel.isNotSell) {
            AppInfoUtils.toast("该商品已沽清！！！")
            return
        }
        if (!productModel.isOverSold && productModel.isTakeSelf) {
            if (productModel.goodsCount <= 0) {
                AppInfoUtils.toast("该商品库存不足！！！")
                return
            }
        }
        productModel.isScanCode = true
        onClickModel(productModel)
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        // SHOP_CART recomputes every type's count from the cart. A line adds once per type even if
        // its typeIdArray repeats the id, and lines without type ids are skipped.
        if (message.what == MessageType.SHOP_CART) { //刷新所有的count
            for (model in productTypelList) {
                // The count is reset before summing, so repeated SHOP_CART events never add on top
                // of earlier totals.
                model.productCount = 0.0
                val cartProducts = ShopCartManager.getInstance().productList
                for (cartModel in cartProducts) {
                    val ids = cartModel.productModel.typeIdArray ?: continue
                    for (id in ids) {
                        if (id == model.id) {
                            model.productCount += cartModel.count
                            break
                        }
                    }
                }
            }

            // The adapter is refreshed once, after every type's count has been recomputed.
            productTypeAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onClickModelForInputNum(model: ProductModel, inputNum: Double) {
        super.onClickModelForInputNum(model, inputNum)
        // Zero or negative input is rejected before any cart change.
        if (inputNum <= 0) {
            toast(getString(R.string.add_count_error_zero))
            return
        }
        if (!model.isWeighGoods) {//非称重
            val userModel = LoginCtrl.getInstance().userModel
            if (userModel.isDeskBusi) {
                //起售数量限制
                if (inputNum < model.startSellCopies) {
                    // The start-sell minimum is enforced only for non-weighed goods in desk
                    // business, and only when the product is not yet in the cart.
                    if (!ShopCartManager.getInstance().hasCartProductModel(model)) {
                        toast("\uD83D\uDE22当前商品起售数量为" + StringHelp.formatDoubleCount(model.startSellCopies))
                        return
                    }
                }
            }
        }
        // This requires an existing cart line for model.id; without one, the !! throws.
        val cartProduct = ShopCartManager.getInstance().findByProductId(model.id)
        val queryProduct = cartProduct!!.productModel
        // For package products, pckProductList is rebuilt from the cart product's selectSpecItems.
        // Each selected item becomes a CartProductModel with its goodsNumber.
        if (queryProduct.isPackage) {
            if (cartProduct!!.pckProductList != null) {
                cartProduct!!.pckProductList!!.clear()
            } else {
                cartProduct!!.pckProductList = ArrayList(10)
            }
            if (queryProduct.selectSpecItems != null) {
                val it = queryProduct.selectSpecItems.keys.iterator()
                while (it.hasNext()) {
                    val key = it.next()
                    val cartPckProducts = queryProduct.selectSpecItems.get(key)!!
                    for (cartPckProduct in cartPckProducts) {
                        cartProduct!!.pckProductList!!.add(
                            CartProductModel(
                                cartPckProduct!!.goodsNumber,
                                cartPckProduct.productModel
                            )
                        )
                    }
                }
            }
        }
        // Stock-tracked products compare the typed quantity with goodsCount. For example, input 5
        // with stock 3 shows the shortage toast.
        if (!model.isOverSold && model.isTakeSelf) {
            if (inputNum > model.goodsCount) {
                toast(getString(R.string.inventory_shortage))
                return
            }
        }
        // The quantity is replaced rather than adjusted: the old line is removed and a new line
        // with inputNum and the cart's product model is added.
        ShopCartManager.getInstance().removeProductModel(cartProduct)
        val cartProductModel = CartProductModel(inputNum, queryProduct)
        ShopCartManager.getInstance().addProduct(cartProductModel, true)
    }

    override fun getScenesType(): Int {
        // This scene value is written into the query params by getProductQueryParams.
        return ShopCartScenes.ORDER_PRODUCT_SCENES
    }

    /**
     * @desc 按钮的回调监听
     */
    interface BtnClickListener {
        /**
         * 点击扫码按钮
         */
        fun clickScanBtn()
    }
}
