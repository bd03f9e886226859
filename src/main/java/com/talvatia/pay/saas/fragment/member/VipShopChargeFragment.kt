/*
 * Shows a paged, pull-to-refresh list of member recharge records, filtered by a date range and
 * optional search text. The date tabs, the date dialog, the search box and its delayed handler all
 * end in autoRefresh on the refresh layout. Its refresh and load-more callbacks call loadData,
 * which builds the request from the shared params object and fills dataList for the adapter. One
 * isRequest flag blocks overlapping requests, and the callback refreshes again if the filter
 * changed while a request was pending. The bindings are created in initView, so every other path
 * depends on it having run.
 */
package com.talvatia.pay.saas.fragment.member

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentVipShopChargeBinding
import com.talvatia.pay.saas.databinding.IncludeSearchLayoutBinding
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.RechargeModel
import com.talvatia.pay.saas.params.vip.VipChargeListParams
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

import org.devio.hi.ui.cityselector.DateSelectorDialogFragment

/**
 * 用途：用户充值
 *
 */
class VipShopChargeFragment : BaseFragment() {
    /**
     * Built over dataList itself, so loadData changes that list in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    var adapter: QuickAdapter<RechargeModel>? = null
    var binding: FragmentVipShopChargeBinding? = null
    var dateSelectorDialogFragment: DateSelectorDialogFragment? = null
    private var isRequest = false
    var searchBinding: IncludeSearchLayoutBinding? = null
    /**
     * Shared by dateSelect, which writes the dates, and loadData, which writes pageIndex and
     * queryParam before each request.
     */
    var params = VipChargeListParams()
    var dataList: MutableList<RechargeModel> = ArrayList()
    override fun contentViewId(): Any {
        return R.layout.fragment_vip_shop_charge
    }

    override fun onResumeCommon() {
        super.onResumeCommon()
        // autoRefresh below leads to onRefresh, which calls loadData(false), so resuming always
        // asks for the first page again.
        params.pageIndex = 1
        binding?.smartRefreshLayout?.autoRefresh()
    }

    override fun initView() {
        binding = FragmentVipShopChargeBinding.bind(mRootView)
        searchBinding = binding?.vipSearch
        searchBinding?.searchEt?.hint = "手机号/会员名称"
        RecyclerViewUitl.setVertcal(binding?.orderRw)
        // Tab 0 uses today as both start and end date; tab 1 opens a range picker.
        binding?.dateSelectSt?.setTabData(arrayOf("今日", "其他 ▼"))
        binding?.dateSelectSt?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                dateSelect(position)
            }

