/*
 * Runs the store-wine picking screen, where products are listed by type and chosen by tap or
 * barcode scan into the shared ShopCartManager cart. A plain tap opens a keypad dialog, capped at
 * the product's in-stock allowance for this scene, and confirming it adds a CartProductModel. The
 * plus and minus path edits an existing cart line directly. Scanning first needs camera permission
 * through EasyPermissions, then opens a scan activity whose observer passes each barcode to
 * findProductWithBarCode. Event 6 rebuilds the per-type counts from the cart, and both lists load
 * by wrapping DataManager callbacks in suspendCancellableCoroutine.
 */
package com.talvatia.pay.saas.fragment

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.CustomCaptureActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragmentTestNew
import com.talvatia.pay.saas.manager.ShopCartManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import java.util.Arrays
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * 功能: 存酒
 */
class KeepWineFragment : BaseProductTypeFragmentTestNew(), EasyPermissions.PermissionCallbacks {

    override fun initView() {
        super.initView()

        // Matching on the model name ignores case; INVISIBLE hides the scan icon but keeps its
        // layout space, and no click listener is attached there.
        if (!Build.MODEL.equals("APOS A9", true)) {
            binding?.scanIv?.visibility = View.VISIBLE
            binding?.scanIv?.setOnClickListener(this)
        } else {
            binding?.scanIv?.visibility = View.INVISIBLE
        }
    }

    override fun onClickModel(model: ProductModel?) {
        // While the keypad is showing, further taps are dropped so a second entry cannot replace
        // the one in progress.
        if (keyBoardDialog != null && keyBoardDialog!!.isShown) {
            return
        }

        keyBoard(model)
    }

