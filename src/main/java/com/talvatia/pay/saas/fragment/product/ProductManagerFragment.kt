/*
 * Shows the product management screen on top of a base product-type fragment, wiring
 * permission-gated buttons, a barcode scan that fills the search box, and per-item edit, price and
 * sell-out actions handed to ProductUtils. Data reaches the base class through two suspend loaders
 * that wrap DataManager callbacks, one for product types and one for product pages, both fed by a
 * single reused ProductQueryParams. Delete messages on the main thread remove the matching row
 * from whichever list, search results or full list, is on screen, and only after the index and
 * goods id both match.
 */
package com.talvatia.pay.saas.fragment.product

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.FeedingManagerActivity
import com.talvatia.pay.saas.activity.ProductSortActivity
import com.talvatia.pay.saas.activity.ProductTypeManagerActivity
import com.talvatia.pay.saas.activity.ai.CreateProductNavigationActivity
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.listener.OnItemActionListener
import com.talvatia.pay.saas.message.DeleteGoodMessage
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.ProductUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductManagerFragment : BaseProductTypeFragmentTestNew() {

    companion object {
        fun newInstance(): ProductManagerFragment {
            return ProductManagerFragment()
        }
    }

    override fun initView() {
        // Assigned before super.initView() runs, so the flag is already false during the base
        // setup.
        dataFormDB = false
        // All three permission flags are read before the base view setup; canPrice and canApprove
        // decide which item buttons the adapters show, and canOperation controls the add-product
        // and add-type buttons.
        val canPrice = AppPermissionHelps.actionCheckPermission("501134")
        val canApprove = AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_EDIT_PRICE)
        val canOperation = AppPermissionHelps.actionCheckPermission("501133")

        super.initView()
        binding?.backBtn?.visibility = View.GONE

        //同时新增商品和增加分类为运营权限，具备修改商品属性和分类，单独的修改价格权限之需要展示修改价格按钮并跳转审核。

        productAdapter?.setOnActionListener(onActionListener)
        searchAdapter?.setOnActionListener(onActionListener)
        // Both adapters get the same listener and flags, so a product offers the same actions
        // whether it appears in search results or in the main list.
        productAdapter?.setCanType(canApprove,canPrice)
        searchAdapter?.setCanType(canApprove,canPrice)

        //扫码
        binding?.scanIv?.visibility = View.VISIBLE
        // The scan result comes back through observer, which puts the code into the search field.
        binding?.scanIv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            //扫描
            FyAbility.openHmsScanActivity(mainActivity, observer)
        }

        //商品管理上需要新增商品的按钮和新增分类的按钮
        binding?.addProductBottomLayout?.visibility = View.VISIBLE
        binding?.addProductBtn?.visibility = if (canOperation) View.VISIBLE else View.GONE
        binding?.addTypeBtn?.visibility = if (canOperation) View.VISIBLE else View.GONE

        //新增商品
        binding?.addProductBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(CreateProductNavigationActivity::class.java)
        }

        //新增分类
        binding?.addTypeBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(ProductTypeManagerActivity::class.java)
        }

        binding?.productSortTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(ProductSortActivity::class.java)
        }

        binding?.feedingManagementTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(FeedingManagerActivity::class.java)
        }
    }

    /**
     * Ignores a null or empty scan result; otherwise focuses the search field, sets the text and
     * moves the cursor to its end, so a 13-character code leaves the selection at 13.
     */
    var observer: Observer<String> = Observer{
        if (!TextUtils.isEmpty(it)){
            binding?.searchEt?.requestFocus()
            binding?.searchEt?.setText(it)
            try {
                binding?.searchEt?.setSelection(binding?.searchEt?.text.toString().length)
            } catch (e: NumberFormatException) {
                println(e.message)
            }
        }
    }

    private val onActionListener = object : OnItemActionListener {

        override fun onItemAction(adapter: RecyclerView.Adapter<*>, viewId: Int, model: ProductModel?, index: Int) {
            // A fast repeat tap or a null model drops the action, and a view id other than the
            // three below does nothing.
            if (ClickUtils.isFastDoubleClick() || model == null) return
            if (viewId == R.id.editInfoBtn) {
                //修改商品
                ProductUtils.prouctEditAction(mainActivity,model,index)
            } else if (viewId == R.id.editPriceBtn) {
                //调价
                ProductUtils.prouctEditPriceAction(mainActivity,model,adapter,index)
            } else if (viewId == R.id.overStockBtn) {
                //售罄
                ProductUtils.prouctSellOutAction(model,adapter,index)
            }
        }
    }


    /**
     * ui操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        // The base class handles the message first; only DELETE_PRODUCT gets extra handling here.
        super.onEventMainThread(message)
        // 54: 删除商品消息
        if (message.what == MessageType.DELETE_PRODUCT) {
            // A message with what == DELETE_PRODUCT is treated as a DeleteGoodMessage.
            val deleteGoodMessage = message as DeleteGoodMessage
            val index = deleteGoodMessage.productIndex
            val goodId = deleteGoodMessage.productGoodId
            // The index in the message refers to the list that was visible, so the search layout's
            // visibility picks which list and adapter to change.
            val showSearch = binding?.searchProductLy?.visibility == View.VISIBLE
            if (showSearch) {
                // Both the bounds check and the goods id check must pass, so a stale index removes
                // nothing: index 5 on a list of size 5 is skipped, and a row whose id differs is
                // left in place.
                if (searchProductList.size > index) {
                    val model = searchProductList[index]
                    if (model.goodsId == goodId) {
                        searchProductList.removeAt(index)
                        searchAdapter?.notifyItemRemoved(index)
                    }
                }
            } else {
                if (productList.size > index) {
                    val model = productList[index]
                    if (model.goodsId == goodId) {
                        productList.removeAt(index)
                        productAdapter?.notifyItemRemoved(index)
                    }
                }
            }
        }
    }


    override fun onBackAction(): Boolean {
        // When the base class reports it handled back, the hosting activity is finished.
        if (super.onBackAction()) {
            mainActivity.finish()
        }
        // Always true, so the back press never passes beyond this fragment.
        return true
    }

    override fun getProductQueryParams(typeId: Long, queryTxt: String?): ProductQueryParams {
        // The params object is built once with page 1, 30 items per page and this screen's scene
        // type; later calls change only type and search text, so paging fields keep whatever
        // values they were last given.
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams().also {
                it.type = typeId
                it.pageIndex = 1
                it.pageCount = 30
                it.seachText = queryTxt
                it.sceneType = this.getScenesType()
            }
        } else {
            productQueryParams?.type = typeId
            productQueryParams?.seachText = queryTxt
        }
        return productQueryParams!!
    }


    /**
     * Bridges the callback into a coroutine; a failure shows a toast through the handler and still
     * resumes, with an empty list when obj is not a list.
     */
    override suspend fun loadProductTypeList(): List<ProductTypeModel> {
        return suspendCancellableCoroutine { continuation ->
            (DataManager.getInstance() as SPData).getSpProductTypeList { status ->
                if (!status.success) {
                    //toast相关操作
                    handler?.post {
                        AppInfoUtils.toast(status.msg)
                    }
                }
                continuation.resume(status.obj as? List<ProductTypeModel> ?: emptyList())
            }
        }
    }

    override suspend fun loadProductList(queryParams: ProductQueryParams): List<ProductModel> {
        // Read before the request starts, so the clear decision uses the page that was asked for
        // even if the shared params change while waiting.
        val requestPageIndex = queryParams.pageIndex
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().getSpProductList(queryParams, object : OnDataListener<List<SpProductModel>> {
                override fun callBack(status: HttpStatus<List<SpProductModel>>) {
                    if (status.success) {
                        // A first-page load (the page asked for is 1 or less) clears the existing
                        // productList before the new page is returned.
                        if (requestPageIndex <= 1) {
                            productList.clear()
                        }

                    } else {
                        //toast相关操作
                        handler?.post {
                            AppInfoUtils.toast(status.msg)
                        }
                    }
                    // Resumes on success and on failure alike, returning a mutable copy of obj.
                    continuation.resume((status.obj as List<ProductModel>).toMutableList())
                }
            })
        }
    }

    /**
     * This value is stored into the query params when they are first created.
     */
    override fun getScenesType(): Int {
        return ShopCartScenes.PRODUCT_MANAGER
    }

    /**
     * Both onClickModel overloads are empty, so tapping a product row does nothing on this screen.
     */
    override fun onClickModel(
        model: ProductModel
    ) {

    }

    override fun onClickModel(model: ProductModel, isDelete: Boolean) {

    }


}
