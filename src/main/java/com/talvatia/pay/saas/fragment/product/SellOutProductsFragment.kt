/*
 * Lists the sold-out products and lets the user cancel the sold-out state for one product or for
 * every listed product. Typing in the search box, or a scan result written into it, posts a
 * delayed handler message. When that message fires, loadDatas clears the list, cancels any earlier
 * load and starts a coroutine that waits on loadGoodsData, which copies the box text into the
 * shared query parameters. Cancelling sends the collected goods ids to DataManager with the value
 * "0". On success the matching rows are saved to the local product database, an event is posted
 * and the refresh layout reloads the list.
 */
package com.talvatia.pay.saas.fragment.product

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentSellOutProductBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.resume

/**
 * 功能：售罄/沽清商品列表
 */
class SellOutProductsFragment : BaseFragment() {
    /**
     * Built in initView over productModelList; null until then.
     */
    private var adapter: QuickAdapter<ProductModel>? = null
    /**
     * Coroutine of the running load; loadDatas cancels it first so an older query's result is not
     * added after a newer query starts.
     */
    private var loadJob: Job? = null

    /**
     * Set in contentViewId; initView and every other method read it, so contentViewId must run
     * first.
     */
    lateinit var binding: FragmentSellOutProductBinding
    private var srf: SmartRefreshLayout? = null
    /**
     * Assigned in initView; loadGoodsData reads the query text from it and onHiddenChanged hides
     * the keyboard through it.
     */
    var searchEt: EditText? = null

    /**
     * Rows on screen: cleared and refilled by loadDatas, and read by the all-cancel button and the
     * cancel callback.
     */
    var productModelList: MutableList<ProductModel> = ArrayList()
    /**
     * Scratch list of ids for one cancel request, filled by singleCancelSellOut or the all-cancel
     * dialog and cleared at the end of the request callback.
     */
    var goodsIdList: MutableList<Long> = ArrayList()

    /**
     * Message code of the delayed search; loadDatas also removes it so a queued search does not
     * start a second load.
     */
    private val SEARCH_PRODUCT = 1

    /**
     * One parameter object reused for every load; onRefresh resets pageIndex and loadGoodsData
     * overwrites seachText before each request.
     */
    var querGoodsParams: ProductQueryParams = ProductQueryParams().apply {
        pageCount = 100
        // Load-more is disabled in initView, so onLoadMore never raises pageIndex and each request
        // asks for page 0.
        pageIndex = 0
        queryOnlySelloutProduct = true
    }

    override fun contentViewId(): Any {
        binding = FragmentSellOutProductBinding.inflate(layoutInflater)
        srf = binding.srf
        return binding.root
    }