    override fun onBackAction(): Boolean {
        // Acts only when the base class returns true: it keeps the user here if the cart holds
        // items, otherwise it finishes the host activity. Every path returns true, so back is
        // always consumed.
        if (super.onBackAction()) {
            val shopCartManager = ShopCartManager.getInstance()
            //如果已经添加商品了，就不能再返回了
            if (shopCartManager.totalCount > 0) {
                AppInfoUtils.toast("您已添加存放商品！")
                return true
            }

            mainActivity.finish()
        }

        return true
    }
    override fun getScenesType(): Int = ShopCartScenes.STORE_WINE
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.scanIv -> {
                // Request code 2 goes to the permission callbacks, which do not read it.
                appRequestPermissions(permissions, "App扫码需要用到拍摄权限", 2)
            }
        }
    }

    private val permissions = arrayOf(Manifest.permission.CAMERA)
    fun appRequestPermissions(perms: Array<String>, prompt: String?, requestCode: Int) {
        //先判断有没有权限
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            // If the permission is already held, the grant callback is called directly, so the
            // scanner opens the same way as after a prompt.
            onPermissionsGranted(requestCode, Arrays.asList(*perms))
        } else {
            EasyPermissions.requestPermissions(this, prompt!!, requestCode, *perms)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        when (message.what) {
            // Each type's productCount is zeroed and then summed again. Example: cart line A with
            // count 2 and typeIdArray [3,5], and B with 1.5 and [3], give type 3 a count of 3.5
            // and type 5 a count of 2.
            6 -> {
                val typeList = productTypelList
                val cartProductList = ShopCartManager.getInstance().productList
                for (typeModel in typeList) {
                    typeModel.productCount = 0.0
                    for (cartProduct in cartProductList) {
                        val productModel = cartProduct.productModel

                        //通过typeId循环查询挂在了哪些分类上，
                        val typeIdArray = productModel.typeIdArray ?: continue
                        for (typeId in typeIdArray) {
                            //如果这个商品挂在了这个分类上,分类统计的数量就加上
                            if (typeId == typeModel.id) {
                                typeModel.productCount += cartProduct.count
                                // The break counts a product once per type even if its array
                                // repeats that type id.
                                break
                            }
                        }
                    }
                }

                productTypeAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun getProductQueryParams(typeId: Long, queryTxt: String?): ProductQueryParams {
        // One ProductQueryParams object is reused. Each call overwrites type, search text and
        // scene, while its other fields carry over between calls.
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        productQueryParams!!.type = typeId
        productQueryParams!!.seachText = queryTxt
        productQueryParams!!.sceneType = scenesType
        return productQueryParams!!
    }

    private fun keyBoard(model: ProductModel?) {
        // Closes the capture screen so that, after a scan, the dialog shows over this fragment.
        ActivityManager.getInstance().removeActivity(CustomCaptureActivity::class.java)
        if (keyBoardDialog == null) {
            keyBoardDialog = KeyBoardDialog(requireActivity())
        }
        // The maximum is the product's in-stock allowance for the current scene, formatted as a
        // count string.
        keyBoardDialog!!.setMaxNumber(StringHelp.formatDoubleCount(model!!.getCanInStockNum(scenesType)))
        // The dialog is set up for decimal input, starts at a quantity of "1" and shows an empty
        // old-stock label.
        keyBoardDialog!!.changeSceneType(SceneType.STOCK_QUERY)
            .creat(KeyBoardDialogType.POP)
            .setEtFirstSelected(true)
            .setIsDecimalInput(true)
            .setFirstTitleLeftName(model.goodsName)
            .setSecondTitleLeftBottomNum("1")
            .setFirstTitleRightOldStockNum("")
            .setConfirmClickListener(object : KeyBoardDialog.OnKeyBoardClickListener {
                override fun onClick(dialog: KeyBoardDialog) {
                    val secondTitleLeftBottomNum = dialog.getSecondTitleLeftBottomNum()
                    // Empty input keeps the dialog open and shows a toast. Non-empty input
                    // dismisses the dialog first, so a zero entry closes it and only shows a
                    // toast.
                    if (!StringHelp.isEmpty(secondTitleLeftBottomNum)) {
                        dialog.dismissWithAnimation()
                        //在UI上的数量
                        val inputCount1 = AmtHelps.strToBigDecimal(secondTitleLeftBottomNum).toDouble()
                        if (inputCount1 <= 0) {
                            toast("存放数量不能为0")
                            return
                        }

                        val cartProductModel = CartProductModel(inputCount1, model)
                        ShopCartManager.getInstance().addProduct(cartProductModel)
                    } else {
                        toast("请输入存放数量")
                    }
                }
            }).showWithDialog()
    }

    /**
     * 点击商品加减
     * @param model  商品实体
     * @param isDelete 是否点击删除按钮
     */
    override fun onClickModel(model: ProductModel?, isDelete: Boolean) {
        if (model == null) {
            return
        }

        val cartManager = ShopCartManager.getInstance()
        val cartProductList = cartManager.productList
        var cartIndex = -1
        if (cartProductList.isNotEmpty()) {
            // Every line is scanned and the last one whose id matches is kept.
            for (i in cartProductList.indices) {
                val temCartProduct = cartProductList[i]
                //购物车已经有了这个商品
                val temProduct = temCartProduct.productModel
                if (temProduct.id == model.id) {
                    cartIndex = i
                }
            }
        }

        //购物车中已经有的商品
        var exitCart: CartProductModel? = null
        if (cartIndex != -1) {
            exitCart = cartProductList[cartIndex]
        }

        if (isDelete) {
            if (exitCart != null) {
                // Deleting a product that is not in the cart does nothing.
                ShopCartManager.getInstance().removeOneCount(exitCart)
            }
        } else {
            if (exitCart != null) {
                // The existing line is changed in place. Lines are matched by id, but the change
                // is announced with goodsId.
                exitCart.count = exitCart.count + 1
                ShopCartManager.getInstance().notifyChange(model.goodsId)
            } else {
                // A product not yet in the cart starts with a count of 1.0.
                val cartProductModel = CartProductModel(1.0, model)
                ShopCartManager.getInstance().addProduct(cartProductModel)
            }
        }
    }

    var observer: Observer<String> = object : Observer<String> {
        // Receives barcodes from the scan activity; null values are ignored.
        override fun onChanged(t: String?) {
            if (t == null) return
            findProductWithBarCode(t)
        }
    }

    fun findProductWithBarCode(barCode: String) {
        if (TextUtils.isEmpty(barCode)) return
        val dbManager = SqliteProductManager.getInstance()
        // Type 0 with empty text also overwrites the shared query object's type and search text.
        val queryParams = getProductQueryParams(0, "")
        val productList = dbManager.getProductWithBarcode(barCode, queryParams)
        if (productList.isEmpty()) {
            AppInfoUtils.toast("未找到该商品")
        } else if (productList.size == 1) {
            onClickModel(productList[0])
        } else {
            ActivityManager.getInstance().removeActivity(CustomCaptureActivity::class.java)
            ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
            binding?.searchEt?.requestFocus()
            binding?.searchEt?.setText(barCode)
            try {
                // Any exception from placing the cursor is printed and the search text stays.
                binding?.searchEt?.setSelection(barCode.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        // The request code and list are ignored; granting always opens the scanner with the
        // barcode observer.
        FyAbility.openHmsScanActivity(
            mainActivity as AppCompatActivity, observer,
            "将商品条码放入取景框中即可自动扫描"
        )
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        //用户选择过了拒绝并且不再提示
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder(this)
                .setRationale(R.string.rationale_ask_again)
                .build().show()
        }
    }

    /**
     * Turns the callback into a suspend result. On failure a toast is posted through handler, and
     * the coroutine still resumes with the list, or with an empty list if obj is not a list.
     */
    suspend override fun loadProductTypeList(): List<ProductTypeModel> =
        suspendCancellableCoroutine { continuation ->
            (DataManager.getInstance() as SPData).getSpProductTypeList(onDataListener = object : OnDataListener<List<ProductTypeModel>> {
                override fun callBack(status: HttpStatus<List<ProductTypeModel>>) {
                    if (!status.success) {
                        handler?.post { AppInfoUtils.toast(status.msg) }
                    }
                    continuation.resume(status.obj as? List<ProductTypeModel> ?: emptyList())
                }
            })
        }

    suspend override fun loadProductList(queryParams: ProductQueryParams): List<ProductModel> =
        suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().getSpProductList(queryParams, object : OnDataListener<List<SpProductModel>> {
                override fun callBack(status: HttpStatus<List<SpProductModel>>) {
                    if (status.success) {
                        //如果是搜索条件刷新数据
                        if (queryParams.pageIndex <= 1) {
                            // A first page or new search (pageIndex ≤ 1) clears productList so
                            // earlier results are not mixed in.
                            productList.clear()
                        }
                    } else {
                        handler?.post { AppInfoUtils.toast(status.msg) }
                    }
                    // Resumes on success and failure alike, returning a mutable copy of obj viewed
                    // as ProductModel entries.
                    continuation.resume((status.obj as List<ProductModel>).toMutableList())
                }
            })
        }
}
