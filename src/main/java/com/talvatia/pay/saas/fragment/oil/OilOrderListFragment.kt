/*
 * Shows a paged list of oil orders for the logged-in user's shop, filtered by a date range, an
 * order status and a pay type. The date tabs and the two spinners all write into the shared params
 * object. They then reload, either by calling loadData directly or through the refresh layout's
 * autoRefresh, whose refresh and load-more callbacks also call loadData. loadData sends params to
 * DataManager, and its callback fills dataList, which the QuickAdapter draws row by row. Resuming
 * the fragment, a new-order message or a network-status message also reloads the list.
 */
package com.talvatia.pay.saas.fragment.oil

import android.os.SystemClock
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView

import com.elvishew.xlog.XLog
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentOilOrderListBinding
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.params.OrderQueryParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateFormatCacher
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.activity.OrderDetailActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import org.devio.hi.ui.cityselector.DateSelectorDialogFragment

class OilOrderListFragment : BaseFragment() {
    /**
     * Built in initView over dataList and stays null until then, so every later use goes through a
     * safe call.
     */
    var adapter: QuickAdapter<OrderModel>? = null
    var binding: FragmentOilOrderListBinding? = null
    var dateSelectorDialogFragment: DateSelectorDialogFragment? = null
    /**
     * Set just before getOrderList and cleared first thing in its callback, so at most one order
     * request is pending from this fragment.
     */
    private var isRequest = false
    /**
     * Last spinner positions acted on. They start at 0 to match setSelection(0), so a selection
     * event at the same position returns without reloading.
     */
    private var lastPayTypeIndex= 0
    private var lastStatusTypeIndex = 0

    /**
     * Mutable query state shared by dateSelect, the spinner listeners, onResumeCommon and
     * loadData; loadData passes it to every request.
     */
    var params = OrderQueryParams()

    companion object {
        fun newStance(): OilOrderListFragment {
            return OilOrderListFragment()
        }
    }

    override fun onResumeCommon() {
        super.onResumeCommon()
        // autoRefresh goes through onRefresh to loadData(false), which sets page 1 again, so both
        // routes start from the first page.
        params.pageIndex = 1
        binding?.smartRefreshLayout?.autoRefresh()
    }

    private val ALL_STATUS = "全部"
    private var searchStatus: String = ALL_STATUS
    private var searchPayType: String = ALL_STATUS
    /**
     * Appended to a day string: a day D becomes the range "D 00:00:00" to "D 23:59:59", covering
     * the whole day.
     */
    val START_TIME = " 00:00:00"
    val END_TIME = " 23:59:59"
    /**
     * Same list instance the adapter renders. A successful page-1 result replaces its contents and
     * any later page is appended.
     */
    var dataList: MutableList<OrderModel> = ArrayList()
    /**
     * Spinner label to status code sent as params.orderStatus; the all entry maps to an empty
     * string. mutableMapOf keeps insertion order, so the spinner lists the labels in this order.
     */
    val ORDER_STATUS: MutableMap<String, String> = mutableMapOf(
        ALL_STATUS to "",
        "已取消" to "00",
        "待支付" to "01",
        "已完成" to "05",
        "已退款" to "99"
    )

    /**
     * Spinner label to pay-type code for params.payType; these codes also pick the row icon in
     * convert.
     */
    val ORDER_PAY_TYPE: MutableMap<String, String> = mutableMapOf(
        ALL_STATUS to "",
        "微信被扫" to "WECHAT",
        "微信主扫" to "JSAPI",
        "支付宝被扫" to "ALIPAY",
        "支付宝主扫" to "FWC",
        "现金" to "CASH",
        "银行卡" to "BRUSHCARD",
        "会员卡" to "YFK",
    )

    override fun initView() {
        binding = FragmentOilOrderListBinding.bind(mRootView)
        val userModel = LoginCtrl.getInstance().userModel
        // Without a user model the method returns here, so no adapter, listeners or first load are
        // set up.
        if (userModel == null) {
            AppInfoUtils.toast("用户信息有误，请重新登录！")
            return
        }
        if (userModel.isBusiGas){
            ORDER_STATUS.remove("开台待结单")
        }
        RecyclerViewUitl.setVertcal(binding?.orderRw)
        // Tab positions 0, 1 and 2 match the three cases in dateSelect.
        binding?.dateSelectSt?.setTabData(arrayOf("昨日", "今日", "其他 ▼"))
        binding?.dateSelectSt?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                dateSelect(position)
            }