    /**
     * The keyboard is hidden on both hide and show; becoming visible again starts a fresh load
     * through the refresh layout.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        searchEt?.let { KeyboardUtils.hideInput(it, requireActivity()) }//隐藏键盘
        if (!hidden){
            binding.srf.autoRefresh()
        }
    }

    override fun initView() {
        // Every text change schedules a delayed search through onTextChangeListener.
        binding.searchEt.addTextChangedListener(onTextChangeListener)

        binding.searchDeleteIv.setOnClickListener { _ ->
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Emptying the box fires onTextChange, which hides this icon and schedules a reload
            // for empty text.
            binding.searchEt.setText("")
        }
        binding.searchEt.hint = "请输入名称/首字母/编号"

        binding.scanIv.setOnClickListener { _ ->
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The scan result reaches observer, which writes it into the search box and so starts
            // the same delayed search.
            FyAbility.openHmsScanActivity(mainActivity as AppCompatActivity, observer)//华为扫一扫
        }


        searchEt = binding.searchEt


        RecyclerViewUitl.setVertcal(binding.selloutRw)

        // Each row binds the name, the formatted stock count, the unit name and a cancel button
        // for that product.
        adapter = object : QuickAdapter<ProductModel>(productModelList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_sell_out_product
            }

            override fun convert(holder: VH?, data: ProductModel?, position: Int) {


                holder?.setText(R.id.productNameTv, data?.goodsName)

                holder?.setText(R.id.countTv, StringHelp.formatDoubleCount(data?.goodsCount))//库存数

                holder?.setText(R.id.unintTv, StringHelp.getUnitName(data?.stockZhUnit))//单位

                // Setting the listener on every bind replaces the one from the view's earlier
                // position, so a click acts on the row now shown.
                holder?.getView<View>(R.id.cancelTv)?.setOnClickListener { _ ->
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    singleCancelSellOut(data) //取消售罄
                }


                // Even positions get white_f9 and odd ones white; both branches set a color
                // because a recycled view keeps its last one.
                if (position % 2 == 0) {
                    holder?.itemView?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white_f9
                        )
                    )
                } else {
                    holder?.itemView?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                }
            }
        }

        binding.selloutRw.adapter = adapter//给RecyclerView设置适配器

        //全部取消沽清
        binding.allCancelBtn.setOnClickListener { _ ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Nothing listed means nothing to send, so no dialog is shown.
            if (productModelList.isEmpty()) {
                AppInfoUtils.toast("没有可取消估清的商品！")
                return@setOnClickListener
            }
            val commomDialog = CommomDialog(context, "是否全部估清？")
            commomDialog.setPositiveButton("确认")
            commomDialog.setNegativeButton("取消")
            // On confirm, the id of every listed product goes into one request; the dialog is
            // dismissed on either button.
            commomDialog.setListener { contentView, positive ->
                if (positive) {
                    goodsIdList.clear()

                    for (productModel in productModelList) {
                        goodsIdList.add(productModel.goodsId)
                    }

                    moreCancelSellOut(goodsIdList)
                    contentView.dismiss()
                } else {
                    contentView.dismiss()
                }
            }
            commomDialog.show()
        }


        binding.noDataView.setNoDataTv("暂无已沽清商品")
        // Refresh resets pageIndex to 0 before loading; each autoRefresh call in this class ends
        // up here.
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                querGoodsParams.pageIndex = 0
                loadDatas()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                querGoodsParams.pageIndex++
                loadDatas()
            }
        })

        binding.srf.setEnableLoadMore(false)//关闭上拉加载更多
        binding.srf.autoRefresh()
    }


    /**
     * Clears the rows and notifies the adapter at once, so old rows vanish while the request runs.
     * It then shows the list with the all-cancel button, or the no-data view, and ends the refresh
     * animation.
     */
    fun loadDatas() {
        binding.allCancelBtn.isEnabled = true
        binding.allCancelBtn.visibility = View.GONE
        // The load reads the current box text anyway, so a pending search would only repeat it.
        handler.removeMessages(SEARCH_PRODUCT)
        productModelList.clear()
        this.adapter?.notifyDataSetChanged()

        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val goodsData = loadGoodsData()
            // A failed request returns null and adds nothing, which leads to the no-data view
            // below.
            if (goodsData != null) {
                productModelList.addAll(goodsData)
            }

            if (productModelList.isEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
                binding.selloutRw.visibility = View.GONE
                binding.allCancelBtn.visibility = View.GONE
            } else {
                binding.allCancelBtn.isEnabled = true
                binding.noDataView.visibility = View.GONE
                binding.allCancelBtn.visibility = View.VISIBLE
                binding.selloutRw.visibility = View.VISIBLE
            }

            // Qualified because inside launch a plain this is the CoroutineScope.
            this@SellOutProductsFragment.adapter?.notifyDataSetChanged()
            binding.srf.finishRefresh()
        }

    }


    /**
     * Handler() binds to the looper of the thread that creates the fragment; dispatchMessage runs
     * the default handling and then loads for search messages.
     */
    private val handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == SEARCH_PRODUCT) {
                loadDatas()
            }
        }
    }

    //取消单件商品的沽清
    fun singleCancelSellOut(productModel: ProductModel?) {
        // The shared list is cleared so only this product's id is sent; the model is marked "0"
        // locally before the request.
        goodsIdList.clear()
        productModel?.isSellOut = "0"
        // A null model leaves the list empty, and moreCancelSellOut then toasts and returns.
        productModel?.goodsId?.let {
            goodsIdList.add(it)
        }
        this.moreCancelSellOut(goodsIdList)

    }
    var onTextChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        override fun onTextChange(text: String?) {
            var text = text
            if (TextUtils.isEmpty(text)) {
                binding.searchDeleteIv.visibility = View.INVISIBLE
            } else {
                binding.searchDeleteIv.visibility = View.VISIBLE
            }
            if (text == null) {
                text = ""
            }
            // Example: "a" at 0 ms schedules a load for 800 ms; "b" at 300 ms removes it and
            // schedules one for 1100 ms, so a single load runs with "ab".
            handler.removeMessages(SEARCH_PRODUCT)
            val message = handler.obtainMessage()
            message.what = SEARCH_PRODUCT
            message.obj = text
            handler.sendMessageDelayed(message, 800)
        }
    }



    //取消多个商品的沽清
    fun moreCancelSellOut(goodsIds: MutableList<Long>) {
        // Guards both callers; an empty list never reaches the server.
        if (goodsIds.isEmpty()) {
            AppInfoUtils.toast("没有可取消估清的商品！")
            return
        }
        // The progress dialog is dismissed in the callback on every path, including a null status.
        ActivityManager.getInstance().showDialog()
        // "0" is the same value written into isSellOut below when the request succeeds.
        DataManager.getInstance().sellOutProduct(
            goodsIds,
            "0",
            object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>?) {
                    if (status != null) {
                        if (status.success) {
                            val arrayList = ArrayList<ProductModel>()
                            arrayList.addAll(productModelList)
                            // Each listed product is compared with each sent id; matches get the
                            // new flag and are saved to the local database.
                            for (productModel in productModelList) {
                                for (f in goodsIds) {
                                    if (productModel.goodsId == f) {
                                        productModel.isSellOut = "0"
                                        //取消沽清成功后，同步更新本地数据库
                                        SqliteProductManager.getInstance()
                                            .saveOrUpdateSimpleProduct(productModel)
                                        arrayList.remove(productModel)
                                    }
                                }
                            }
                            // Other subscribers learn of the change; the reload drops cancelled
                            // rows because the query returns only sold-out products.
                            EventBus.getDefault().post(BaseMessage(MessageType.UPDATE_SELL_OUT_PRODUCT))
                            binding.srf.autoRefresh()
                        }
                    }
                    ActivityManager.getInstance().dismissDialog()
                    // The server message is shown on success and on failure alike.
                    AppInfoUtils.toast(status?.msg)
                    // goodsIds is usually this same list, so clearing happens only after the loop
                    // above has used it.
                    goodsIdList.clear()
                }
            })
    }


    companion object {
        fun newInstance(): SellOutProductsFragment {
            val fragment = SellOutProductsFragment()
            return fragment
        }
    }

    /**
     * Only a non-empty scan result is written, and writing it triggers the delayed search.
     */
    var observer: Observer<String> = Observer { s ->
        if (!TextUtils.isEmpty(s)) {
            binding.searchEt.setText(s)
        }
    }


    /**
     * Turns the callback API into a suspend call: each callback resumes once with the list or
     * null, and a resume after loadJob was cancelled is ignored.
     */
    suspend fun loadGoodsData(): List<ProductModel>? {
        return suspendCancellableCoroutine<List<ProductModel>?> {
            DataManager.getInstance().getSpProductList(
                querGoodsParams.apply {
                    // apply changes the shared querGoodsParams, so the last search text stays
                    // stored on it.
                    seachText = searchEt?.text.toString()
                },
                object : OnDataListener<List<SpProductModel>> {
                    override fun callBack(status: HttpStatus<List<SpProductModel>>) {
                        if (status.success) {
                            // The payload arrives as status.obj and is handed to loadDatas as a
                            // ProductModel list.
                            it.resume(status.obj as List<ProductModel>?)
                        } else {
                            it.resume(null)
                            // The toast is posted through the search box's message queue.
                            searchEt?.post {
                                toast(status.msg)
                            }
                        }
                    }
                })
        }
    }
}