            // Reselect runs the same path, so tapping the second tab again reopens the picker and
            // tapping today again refreshes.
            override fun onTabReselect(position: Int) {
                dateSelect(position)
            }
        })
        binding?.smartRefreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })

        searchBinding?.searchEt?.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                // Each keystroke cancels the pending message 0 and schedules a new one 800 ms out,
                // so one refresh runs only after typing pauses. Three characters typed 200 ms
                // apart give a single refresh 800 ms after the third.
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, 800)
            }
        })

        searchBinding?.searchEt?.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    handler.removeMessages(0)
                    handler.sendEmptyMessageDelayed(0, 800)
                }
                // Returning false lets the editor's default handling of the action continue.
                return false
            }
        })

        searchBinding?.searchIvDelete?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                searchBinding?.searchEt?.setText("")
                // Any pending message 0, including one the text change may have queued, is
                // replaced by a shorter 500 ms one.
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, 500)
            }
        })

        adapter =
            object : QuickAdapter<RechargeModel>(dataList) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_shop_vip_charge
                }

                // Binds one recharge record to a row. Money fields go through
                // StringHelp.formatSymbolMoneyFen.
                override fun convert(holder: VH?, data: RechargeModel, position: Int) {
                    holder?.setText(R.id.vipNameTv, "会员名称：${data.userName}")
                    holder?.setText(R.id.promoterNameTv, data.promoterNameTxt)
                    holder?.setText(R.id.vipPhoneTv, data.phoneOrVipNo)
                    holder?.setText(R.id.chargeAmtTv, StringHelp.formatSymbolMoneyFen(data.chargeAmt))
                    holder?.setText(R.id.chargeBalanceTv, StringHelp.formatSymbolMoneyFen(data.balance))
                    holder?.setText(R.id.orderNoTv, "流水号：${data.fyTraceNo}")
                    holder?.setText(R.id.tmTv, data.shopDate)
                    var freeAmtLl: View? = null
                    var freePointLl: View? = null
                    if (holder != null) {
                        freeAmtLl = holder.getView(R.id.freeAmtLl)
                    }
                    if (holder != null) {
                        freePointLl = holder.getView(R.id.freePointLl)
                    }

                    // Zero or negative values hide the row. The else branches matter because row
                    // views are reused, so a row left visible by an earlier record must be hidden
                    // again.
                    if (data.freeAmt > 0) {
                        freeAmtLl?.visibility = View.VISIBLE
                        holder?.setText(
                            R.id.freeAmtTv,
                            StringHelp.formatSymbolMoneyFen(data.freeAmt)
                        )
                    } else {
                        freeAmtLl?.visibility = View.GONE
                    }

                    if (data.freeFoint > 0) {
                        freePointLl?.visibility = View.VISIBLE
                        holder?.setText(R.id.freePointTv, data.freeFoint.toString())
                    } else {
                        freePointLl?.visibility = View.GONE
                    }

                    var payTypeIv: ImageView? = holder?.getView<ImageView>(R.id.payTypeIv)
                    // Several payType codes share one icon. Any code not listed, or null, falls to
                    // the default icon.
                    when (data.payType) {
                        "ALIPAY", "FWC" -> {
                            payTypeIv?.setBackgroundResource(R.mipmap.icon_ai_pay_type)
                        }
                        "WECHAT", "JSAPI" -> {
                            payTypeIv?.setBackgroundResource(R.mipmap.icon_wx_pay_oil)
                        }
                        "CASH" -> {
                            payTypeIv?.setBackgroundResource(R.mipmap.icon_cash_oil)
                        }
                        "YFK" -> {
                            payTypeIv?.setBackgroundResource(R.mipmap.icon_vip_pay_oil)
                        }
                        "BRUSHCARD", "YMSS" -> {
                            payTypeIv?.setBackgroundResource(R.mipmap.icon_bank_card_oil)
                        }
                        else -> {
                            payTypeIv?.setBackgroundResource(R.mipmap.icon_defuat_pay)
                        }
                    }
                }
            }

        binding?.orderRw?.adapter = adapter
        // The tab is set and dateSelect(0) is called directly, which fills today's dates and
        // starts the first load.
        binding?.dateSelectSt?.currentTab = 0
        dateSelect(0)
    }

    /**
     * isLoad true appends the next page; false reloads from page 1 and replaces the list.
     */
    private fun loadData(isLoad: Boolean) {
        // Calls that overlap a pending request are dropped, not queued. The flag is cleared only
        // in the callback, which reloads if the dates or the search text changed meanwhile.
        if (isRequest) {
            return
        }
        if (isLoad) {
            // With pages 1 and 2 loaded, pageIndex is 2 and load-more asks for 3. If that fails,
            // the callback turns it back to 2, so the next load-more retries page 3.
            params.pageIndex++
        } else {
            params.pageIndex = 1
        }
        var text = searchBinding?.searchEt?.text.toString()
        // Empty search text sends a null queryParam, so the request carries no search filter.
        if (TextUtils.isEmpty(text)) {
            params.queryParam = null
        } else {
            params.queryParam = text
        }
        // Snapshot of the filter as it was sent, compared in the callback to detect changes made
        // while the request was pending.
        val requestFilter = listOf(params.beginTimeStr, params.endTimeStr, text)
        isRequest = true
        DataManager.getInstance().rechargeDetail(
            params,
            object : OnDataListener<MutableList<RechargeModel>> {
                override fun callBack(status: HttpStatus<MutableList<RechargeModel>>) {
                    // A failed refresh leaves the old list on screen, and a failed load-more keeps
                    // the loaded pages.
                    if (status.success) {
                        if (!isLoad) {
                            dataList.clear()
                        }
                        dataList.addAll(status.obj)
                    } else if (isLoad) {
                        params.pageIndex--
                    }
                    adapter?.notifyDataSetChanged()
                    // The empty view and the list swap visibility on every response, including
                    // after a failure that leaves nothing loaded.
                    if (dataList.isEmpty()) {
                        binding?.noDataView?.visibility = View.VISIBLE
                        binding?.orderRw?.visibility = View.GONE
                    } else {
                        binding?.noDataView?.visibility = View.GONE
                        binding?.orderRw?.visibility = View.VISIBLE
                    }


                    // Cleared before the comparison below, so the refresh it may start is not
                    // dropped by the guard at the top.
                    isRequest = false
                    binding?.smartRefreshLayout?.finishRefresh()
                    binding?.smartRefreshLayout?.finishLoadMore()
                    // Suppose a request went out with "138" and the user then typed "1381". The
                    // delayed refresh hit the busy guard and was dropped, so this mismatch starts
                    // a fresh first-page load.
                    if (requestFilter != listOf(params.beginTimeStr, params.endTimeStr, searchBinding?.searchEt?.text.toString())) {
                        binding?.smartRefreshLayout?.autoRefresh()
                    }
                }
            })
    }

    /**
     * Sets the request dates and the date label for the chosen tab, then refreshes.
     */
    private fun dateSelect(position: Int) {
        when (position) {
            0 -> {
                params.beginTimeStr = DateUtil.getCurrentDate2()
                params.endTimeStr = DateUtil.getCurrentDate2()
                binding?.dateTv?.text = DateUtil.getCurrentDate2()
                binding?.smartRefreshLayout?.autoRefresh()
            }
            1 -> {
                // A quick second tap is ignored, so two picker dialogs cannot open.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                dateSelectorDialogFragment = null
                dateSelectorDialogFragment = DateSelectorDialogFragment.newInstance(30)
                // The tag built from the thread clock makes each shown dialog's tag differ from
                // earlier ones.
                dateSelectorDialogFragment?.showNow(childFragmentManager, "" + SystemClock.currentThreadTimeMillis())

                // The listener is attached after showNow, and a chosen range sets both dates,
                // updates the label and refreshes.
                dateSelectorDialogFragment?.listener = object :
                    DateSelectorDialogFragment.SelectTimeListener {
                    override fun selectedTime(startTime: String, endTime: String) {
                        params.beginTimeStr = startTime
                        params.endTimeStr = endTime
                        binding?.dateTv?.text = "$startTime 至 $endTime"
                        binding?.smartRefreshLayout?.autoRefresh()
                    }
                }
            }
        }
    }

    /**
     * Only message 0 is handled. It is the delayed search refresh, and the search box listeners
     * cancel and reschedule it.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    binding?.smartRefreshLayout?.autoRefresh()
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Called for both hiding and showing, so the keyboard is closed whenever this fragment's
        // visibility changes.
        KeyboardUtils.hideInput(searchBinding?.searchEt, activity)
    }

    companion object {

        /**
         * Creates a new instance with no arguments.
         */
        fun newStance(): VipShopChargeFragment {
            return VipShopChargeFragment()
        }
    }
}
