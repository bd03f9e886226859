/*
 * Lets the user pick goods to bind to one spec template's detail entries for a menu and a set of
 * channels, then submits which goods to bind and which to unbind. toThere packs the arguments into
 * extras, and onCreate checks them and seeds selectGoodsSet and originData from any preselected
 * ids. initViews wires the views and calls loadGoodsType; the first category it returns is
 * selected and its goods are paged in through the shared queryParams. Typing in the search box
 * posts a delayed message that the handler turns into queryGoods, which fills a separate result
 * list. Both product adapters hold the same selectGoodsSet, so picks made in either view are kept,
 * and bindProduct compares that set with originData.
 */
package com.talvatia.pay.saas.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.adapter.WebProductAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivitySelectWebProductsBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.DetailTempBindGoodsParams
import com.talvatia.pay.saas.model.GoodsTypeModel
import com.talvatia.pay.saas.model.QueryGoodsParams
import com.talvatia.pay.saas.model.SimpleProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class SelectWebProductsAcitity : BaseActivity() {
    /**
     * Message code for the delayed search; the handler calls queryGoods only when it receives this
     * value.
     */
    val MEG_QUERY_GOODS = 100

    /**
     * Assigned in onCreate only after the extras pass validation; as a lateinit, any read before
     * that throws.
     */
    lateinit var binding: ActivitySelectWebProductsBinding
    /**
     * The search bar included in the main layout, taken from binding.searchLy rather than inflated
     * on its own.
     */
    lateinit var searchBinding: IncludeSearchProductLayoutBinding

    /**
     * 模版ID
     */
    var specTempId: Long? = null

    /**
     * 模版明细ID
     */
    var detailTempIdArray: LongArray? = null

    /**
     * 商品分类列表
     */
    var typeList = mutableListOf<GoodsTypeModel>()

    /**
     * 商品列表
     */
    var goodsList = mutableListOf<SimpleProductModel>()
    /**
     * Results of the text search, kept apart from goodsList so the category listing survives a
     * search; emptied when the search box loses focus or the delete icon is tapped.
     */
    var searchGoodsList = mutableListOf<SimpleProductModel>()

    var typeAdapter: QuickAdapter<GoodsTypeModel>? = null
    var goodsAdapter: WebProductAdapter? = null
    var searchGoodsAdapter: WebProductAdapter? = null

    /**
     * 选中商品分类
     */
    var selectTypeModel: GoodsTypeModel? = null
    /**
     * -1 means the extra was missing; onCreate closes the activity on that value.
     */
    var menuId: Long = -1

    /**
     * 渠道信息
     */
    var channelTypeList = mutableListOf<String>()

    /**
     * 已经选择的商品
     */
    var selectGoodsSet = mutableSetOf<Long>()
    /**
     * Snapshot of the preselected ids taken once in onCreate and not changed afterwards;
     * bindProduct uses it to find ids the user deselected.
     */
    var originData = mutableSetOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The defaults -1 and 0 act as "missing" markers that the check below tests for.
        menuId = intent.getLongExtra(INTENT_MENU_ID, -1)
        specTempId = intent.getLongExtra(INTENT_SPEC_ID, 0)
        detailTempIdArray = intent.getLongArrayExtra(INTENT_DETAIL_ID_LIST)
        // All three template and menu arguments are required; e.g. menuId 5, specTempId 0 fails
        // here and the activity finishes before any view is inflated.
        if (menuId == -1L || specTempId == 0L || detailTempIdArray == null || detailTempIdArray?.isEmpty() == true) {
            AppInfoUtils.toast("数据有误！")
            finish()
            return
        }

        // Channels are optional; without the extra the list stays empty and is still sent in every
        // request.
        intent.getStringArrayListExtra(INTENT_CHANNCEL_TYPE)?.let {
            channelTypeList.addAll(it)
        }

        // Preselected goods ids; duplicates in the array collapse into one entry of the set.
        intent.getLongArrayExtra(INTENT_SELECT_GOODS_ID)?.let {
            selectGoodsSet.addAll(it.toList())
        }
        // Must run after selectGoodsSet is filled so the snapshot holds exactly the ids the screen
        // started with.
        originData.addAll(selectGoodsSet)

        binding = ActivitySelectWebProductsBinding.inflate(layoutInflater)
        searchBinding = binding.searchLy
        searchBinding.searchEt.hint = "请输入商品名称/首字母"
        setContentView(binding.root)
    }

    override fun initViews() {
        searchBinding.searchEt.inputType = InputType.TYPE_CLASS_TEXT
        RecyclerViewUitl.setVertcal(binding.typeRw)
        RecyclerViewUitl.setVertcal(binding.goodsRw)
        RecyclerViewUitl.setVertcal(binding.searchRw)

        // The title bar's left button goes through back(), so it first closes the search panel if
        // one is open.
        binding.includeTitleBarLayout.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                back()
            }

        })

        // Category pages are 50 items; queryGoods builds its own params with the same size.
        queryParams.pageSize = 50
        // Focus decides which panel shows: focused shows the search panel and keyboard, unfocused
        // restores the category view; the text is reset on both transitions.
        searchBinding.searchEt.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    KeyboardUtils.showInput(searchBinding.searchEt, getActivity())
                } else {
                    KeyboardUtils.hideInput(searchBinding.searchEt, getActivity())
                }
                binding.mainView.visibility = if (hasFocus) View.GONE else View.VISIBLE
                binding.searchGoodsFl.visibility = if (hasFocus) View.VISIBLE else View.GONE
                searchBinding.searchEt.setText("")

                // On leaving search, old results are dropped and the confirm button is shown only
                // when the category list has goods.
                if (binding.mainView.visibility == View.VISIBLE) {
                    searchGoodsList.clear()
                    binding.selectedBtn.visibility = if (goodsList.isEmpty()) View.GONE else View.VISIBLE
                    searchGoodsAdapter?.notifyDataSetChanged()
                }
            }

        goodsAdapter = WebProductAdapter(goodsList, R.layout.item_web_product)
        // The same set instance is handed to both adapters, so a selection made in search results
        // is visible in the category list and vice versa.
        goodsAdapter?.selectGoodsSet = selectGoodsSet

        searchGoodsAdapter = WebProductAdapter(searchGoodsList, R.layout.item_web_product)
        searchGoodsAdapter?.selectGoodsSet = selectGoodsSet

        binding.goodsRw.adapter = goodsAdapter
        binding.searchRw.adapter = searchGoodsAdapter

        binding.fanSelectTv.visibility = View.INVISIBLE
        binding.fanSelectTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val list = goodsList.filter {
                return@filter selectGoodsSet.contains(it.goodsId)
            }

            if (list.isEmpty()) {
            }
        }

        // Each text change posts a search 800 ms later; queryGoods reads the box at that moment,
        // not the text passed here.
        searchBinding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                handler.sendEmptyMessageDelayed(MEG_QUERY_GOODS, 800)
            }

        })

        // Category list; the highlighted row is the one whose typeId equals selectTypeModel's
        // typeId.
        typeAdapter = object : QuickAdapter<GoodsTypeModel>(typeList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_layout_web_product_type
            }

            override fun convert(holder: VH?, data: GoodsTypeModel, position: Int) {
                var topCountTv = holder?.getView<TextView>(R.id.topCountTv)
                var topBtn = holder?.getView<CheckBox>(R.id.topBtn)
                var line = holder?.getView<View>(R.id.line)

                topBtn?.text = data.typeName

                selectTypeModel?.let {
                    if (it.typeId == data.typeId) {
                        topBtn?.isChecked = true
                        line?.visibility = View.VISIBLE
                    } else {
                        topBtn?.isChecked = false
                        line?.visibility = View.INVISIBLE
                    }
                }
                // This check sets checked state and underline for every row, including unchecked
                // when no category is selected.
                if (selectTypeModel != null && selectTypeModel!!.typeId == (data.typeId)) {
                    topBtn?.isChecked = true
                    line?.visibility = View.VISIBLE
                } else {
                    topBtn?.isChecked = false
                    line?.visibility = View.INVISIBLE
                }

                // The badge shows the model's selectCount only when positive; zero or less hides
                // it but keeps its space.
                if (data.selectCount > 0) {
                    topCountTv?.text = data.selectCount.toString()
                    topCountTv?.visibility = View.VISIBLE
                    holder?.setText(R.id.topCountTv, data.selectCount.toString())
                } else {
                    topCountTv?.visibility = View.INVISIBLE
                }

                // Tapping a category makes it current, reloads its goods from page 1 and redraws
                // the list so the highlight moves.
                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    selectTypeModel = data
                    loadGoodsData()

                    typeAdapter?.notifyDataSetChanged()
                }


            }
        }

        binding.typeRw.adapter = typeAdapter

        // Pull-to-refresh reloads the current category from page 1; load-more requests the next
        // page.
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadGoodsData(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadGoodsData()
            }

        })

        // The delete icon clears both the text and any shown results at once.
        searchBinding.searchDeleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            searchBinding.searchEt.setText("")
            searchGoodsList.clear()
            searchGoodsAdapter?.notifyDataSetChanged()
        }

        // The confirm button submits the whole current selection via bindProduct.
        binding.selectedBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            bindProduct()
        }

        // Categories are loaded last, once all adapters and listeners are set up.
        loadGoodsType()
    }

    /**
     * Fetches categories for menuId and channelTypeList under a progress dialog, appends them to
     * typeList, selects the first and loads its goods; an empty or failed result shows the empty
     * view instead of the category list.
     */
    fun loadGoodsType() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().queryGoodsTypeLink(menuId,
            channelTypeList,
            object : OnDataListener<List<GoodsTypeModel>> {
                override fun callBack(status: HttpStatus<List<GoodsTypeModel>>) {
                    ActivityManager.getInstance().dismissDialog()
                    if (status.success) {
                        status.obj?.let {
                            typeList.addAll(it)
                            selectTypeModel = typeList.firstOrNull()
                            if (selectTypeModel != null) {
                                loadGoodsData()
                                typeAdapter?.notifyDataSetChanged()
                            }
                        }
                    } else {
                        AppInfoUtils.toast(status.msg)
                    }
                    // Runs on success and failure alike, so a failed first load leaves the empty
                    // view visible.
                    if (typeList.isEmpty()) {
                        binding.typeRw.visibility = View.GONE
                        binding.emptyDataView.visibility = View.VISIBLE
                    } else {
                        binding.typeRw.visibility = View.VISIBLE
                        binding.emptyDataView.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Sends the full selection as the bind list and every id in originData no longer selected as
     * the unbind list; e.g. originData {1,2,3} and selection {2,3,4} give bind [2,3,4] and unbind
     * [1].
     */
    fun bindProduct() {
        ActivityManager.getInstance().showDialog()
        val detailTempBindGoodsParams = DetailTempBindGoodsParams()
        detailTempBindGoodsParams.specTempId = specTempId
        detailTempBindGoodsParams.channelTypeList = channelTypeList
        detailTempBindGoodsParams.detailTempIdList = detailTempIdArray?.toList()
        detailTempBindGoodsParams.bindGoodsIdList = selectGoodsSet.toList()
        val reallyUn = mutableListOf<Long>()
        originData.forEach {
            if (!selectGoodsSet.contains(it)){
                reallyUn.add(it)
            }
        }
        detailTempBindGoodsParams.unbindGoodsIdList = reallyUn
        XLog.i(" devlog_e  已经选择的商品 ： ${selectGoodsSet}${"  源数据 ： ${originData}"}")
        DataManager.getInstance().specTempBindGoods(detailTempBindGoodsParams,
            object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    ActivityManager.getInstance().dismissDialog()
                    // The screen closes only on success, but the server message is toasted either
                    // way.
                    if (status.success) {
                        finish()
                    }
                    AppInfoUtils.toast(status.msg)
                }
            })
    }

    /**
     * 查询商品的交互信息类
     */
    var queryParams: QueryGoodsParams = QueryGoodsParams()

    // 展示商品
    fun loadGoodsData(isLoad: Boolean = false) {
        // Runs only when a category is selected; otherwise it just stops the refresh indicators
        // below. A load-more turns page 2 into 3, any other call resets to page 1.
        selectTypeModel?.typeId?.let { typeId ->
            ActivityManager.getInstance().showDialog()
            if (isLoad) {
                queryParams.pageIndex++
            } else {
                queryParams.pageIndex = 1
            }
            // Clears any search text so this shared params object pages by category only.
            queryParams.queryParam = null
            queryParams.typeId = typeId
            queryParams.channelTypeList = channelTypeList
            queryParams.menuId = menuId

            DataManager.getInstance().getGoodsInfoPageListByTypeId(
                queryParams,
                object : OnDataListener<List<SimpleProductModel>> {
                    override fun callBack(status: HttpStatus<List<SimpleProductModel>>) {
                        ActivityManager.getInstance().dismissDialog()
                        if (status.success) {
                            // A refresh replaces the list, a load-more appends the new page to it.
                            if (!isLoad) {
                                goodsList.clear()
                            }
                            goodsList.addAll(status.obj)
                            goodsAdapter?.notifyDataSetChanged()
                        } else {
                            // Undo the page increment on failure, so the next load-more asks for
                            // the same page again; e.g. 3 goes back to 2.
                            if (isLoad) {
                                queryParams.pageIndex--
                            }
                            AppInfoUtils.toast(status.msg)
                        }
                        // The confirm button is hidden whenever the category list is empty.
                        if (goodsList.isEmpty()) {
                            binding.goodsRw.visibility = View.GONE
                            binding.emptyDataView.visibility = View.VISIBLE
                            binding.selectedBtn.visibility = View.GONE
                        } else {
                            binding.goodsRw.visibility = View.VISIBLE
                            binding.emptyDataView.visibility = View.GONE
                            binding.selectedBtn.visibility = View.VISIBLE
                        }
                        // Both indicators are stopped whichever one started the call.
                        binding.srf.finishRefresh()
                        binding.srf.finishLoadMore()
                    }
                })

            // Skips the calls below, which the callback already makes when the request finishes.
            return
        }

        // With no selected category no request is sent, but the pull or load gesture still has to
        // be ended.
        binding.srf.finishRefresh()
        binding.srf.finishLoadMore()
    }

    /**
     * Created during activity construction, so it is bound to the main thread's looper and runs
     * queryGoods there.
     */
    var handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == MEG_QUERY_GOODS) {
                queryGoods()
            }
        }
    }

    // 查询商品
    fun queryGoods() {
        // Empty text sends no request: results are cleared and the empty search view shown.
        var queryParam = searchBinding.searchEt.text.toString()

        if (TextUtils.isEmpty(queryParam)) {
            searchGoodsList.clear()
            searchGoodsAdapter?.notifyDataSetChanged()

            binding.searchRw.visibility = View.GONE
            binding.emptySearchDataView.visibility = View.VISIBLE
            return
        }

        // A fresh params object, so the category paging state in queryParams is not touched by a
        // search.
        val params = QueryGoodsParams().apply {
            this.queryParam = queryParam
            this.menuId = this@SelectWebProductsAcitity.menuId
            this.channelTypeList = this@SelectWebProductsAcitity.channelTypeList
            this.pageSize = 50
        }
        // 查询数据
        DataManager.getInstance().getGoodsInfoPageListByTypeId(params,
            object : OnDataListener<List<SimpleProductModel>> {
                override fun callBack(status: HttpStatus<List<SimpleProductModel>>) {
                    ActivityManager.getInstance().dismissDialog()
                    if (status.success) {
                        // Each search replaces the previous results rather than appending.
                        searchGoodsList.clear()
                        searchGoodsList.addAll(status.obj)
                        searchGoodsAdapter?.notifyDataSetChanged()
                    } else {
                        AppInfoUtils.toast(status.msg)
                    }
                    // While searching, the confirm button follows the search results; leaving
                    // search resets it from goodsList.
                    if (searchGoodsList.isEmpty()) {
                        binding.searchRw.visibility = View.GONE
                        binding.emptySearchDataView.visibility = View.VISIBLE
                        binding.selectedBtn.visibility = View.GONE
                    } else {
                        binding.searchRw.visibility = View.VISIBLE
                        binding.emptySearchDataView.visibility = View.GONE
                        binding.selectedBtn.visibility = View.VISIBLE
                    }
                    binding.srf.finishRefresh()
                    binding.srf.finishLoadMore()
                }
            })
    }

    /**
     * When the search panel is open, clearing focus runs the focus listener, which switches back
     * to the category view; the category adapter is redrawn so picks made while searching show.
     * Otherwise the screen closes without submitting.
     */
    fun back() {
        if (binding.searchGoodsFl.visibility == View.VISIBLE) {
            searchBinding.searchEt.clearFocus()
            goodsAdapter?.notifyDataSetChanged()
            return
        }
        finish()
    }


    /**
     * The back key is routed to back() and returns false without calling super for it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Drops pending delayed searches so none runs after the views are gone.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {

        /**
         * 菜单码
         */
        const val INTENT_MENU_ID = "menu_id"

        /**
         * 规格ID
         */
        const val INTENT_SPEC_ID = "spec_id"

        /**
         * 明细 ID
         */
        const val INTENT_DETAIL_ID_LIST = "detail_id_list"

        /**
         * 已经选择的商品列表
         */
        const val INTENT_SELECT_GOODS_ID = "select_goods_id"

        /**
         * 渠道类型
         */
        const val INTENT_CHANNCEL_TYPE = "channcel_type"

        /**
         * Builds the launch intent with the keys onCreate reads; the default empty goodsArray
         * means no preselection, so originData is empty and the unbind list stays empty.
         */
        fun toThere(
            activity: Activity,
            specId: Long,
            detailTempIdList: LongArray,
            menuId: Long,
            channcelTypes: ArrayList<String>,
            goodsArray: LongArray = LongArray(0)
        ) {
            val intent = Intent()
            intent.setClass(activity, SelectWebProductsAcitity::class.java)
            intent.putExtra(INTENT_MENU_ID, menuId)
            intent.putExtra(INTENT_SPEC_ID, specId)
            intent.putExtra(INTENT_DETAIL_ID_LIST, detailTempIdList)
            intent.putExtra(INTENT_SELECT_GOODS_ID, goodsArray)
            intent.putStringArrayListExtra(INTENT_CHANNCEL_TYPE, channcelTypes)
            activity.startActivity(intent)
        }
    }

}