            // Reselecting only the custom tab reopens the picker, so another range can be chosen;
            // reselecting yesterday or today does nothing.
            override fun onTabReselect(position: Int) {
                if (position == 2) {
                    dateSelect(position)
                }
            }
        })
        // Pull-to-refresh reloads from page 1, and load-more asks for the next page.
        binding?.smartRefreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })

        binding?.orderStatusSpinner?.let {
            val orderStatusAdapter = ArrayAdapter<String>(
                requireActivity(),
                R.layout.simple_list_item,
                ORDER_STATUS.keys.toMutableList()
            )
            it.adapter = orderStatusAdapter
            it.dropDownVerticalOffset = 100
            it.setSelection(0, true)
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View, position: Int, id: Long
                ) {
                    if (lastStatusTypeIndex==it.selectedItemPosition){
                        return
                    }
                    lastStatusTypeIndex = it.selectedItemPosition
                    // The label comes from the adapter built from this map's keys, so getValue
                    // finds it. For the all label it yields an empty filter.
                    val type = it.adapter.getItem(lastStatusTypeIndex).toString()
                    searchStatus = ORDER_STATUS.getValue(type)
                    if (ALL_STATUS.equals(searchStatus)) {
                        searchStatus = ""
                    }
                    params.orderStatus = searchStatus
                    // A filter change always reloads from page 1. If a request is pending,
                    // loadData drops this call and the post-request filter check reloads instead.
                    loadData(false)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }
        binding?.payTypeSpinner?.let {
            val payTypeAdapter = ArrayAdapter<String>(
                requireActivity(),
                R.layout.simple_list_item,
                ORDER_PAY_TYPE.keys.toMutableList()
            )
            it.adapter = payTypeAdapter
            it.dropDownVerticalOffset = 100
            it.setSelection(0)
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View, position: Int, id: Long
                ) {
                    if (lastPayTypeIndex==it.selectedItemPosition){
                        return
                    }
                    lastPayTypeIndex = it.selectedItemPosition
                    val type = it.adapter.getItem(lastPayTypeIndex).toString()
                    searchPayType = ORDER_PAY_TYPE.getValue(type)
                    if (ALL_STATUS.equals(searchPayType)) {
                        searchPayType = ""
                    }
                    params.payType = searchPayType
                    loadData(false)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        }

        // Rows are bound from dataList, so row positions match the order the server returned
        // across pages.
        adapter = object : QuickAdapter<OrderModel>(dataList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_oil_order
            }

            override fun convert(holder: VH?, data: OrderModel, position: Int) {
                // Shop name comes from the user model captured in initView, so every row shows the
                // same shop.
                holder?.setText(R.id.shopNameTv,userModel.shopName)
                holder?.setText(R.id.statusTv, ConstHelps.getOrderStatusTx(data))
                holder?.setText(R.id.orderAmtTv, StringHelp.formatSymbolMoneyFen(data.orderDisAmt))
                holder?.setText(
                    R.id.realCollectAmtTv,
                    StringHelp.formatSymbolMoneyFen(data.displayPayAmt())
                )
                holder?.setText(R.id.orderNoTv, "订单编号：" + data.orderNoStr)
                holder?.setText(R.id.orderTmTv, DateFormatCacher.getMM_dd_HHmmss().format(data.crtTm))
                var payTypeIv = holder?.getView<ImageView>(R.id.payTypeIv)
                // Unknown pay types fall back to the cash icon. YMSS shares the bank-card icon
                // even though it is not a filter option.
                when (data.payType) {
                    "WECHAT", "JSAPI" -> payTypeIv?.setBackgroundResource(R.mipmap.icon_wx_pay_oil)
                    "YMSS", "BRUSHCARD" -> payTypeIv?.setBackgroundResource(R.mipmap.icon_bank_card_oil)
                    "ALIPAY", "FWC" -> payTypeIv?.setBackgroundResource(R.mipmap.icon_ai_pay_type)
                    "YFK" -> payTypeIv?.setBackgroundResource(R.mipmap.icon_vip_pay_oil)
                    "CASH" -> payTypeIv?.setBackgroundResource(R.mipmap.icon_cash_oil)
                    else -> payTypeIv?.setBackgroundResource(R.mipmap.icon_cash_oil)
                }
                holder?.itemView?.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (ClickUtils.isFastDoubleClick()) {
                                return
                            }
                            // Opens the detail screen with orderNo, while the row text shows
                            // orderNoStr.
                            OrderDetailActivity.toThere(mainActivity, data.orderNo)
                        }

                    })
            }
        }
        binding?.orderRw?.adapter = adapter
        binding?.dateSelectSt?.currentTab = 1
        // Sets today's range and starts the first load; the tab strip is also moved to "today" to
        // match.
        dateSelect(1)
    }


    /**
     * Tabs 0 and 1 set a one-day range and refresh at once. Tab 2 only opens a picker, and params
     * change only when that picker reports a range.
     */
    private fun dateSelect(position: Int) {
        when (position) {
            0 -> {
                params.queryDateStart = DateUtil.getYesterdayDate() + START_TIME
                params.queryDateEnd = DateUtil.getYesterdayDate() + END_TIME
                binding?.dateTv?.text = DateUtil.getYesterdayDate()
                binding?.smartRefreshLayout?.autoRefresh()
            }
            1 -> {
                params.queryDateStart = DateUtil.getCurrentDate2() + START_TIME
                params.queryDateEnd = DateUtil.getCurrentDate2() + END_TIME
                binding?.dateTv?.text = DateUtil.getCurrentDate2()
                binding?.smartRefreshLayout?.autoRefresh()
            }
            2 -> {
                // Guards against opening two pickers from a quick double tap.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                dateSelectorDialogFragment = null
                dateSelectorDialogFragment = DateSelectorDialogFragment.newInstance(15, 90)
                // The tag comes from the current thread time, so each show uses a fresh tag
                // string.
                dateSelectorDialogFragment?.showNow(childFragmentManager, "" + SystemClock.currentThreadTimeMillis())
                // The listener is attached after showNow. A chosen start and end day become a
                // range from the start of the first day to the end of the last.
                dateSelectorDialogFragment?.listener = object : DateSelectorDialogFragment.SelectTimeListener {
                    override fun selectedTime(startTime: String, endTime: String) {
                        params.queryDateStart = startTime + START_TIME
                        params.queryDateEnd = endTime + END_TIME
                        binding?.dateTv?.text = "$startTime 至 $endTime"
                        binding?.smartRefreshLayout?.autoRefresh()
                    }
                }
            }
        }
    }

    override fun contentViewId(): Any {
        return R.layout.fragment_oil_order_list
    }

    /**
     * Refresh and load-more both come here. A call made while a request is still pending is
     * dropped rather than queued, but a filter or date changed meanwhile reloads once that request
     * ends. Load-more moves to the next page; refresh goes back to page 1.
     */
    private fun loadData(isLoad: Boolean) {
        if (isRequest) {
            return
        }
        // For example, load-more from page 2 asks for page 3, while any refresh asks for page 1.
        if (isLoad) {
            params.pageIndex++
        } else {
            params.pageIndex = 1
        }
        if (ALL_STATUS.equals(searchStatus)) {
            params.orderStatus
        } else {
            params.orderStatus = searchStatus
        }
        if (ALL_STATUS.equals(searchPayType)) {
            params.payType
        } else {
            params.payType = searchPayType
        }
        params.queryOrderListType = "01"
        // Captured because params.pageIndex can change before the callback runs. The callback must
        // act on the page this request asked for.
        val requestPageIndex = params.pageIndex
        // Snapshot of every filter sent, compared in the callback to spot changes made while the
        // request was pending.
        val requestFilter = listOf(params.orderStatus, params.payType, params.queryDateStart, params.queryDateEnd)
        isRequest = true
        DataManager.getInstance().getOrderList(params, object :
            OnDataListener<List<OrderModel>> {
            override fun callBack(status: HttpStatus<List<OrderModel>>) {
                // Cleared before the work below, so the autoRefresh at the end is not dropped by
                // the pending-request check.
                isRequest = false
                if (status.success) {

                    // Page 1 replaces the list and later pages append, so a refresh never keeps
                    // stale rows.
                    if (requestPageIndex == 1) {
                        dataList.clear()
                    }
                    dataList.addAll(status.obj)
                } else {
                    ActivityManager.getInstance().handleHttpError(status)
                    if (isLoad) {
                        // Steps back so the next load-more retries the same page. For example, a
                        // failed page 3 leaves pageIndex at 2, and the next load-more asks for 3
                        // again.
                        params.pageIndex = requestPageIndex - 1
                    }
                }
                // The whole list is redrawn because either a clear or an append may have happened.
                adapter?.notifyDataSetChanged()
                if (dataList.isEmpty()) {
                    binding?.noDataView?.visibility = View.VISIBLE
                } else {
                    binding?.noDataView?.visibility = View.GONE
                }
                // Both are finished because either the refresh or the load-more state may be
                // active.
                binding?.smartRefreshLayout?.finishRefresh(true)
                binding?.smartRefreshLayout?.finishLoadMore(true)
                // The lists are compared element by element. For example, a status picked during
                // the request makes them differ and triggers one reload from page 1 with the new
                // filters.
                if (requestFilter != listOf(params.orderStatus, params.payType, params.queryDateStart, params.queryDateEnd)) {
                    binding?.smartRefreshLayout?.autoRefresh()
                }
            }
        })
    }

    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        // Reloads for a new order or a network-status change, but only while the fragment is
        // attached and the application reports a connection.
        if ((message.what == MessageType.NEW_ORDER || message.what == MessageType.NETWORK_STATUS) && isAdded) {
            if (CustomApplicaiton.applicaiton.isNetworkConnect) {
                binding?.smartRefreshLayout?.autoRefresh()
            }
        }
    }

    /**
     * Only logs the visibility change. Showing the fragment again does not reload here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        XLog.i("  订单列表  onHiddenChanged   hidden ： $hidden")
    }
}
