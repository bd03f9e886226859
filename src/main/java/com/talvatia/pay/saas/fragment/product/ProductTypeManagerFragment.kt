/*
 * Shows the shop's product groups in a list that can be reordered, then saves that order on back
 * navigation. `queryProductType` awaits `loadProductType`, which wraps a `DataManager` callback in
 * a coroutine, and refills `list` in place. The adapter and `ItemDragCallback` both hold that same
 * `list`, so every change, whether a reload, move-to-top or drag, goes through the one object.
 * `contentViewId` must run before `initView`, because both bindings are lateinit. Each resume
 * triggers `autoRefresh`, whose refresh listener reloads the data; `saveData` then turns the
 * current list order into sort indexes and sends them as one batch request.
 */
package com.talvatia.pay.saas.fragment.product

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.ProductManagerActivity
import com.talvatia.pay.saas.activity.ProductTypeCreateAndEditActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentProductTypeManagerBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.dialog.AddTypeDialog
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.params.ProductTypeSortModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ProductTypeManagerFragment : BaseFragment() {
    /**
     * Assigned only in `contentViewId`; any access before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: FragmentProductTypeManagerBinding
    lateinit var searchBinding: IncludeSearchProductLayoutBinding
    var mAdapter: QuickAdapter<ProductTypeModel>? = null
    /**
     * Shared by reference with the adapter and `ItemDragCallback`, so it must be mutated in place;
     * assigning a new list would leave both working on the old one.
     */
    var list: MutableList<ProductTypeModel> = mutableListOf<ProductTypeModel>()

    companion object {
        fun newInstance(): ProductTypeManagerFragment {
            return ProductTypeManagerFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun contentViewId(): Any {
        // Builds both bindings, which `initView`, the search handler and `saveData` all read.
        binding = FragmentProductTypeManagerBinding.inflate(layoutInflater)
        searchBinding = binding.inclueSearch
        return binding.root
    }

    /**
     * Message code used to cancel and recognise the pending debounced search.
     */
    private val SEARCH_TYPE = 1

    // 延迟执行搜索，输入停止后才查询
    private val handler = object : Handler() {
        @SuppressLint("NotifyDataSetChanged")
        override fun dispatchMessage(msg: Message) {
            // The default dispatch runs first; after it, only `SEARCH_TYPE` messages start a
            // query, and their `obj` is always a non-null String because `onTextChange` turns null
            // into "".
            super.dispatchMessage(msg)
            if (msg.what == SEARCH_TYPE) {
                queryProductType(msg.obj as String)
            }
        }
    }

    /**
     * 分类搜索结果
     */
    fun queryProductType(txt: String) {
        // The load request takes no search text; `txt` only picks which empty-state message is
        // shown.
        this.lifecycleScope.launch {
            // The list is emptied once the load returns, so if the request returns null the list
            // stays empty and the no-data view shows.
            val newProductBrandList = loadProductType()
            list.clear()
            if(newProductBrandList!=null){
                list.addAll(newProductBrandList)
            }
            // Both branches set visibility the same way, shown only when `list` is empty; they
            // differ only in the message text.
            lifecycleScope.launch(Dispatchers.Main) {
                if (!TextUtils.isEmpty(txt)) {
                    binding.noDataIv.setNoDataTv("没有分组，请新建或同步商品数据")
                    if (list.isEmpty()) {
                        binding.noDataIv.visibility = View.VISIBLE
                    } else {
                        binding.noDataIv.visibility = View.GONE
                    }
                } else {
                    binding.noDataIv.setNoDataTv("没有分数数据")
                    if (list.isEmpty()) {
                        binding.noDataIv.visibility = View.VISIBLE
                    } else {
                        binding.noDataIv.visibility = View.GONE
                    }
                }
                // Stops the pull-to-refresh animation started by a user pull or by `autoRefresh`
                // in `onResumeCommon`.
                binding.srf.finishRefresh()
                mAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * 文字变化,搜索指定分组
     */
    var onTextChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        override fun onTextChange(txt: String?) {
            var txt = txt
            // Null or empty text hides the clear icon and is sent as "", so the handler's String
            // cast cannot fail.
            if (TextUtils.isEmpty(txt)) {
                searchBinding.searchDeleteIv.visibility = View.INVISIBLE
                txt = ""
            } else {
                searchBinding.searchDeleteIv.visibility = View.VISIBLE
            }
            // Debounce: each keystroke drops the pending search, so typing "a" then "ab" 300 ms
            // apart leads to a single query 800 ms after the second keystroke.
            handler.removeMessages(SEARCH_TYPE)
            val message = handler.obtainMessage()
            message.what = SEARCH_TYPE
            message.obj = txt
            handler.sendMessageDelayed(message, 800)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // The search bar is hidden, but it stays enabled, and its text is still read by the
        // refresh listener, the dialogs and `saveData`.
        searchBinding.root.visibility = View.GONE
        searchBinding.searchEt.isEnabled = true


        //点击左上角返回时,保存更改的分组排序
        titleBarLayout.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setLeftClickListener
            }
            // Back navigation goes through `saveData`, which finishes the activity itself once the
            // sort request is handled or skipped.
            saveData()
        }

        searchBinding.searchEt.addTextChangedListener(onTextChangeListener)
        searchBinding.searchDeleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Setting "" fires `onTextChange`, which hides the clear icon and schedules a
            // debounced reload.
            searchBinding.searchEt.setText(
                ""
            )
        }

        searchBinding.searchEt.inputType = InputType.TYPE_CLASS_TEXT
        searchBinding.searchEt.hint = "请输入分组名称"

        //下拉刷新，加载数据
        binding.srf.setOnRefreshListener {
            queryProductType(searchBinding.searchEt.text.toString())
        }

        //禁止上拉加载
        binding.srf.setEnableLoadMore(false)

        RecyclerViewUitl.setVertcal(binding.productTypeRw)
        mAdapter = object : QuickAdapter<ProductTypeModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_product_type_manager
            }

            override fun convert(holder: QuickAdapter.VH?, `object`: ProductTypeModel?, position: Int) {
                val sortUpIv = holder?.getView(R.id.sortUpIv) as ImageView?
                val addSubIv = holder?.getView(R.id.addSubIv) as ImageView?
                val editTypeIv = holder?.getView(R.id.editTypeIv) as ImageView?
                val subTypeNameTv = holder?.getView(R.id.subTypeNameTv) as TextView


                holder?.setText(R.id.typeNameTv, `object`?.typeName);
                // A null `goodsSum` shows as 0; otherwise `toInt` drops any fraction.
                holder?.setText(R.id.productCountTv, (`object`?.goodsSum?.toInt() ?: 0).toString() + "个商品");

                // Runs a local SQLite lookup each time a row is bound; `typeId!!` throws if the
                // model or its `typeId` is null.
                val productTypeSubList = SqliteProductManager.getInstance().findProductTypesWithSceneTypeIgnoreCount(`object`?.typeId!!)
                var subTypeNames = StringBuilder()
                // Builds the subgroup label: the first name gets the "子分组：" prefix and later names
                // are joined with "/". For example, subgroups A and B give "子分组：A/B". Null entries
                // are skipped.
                productTypeSubList?.takeIf { it.isNotEmpty() }?.let {
                    it.forEach {
                        it?.let {
                            if (!TextUtils.isEmpty(subTypeNames.toString())){
                                subTypeNames.append("/")
                            }else{
                                subTypeNames.append("子分组：")
                            }
                            subTypeNames.append(it.typeName)
                        }
                    }
                }
                // An empty builder means no subgroups were found, so the line is hidden.
                if (TextUtils.isEmpty(subTypeNames.toString())){
                    subTypeNameTv.visibility = View.GONE
                }else{
                    subTypeNameTv.visibility = View.VISIBLE
                    subTypeNameTv.text = subTypeNames.toString()
                }

                // The top row cannot move up, so its move-to-top button is hidden.
                if (position ==0){
                    sortUpIv?.visibility = View.GONE
                }else{
                    sortUpIv?.visibility = View.VISIBLE
                }

                //上移，置顶属性
                sortUpIv?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return
                        }
                        // `position` is the value captured when the row was bound.
                        if (position == 0) {
                            return
                        }
                        if (!isAdded) {
                            return
                        }
                        // Moves the row to the front, so [A,B,C] with position 2 becomes [C,A,B].
                        // The full refresh that follows rebinds every row, which renews the
                        // captured positions and the hidden state of the top row's button.
                        list.add(0, list.removeAt(position))

                        notifyDataSetChanged()
                    }
                })

                addSubIv?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return
                        }
                        if (!isAdded) {
                            return
                        }

                        //添加子分类
                        DialogUtils.showAddTypeDialog(context,`object`,object : AddTypeDialog.OnTypeListener {
                            override fun typeCallback(`object`: String?) {
                                //查询列表
                                val txt = searchBinding.searchEt.text.toString()
                                queryProductType(txt)
                            }
                        })
                    }
                })

                //编辑
                editTypeIv?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return
                        }
                        if (!isAdded) {
                            return
                        }
                        // The `isAdded` check above keeps `activity!!` from running while the
                        // fragment is detached.
                        ProductTypeCreateAndEditActivity.toThere(activity!!,`object`)
                    }
                })
            }
        }

        binding.productTypeRw.adapter = mAdapter

        // Drag handling gets the same adapter and list, so dragged order is exactly what
        // `saveData` later sends.
        val callback = ItemDragCallback(mAdapter, list)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.productTypeRw)

        binding.addProductTypeLL.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            //新增分组
            DialogUtils.showAddTypeDialog(context,object : AddTypeDialog.OnTypeListener {
                override fun typeCallback(`object`: String?) {
                    val txt = searchBinding.searchEt.text.toString()
                    queryProductType(txt)
                }
            })
        }
    }

    override fun onResumeCommon() {
        super.onResumeCommon()
        if(isAdded){
            // Each resume reloads the data from the server, which replaces any reordering that has
            // not been saved, for example after coming back from the edit screen.
            binding.srf.autoRefresh()
        }
    }

    /**
     * 保存数据，更改分组排序
     */
    fun saveData() {
        // The progress dialog is dismissed in both branches below.
        ActivityManager.getInstance().showDialog("正在同步分组数据...")
        //输入框内容不为空，则清空输入框内容
        if (!TextUtils.isEmpty(searchBinding.searchEt.text.toString())) {
            // The listener is removed before the text is cleared so that clearing does not
            // schedule a debounced search; any search already pending is dropped, and a direct
            // query for "" is started instead.
            searchBinding.searchEt.removeTextChangedListener(onTextChangeListener)
            searchBinding.searchEt.setText("")
            handler.removeMessages(SEARCH_TYPE)
            queryProductType("")
            searchBinding.searchEt.addTextChangedListener(onTextChangeListener)
        }
        val productTypeSortModelList = mutableListOf<ProductTypeSortModel>()

        // Each group's sort value is its current index, written both to the model and to the
        // request; for example, [X,Y] sends X→0 and Y→1.
        var i = 0
        list.forEach { it ->
            it.sort = i.toLong()
            val productBrandSortModel = ProductTypeSortModel(it.typeId, i.toLong())
            productTypeSortModelList.add(productBrandSortModel)
            i++
        }

        // With no groups there is nothing to send, so the screen simply closes.
        if (productTypeSortModelList.isNotEmpty()) {
            DataManager.getInstance()
                .batchProductTypesSort(productTypeSortModelList, object : OnDataListener<Any> {
                    // Runs whether or not the request succeeded. It removes any existing
                    // `ProductManagerActivity`, starts a new one, and then finishes this host 100
                    // ms later through a post on the refresh view.
                    override fun callBack(httpStatus: HttpStatus<Any>) {
                        ActivityManager.getInstance()
                            .removeActivity(ProductManagerActivity::class.java)
                        startActivity(ProductManagerActivity::class.java)
                        ActivityManager.getInstance().dismissDialog()
                        binding.srf.postDelayed(object : Runnable {
                            override fun run() {
                                activity?.finish()
                            }
                        }, 100)
                    }
                })
        } else {
            ActivityManager.getInstance().dismissDialog()
            activity?.finish()
        }
    }

    fun itemMove(fromPosition: Int, toPosition: Int) {
        // Shifts the item using adjacent swaps. For example, on [A,B,C,D], moving from 1 to 3
        // gives [A,C,D,B], and moving from 3 to 1 gives [A,D,B,C].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            // In this branch the condition is true unless `fromPosition` equals `toPosition`, in
            // which case no swap happens.
            if (fromPosition >= toPosition + 1){
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(list, i, i - 1)
                }

            }
        }
        // A move that touches index 0 needs every row rebound, because the move-to-top button is
        // hidden only at position 0; any other move uses a single move animation.
        if (fromPosition == 0 || toPosition == 0) {
            mAdapter?.notifyDataSetChanged()
        } else {
            mAdapter?.notifyItemMoved(fromPosition, toPosition)
        }
    }


    /**
     * 商品分组
     */
    suspend fun loadProductType() = suspendCancellableCoroutine<List<ProductTypeModel>?> {
        //获取所有分组
        DataManager.getInstance().getSpProductTypeList("", "0", object : OnDataListener<List<ProductTypeModel>> {
                override fun callBack(httpStatus: HttpStatus<List<ProductTypeModel>>) {
                    // On failure the message is shown as a toast, yet the coroutine still resumes
                    // with `obj`, which may be null; `queryProductType` then leaves the list
                    // empty.
                    if (!httpStatus.success) {
                        AppInfoUtils.toast(httpStatus.msg)
                    }
                    it.resume(httpStatus.obj)
                }
            })
    }

}
