/*
 * Shows a list of product types, lets the user select one, then picks an image and sends it with
 * the chosen type's id for dish recognition. Refreshing the layout calls loadData, which suspends
 * on getDatas until the type-list callback answers, then fills the list that the adapter also
 * holds. Tapping a row sets typeModel. The take-dish button only opens the picker once typeModel
 * is set. The picker's callback shows a loading dialog and later calls ocrRecognizeDish, which
 * reads typeModel's id and opens AiGetDishActivity when dishes come back.
 */
package com.talvatia.pay.saas.activity.ai

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityAiSelectProductTypeBinding
import com.talvatia.pay.saas.dialog.AddTypeDialog
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.OCRDishModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AiSetecltProductTypeActivity : BaseActivity() {
    lateinit var binding: ActivityAiSelectProductTypeBinding
    var adapter: QuickAdapter<ProductTypeModel>? = null
    /**
     * The adapter is built on this same list object, so clearing or filling it here changes the
     * rows after the next notifyDataSetChanged.
     */
    var list: MutableList<ProductTypeModel> = mutableListOf()
    var pickImgDetegate: PickImgDetegate? = null
    /**
     * Stays null until a row is tapped and is never reset to null. It is matched by typeId, so it
     * stays selected after a reload replaces the model objects.
     */
    var typeModel: ProductTypeModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiSelectProductTypeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initViews() {
        MIN_IGNORE_BY_SIZE = 2048;
        RecyclerViewUitl.setVertcal(binding!!.typeRw)
        adapter = object : QuickAdapter<ProductTypeModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_ai_type
            }

            override fun convert(holder: VH?, data: ProductTypeModel?, position: Int) {
                holder?.setText(R.id.typeNameTv, data?.typeName)
                val ivImg = holder?.getView(R.id.selectTypeIv) as ImageView?
                val typeModel = typeModel
                // The highlight compares typeId rather than identity, so the row of a reloaded
                // type with the same id still shows as selected.
                if (typeModel != null) {
                    ivImg?.isSelected = data != null && typeModel.typeId == data.typeId
                } else {
                    ivImg?.isSelected = false
                }
                holder?.itemView?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (ClickUtils.isFastDoubleClick()) return

                        val typeModel = typeModel
                        // Tapping the already selected row leaves the selection unchanged, so
                        // there is no toggle off. For example, if id 3 is selected, tapping 3
                        // keeps 3 and tapping 5 switches to 5.
                        if (typeModel != null) {
                            if (data == null || typeModel.typeId != data.typeId) {
                                this@AiSetecltProductTypeActivity.typeModel = data
                            }
                        } else {
                            this@AiSetecltProductTypeActivity.typeModel = data
                        }
                        // Rebinds every row, so the old row loses its highlight and the new one
                        // gains it.
                        notifyDataSetChanged()
                    }
                })
            }
        }

        binding!!.typeRw.setAdapter(adapter)
        binding!!.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }

            // Load-more is turned off further down, so this callback stays empty.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
        binding!!.addDishType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) return

                DialogUtils.showAddTypeDialog(getActivity(), object : AddTypeDialog.OnTypeListener {
                    override fun typeCallback(s: String?) {
                        // The typed string is not used. The auto refresh reaches onRefresh, which
                        // calls loadData, so the newly added type shows up in the list.
                        binding!!.srf.autoRefresh()
                    }
                })
            }
        })
        binding!!.aiTakeDishBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) return

                val typeModel = typeModel
                // This guard keeps typeModel non-null before the picker opens, and
                // ocrRecognizeDish depends on that when it asserts typeId.
                if (typeModel == null) {
                    AppInfoUtils.toast("请先选择分组")
                    return
                }
                pickImgDetegate?.customPopWindow = null
                pickImgDetegate?.showPicSelectorWindow()
            }
        })
        binding!!.srf.setEnableLoadMore(false)
        binding!!.srf.autoRefresh()

        pickImgDetegate = PickImgDetegate(this)
        pickImgDetegate?.setEnableCrop(false)
        pickImgDetegate?.setIgnoreSize(4096)
        pickImgDetegate?.setSelectImgListener(object : PickImgDetegate.SelectImgListener {
            override fun selectImg(s: String?) {
                ActivityManager.getInstance().showDialog("正在识别中...")
                // Recognition runs 200 ms later through the refresh layout's handler, after the
                // loading dialog has been requested. A null path here throws.
                binding!!.srf.postDelayed({ -> ocrRecognizeDish(s!!) }, 200)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed to the picker delegate, which deals with the image-pick results.
        pickImgDetegate?.onActivityResult(requestCode, resultCode, data)
    }

    fun ocrRecognizeDish(path: String) {
        // typeId!! throws if no type is selected, so this must only be reached through the guarded
        // take-dish button.
        DataManager.getInstance().ocrRecognizeDish(path, typeModel?.typeId!!, object : OnDataListener<Pair<List<OCRDishModel>, String>> {
            override fun callBack(status: HttpStatus<Pair<List<OCRDishModel>, String>>) {
                // The loading dialog is dismissed on every response, whether it succeeded or
                // failed.
                ActivityManager.getInstance().dismissDialog()
                if (status.success) {
                    var pair = status.obj!!
                    var list: MutableList<OCRDishModel> = mutableListOf()
                    var ocrList = pair.first
                    // Blank names and units are given default values, and every item is copied, so
                    // list is empty only when ocrList is. For example, two dishes with one blank
                    // name gives a list of size 2, and the screen navigates.
                    for (dishModel in ocrList) {
                        if (TextUtils.isEmpty(dishModel.name)) {
                            dishModel.name = "商品"
                        }
                        if (TextUtils.isEmpty(dishModel.unit)) {
                            dishModel.unit = "f"
                        }
                        list.add(dishModel)
                    }

                    if(list.isNotEmpty()) {
                        // Only pair.second is passed on. The return skips the toast below.
                        AiGetDishActivity.toThere(getActivity(), pair.second)
                        return
                    } else{
                        // An empty result replaces the message, so the toast at the end reports no
                        // dishes found. A failed request shows the response's own message.
                        status.msg = "未识别到菜品"
                    }
                }
                AppInfoUtils.toast(status.msg)
            }
        })
    }

    private fun loadData() {
        lifecycleScope.launch {
            // Cleared before the fetch, so a failed fetch leaves the list empty and shows the
            // no-data view. The adapter is told at once, so no row is bound from the emptied list
            // while the fetch is pending.
            list.clear()
            // Notifying here keeps the adapter from binding rows of the emptied list while the
            // fetch is pending.
            adapter?.notifyDataSetChanged()
            var notSynList = getDatas("")
            if (notSynList != null) {
                list.addAll(notSynList)
            }

            if (list.isEmpty()) {
                binding!!.typeRw.visibility = View.GONE
                binding!!.noDataView.visibility = View.VISIBLE
            } else {
                binding!!.typeRw.visibility = View.VISIBLE
                binding!!.noDataView.visibility = View.GONE
            }
            adapter?.notifyDataSetChanged()
            // The refresh indicator is closed after a 1000 ms delay, whatever the outcome.
            binding!!.srf.finishRefresh(1000)
        }
    }

    suspend fun getDatas(txt: String?): List<ProductTypeModel>? {
        // Turns the callback into a suspending call. It resumes with the list on success and with
        // null on failure, and null leaves the screen showing the no-data view.
        return suspendCancellableCoroutine { continuation ->
            SqliteProductManager.getInstance().findProductTypesBySearchText("", false)
            DataManager.getInstance()
                .getSpProductTypeList(
                    txt ?: "",
                    "0",
                    object : OnDataListener<List<ProductTypeModel>> {
                        override fun callBack(status: HttpStatus<List<ProductTypeModel>>) {
                            if (status.success) {
                                continuation.resume(status.obj)
                            } else {
                                continuation.resume(null)
                            }
                        }

                    })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
