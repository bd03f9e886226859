package com.talvatia.pay.saas.fragment.product

import android.content.DialogInterface
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.activity.ConfirmDishsActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.OnCancelReasonListener
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.ShopCartManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.BooleanMessage
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.views.NoDataView
import org.greenrobot.eventbus.EventBus

abstract class BaseProductTypeFragmentTestNew : BaseProductFragment(), View.OnKeyListener {
    private inner class NoDataClickListener : NoDataView.NoViewClickListener {


        override fun btnClick() {
            // Retrying only happens while no types are loaded. In DB mode shop info is synced
            // first, otherwise types load directly.
            if (productTypelList.isEmpty()) {

                ActivityManager.getInstance().showDialog()

                if (getDataFormDB()) {
                    DataManager.getInstance().syncShopInfo(false,true,SyncCallback())
                } else {
                    loadProductTypes()
                }
            }
        }
    }

    /**
     * 重新加载商品分类
     */
    private suspend fun loadProductTypesAndRefresh() {
        val allProductTypeList = ArrayList<ProductTypeModel>()
        val datas = loadProductTypeList()
        if (datas!=null){
            allProductTypeList.addAll(datas)
        }
        if (getScenesType() == 1) {
            /**
             * 统计各分类在购物车中的商品数量
             */
            val tempList = ArrayList<ProductTypeModel>()
            // With no types loaded but a temp product present, one placeholder type with typeId 0
            // is added. Its -1 count is reset to 0 below like any other type, and it is dropped if
            // areaTypes is non-empty and lacks 0.
            if (allProductTypeList.isEmpty() && SqliteProductManager.getInstance().findTempProduct() != null) {

                val typeModel = ProductTypeModel()
                typeModel.typeName = "--"
                typeModel.productCount = -1.0
                typeModel.typeId = 0
                typeModel.pid = 0
                allProductTypeList.add(typeModel)
            }

            /**
             * 获取购物车的商品
             */
            val shopList=ArrayList<CartProductModel>()
            // Counting runs over this snapshot, so later changes to the cart list do not affect
            // the loop.
            shopList.addAll(ShopCartManager.getInstance().productList)

            for (productTypeModel in allProductTypeList) {
                // An empty areaTypes keeps every type. Otherwise, types outside it are left out of
                // the shown list entirely.
                if (areaTypes.isNotEmpty() && !areaTypes.contains(productTypeModel.typeId)) {
                    continue
                }
                productTypeModel.productCount = 0.0
                productTypeModel.isShowCount = false
                var t = 0.0
                for (pro in shopList) {
                    if (pro.productModel.typeIdArray==null){
                        continue
                    }
                    // Cart items are matched against the type's id, not typeId. The break counts
                    // an item once even if its typeIdArray repeats that id. Counts add as doubles,
                    // so items with counts 2 and 0.5 give 2.5.
                    for (ptyid in pro.productModel.typeIdArray) {
                        if (ptyid == productTypeModel.id) {
                            t += pro.count
                            break
                        }
                    }
                }
                productTypeModel.productCount = t
                tempList.add(productTypeModel)
            }
            shopList.clear()
            productTypelList.clear()
            productTypelList.addAll(tempList)
        } else {
            productTypelList.clear()
            productTypelList.addAll(allProductTypeList)
        }
        // Dropping any pending update means rapid reloads send only one refresh. The loading flag
        // clears at 200 ms, after that 100 ms update.
        getHandler()?.removeMessages(UPDATE_PRODUCT_TYPE)
        getHandler()?.sendEmptyMessageDelayed(UPDATE_PRODUCT_TYPE,100)
        getHandler()?.postDelayed({
            isLoadType().set(false)
        }, 200)

    }

    /**
     * 加载商品并刷新
     */
    private suspend fun loadProductListAndRefresh() {
        // productQueryParams must be set before this runs, or the !! throws.
        productQueryParams!!.type = typeId
        productList.addAll(loadProductList(productQueryParams!!))
        isActive = false
        getHandler()?.postDelayed({
            ActivityManager.getInstance().dismissDialog()
            if (getDataFormDB()) {
                productLayoutManager?.smoothScrollToPosition(binding?.productGridView, RecyclerView.State(), 0)
            }

            if (productList.isEmpty()) {
                binding?.productGridView?.visibility = View.GONE
                binding?.emptyGoodsDataView?.visibility = View.VISIBLE
            } else {
                binding?.productGridView?.visibility = View.VISIBLE
                binding?.emptyGoodsDataView?.visibility = View.GONE
            }

            productAdapter?.notifyDataSetChanged()
            binding?.srf?.finishRefresh()
            binding?.srf?.finishLoadMore()
        }, 100)
    }



    private inner class SyncCallback : OnDataListener<Any?> {

        override fun callBack(status: HttpStatus<Any?>?) {
            if (status!!.success) {
                syncProduct()
                ActivityManager.getInstance().dismissDialog()
            }else{
                AppInfoUtils.toast(status!!.msg)
            }
        }
    }

    private inner class DeskCancelCallback(val dialogInterface: DialogInterface?) : OnDataListener<Any?> {

        override fun callBack(status: HttpStatus<Any?>?) {
            if (status!!.success) {
                // A failed dismiss is ignored so the desk reset and finish still run.
                try {
                    dialogInterface?.dismiss()
                } catch (e: Exception) {

                }

                Log.d(TAG, "重餐回到主界面")
                mDeskModel = null
                DeskStateManager.getInstance().listenerDeskInfo=null
                EventBus.getDefault().post(BooleanMessage(20, true))
                ActivityManager.getInstance().removeActivity(ConfirmDishsActivity::class.java)
                getMainActivity().finish()
            }else{
                ActivityManager.getInstance().handleHttpError(status)
            }
        }
    }

    private inner class CancelReasonListener : OnCancelReasonListener {

        override fun onDialogClick(vale: String?, di: DialogInterface?) {
            DataManager.getInstance().deskCancel(mDeskModel, vale, DeskCancelCallback(di))
        }
    }



    private class KeyListener : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Enter and focus keys are consumed here. Other keys are logged and passed on.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_FOCUS) {
                return true
            }else{
                XLog.i(" kxyu_e  onKey  : " + keyCode + "  " + event?.action)
            }
            return false
        }
    }
}
