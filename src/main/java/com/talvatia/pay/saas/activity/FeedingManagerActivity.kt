/*
 * Shows spec templates in a paged pull-to-refresh list that can be reordered by dragging, and
 * saves that order when the screen closes. Every resume calls autoRefresh, which reaches
 * loadSpecData(false) to reload page 1; load-more requests the next page and appends it. One
 * mutable list is shared by the adapter, the drag callback and the sort save, so it is always
 * changed in place. Rows open the spec editor, or an AddSmallSpecFragment dialog whose callback
 * appends text to that row's detail. The back icon and the back key both send the current order
 * and then finish.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityFeedingManagerBinding
import com.talvatia.pay.saas.fragment.product.AddSmallSpecFragment
import com.talvatia.pay.saas.model.SortSpecParam
import com.talvatia.pay.saas.model.SpecModel
import com.talvatia.pay.saas.params.PageParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class FeedingManagerActivity : BaseActivity() {
    /**
     * Paging state: loadSpecData moves pageIndex before each request and steps it back when a
     * load-more fails.
     */
    var params = PageParams()
    var adapter: QuickAdapter<SpecModel>? = null
    /**
     * The adapter and ItemDragCallback keep this same instance, so it is cleared and filled in
     * place rather than reassigned.
     */
    var list = mutableListOf<SpecModel>()
    lateinit var binding: ActivityFeedingManagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedingManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initViews() {
        binding.backIv.setOnClickListener {
            // Taps that ClickUtils reports as fast double clicks are dropped, so only one save
            // request starts.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            handleSortAndClose()
        }
        // 纵向
        RecyclerViewUitl.setVertcal(binding.feedingManagerRw)

        // 添加刷新布局监听器
        binding.smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadSpecData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadSpecData(true)
            }
        })
        binding.newAddFeedBtn
            .setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                startActivity(CreateOrEditSpecActivity::class.java)
            }
        adapter = object : QuickAdapter<SpecModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_shop_spec
            }

            override fun convert(holder: VH?, data: SpecModel?, position: Int) {
                holder?.setText(R.id.specNameTv, data?.specName)
                holder?.setText(R.id.specDetailTv, data?.detailDesc)

                //  点击 增加按钮适用小料
                holder?.getView<ImageView>(R.id.addSmallSpecIv)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // If the row data is null this becomes null, so no dialog is shown and the
                    // callback below is not set.
                    addSmallSpecFragment = data?.let { data ->
                        AddSmallSpecFragment.newInstance(
                            data.specTempId,
                            position,
                            data.detailDesc
                        )
                    }
                    addSmallSpecFragment?.showNow(this@FeedingManagerActivity.supportFragmentManager, "small_spec")
                    // Position is checked against list.size because the list may have been
                    // reloaded while the dialog was open. Example: detailDesc "A" plus content "B"
                    // becomes "A/B"; an empty detailDesc becomes just "B".
                    addSmallSpecFragment?.setCallBack { content, position ->
                        if (!TextUtils.isEmpty(content) && position != null && list.size > position) {
                            val data = list[position]
                            if (!TextUtils.isEmpty(data.detailDesc)) {
                                data.detailDesc = "${data.detailDesc}/"
                            }
                            data.detailDesc = "${data.detailDesc}$content"
                            adapter?.notifyItemChanged(position)
                        }
                    }
                }
                //  点击编辑名称  跳转 编辑规格页面
                holder?.getView<TextView>(R.id.specNameTv)?.let {
                    it.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        // The name and detail taps pass true as the third argument; the edit icon
                        // below leaves it out.
                        CreateOrEditSpecActivity.toThere(activity as AppCompatActivity, data?.specTempId?.toString(), true)
                    }
                }
                // 点击 适用小料  跳转 编辑页面
                holder?.getView<TextView>(R.id.specDetailTv)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    CreateOrEditSpecActivity.toThere(activity as AppCompatActivity, data?.specTempId?.toString(), true)
                }
                //  点击编辑图片 跳转 规格界面
                holder?.getView<ImageView>(R.id.edit_spec_iv)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    CreateOrEditSpecActivity.toThere(activity as AppCompatActivity, data?.specTempId?.toString())
                }
            }
        }
        binding.feedingManagerRw.adapter = adapter
        // 拖动排序
        val callback = ItemDragCallback(adapter!!, list)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.feedingManagerRw)


    }

    override fun onResume() {
        super.onResume()
        // This also runs when returning from CreateOrEditSpecActivity, so edits made there appear
        // after the reload.
        binding.smartRefreshLayout.autoRefresh()
    }


    private fun loadSpecData(isLoad: Boolean) {
        if (isLoad) {
            // Example: on page 2, load-more asks for page 3; if that fails, the failure branch
            // sets it back to 2.
            params.pageIndex++
        } else {
            params.pageIndex = 1
        }

        DataManager.getInstance().querySpecTempPageList(params, object : OnDataListener<List<SpecModel>> {
            override fun callBack(status: HttpStatus<List<SpecModel>>) {
                if (status.success) {
                    val data = status.obj as List<SpecModel>
                    // A refresh replaces the rows and a load-more appends to them.
                    if (!isLoad) {
                        list.clear()
                    }
                    list.addAll(data)
                } else {
                    if (isLoad) params.pageIndex--
                    AppInfoUtils.toast(status.msg)
                }
                // Both finish calls run after every response, success or failure, so neither
                // indicator keeps spinning.
                adapter?.notifyDataSetChanged()
                binding.smartRefreshLayout.finishLoadMore()
                binding.smartRefreshLayout.finishRefresh()
            }

        })
    }

    /** 保存排序后关闭界面 */
    private fun handleSortAndClose() {
        ActivityManager.getInstance().showDialog()
        val sortList = mutableListOf<SortSpecParam>()
        // Each item's position becomes its sort value. Example: a list [X, Y] sends (X.specTempId,
        // 0) and (Y.specTempId, 1).
        list.mapIndexed { index, item ->
            sortList.add(SortSpecParam(item.specTempId, index.toLong()))
        }
        DataManager.getInstance().batchUpdateSpecTemp(sortList, object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>) {
                // The dialog closes and the screen finishes whether or not the update succeeded.
                ActivityManager.getInstance().dismissDialog()
                finish()
            }
        })
    }

    /**
     * Holds the dialog opened most recently by a row; it is set to null in onDestroy.
     */
    var addSmallSpecFragment: AddSmallSpecFragment? = null

    /** 监听 返回键,返回时,重新 进行排序*/
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key never reaches super.onKeyDown, so closing is left to
            // handleSortAndClose, which finishes only after the save call returns.
            if (ClickUtils.isFastDoubleClick()) return false
            handleSortAndClose()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        addSmallSpecFragment = null
    }
}
