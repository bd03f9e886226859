/*
 * Lists the merchant's payment types in a pull-to-refresh RecyclerView and opens the create/edit
 * screen for a new or tapped entry. The adapter is built over the activity's own list, so
 * loadPayTypeList refreshes the rows by replacing that list's contents in place and then calling
 * notifyDataSetChanged. Loading is driven only by the refresh listener, which onResume triggers
 * through autoRefresh. The list therefore reloads each time the screen returns to the foreground,
 * including after a type is created or edited.
 */
package com.talvatia.pay.saas.activity.paytype

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityPayTypeManagerBinding
import com.talvatia.pay.saas.model.PayMentMode
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import java.io.Serializable

@Route(path = "/paytype/manage")
class PayTypeManagerActivity : BaseActivity() {

    lateinit var binding: ActivityPayTypeManagerBinding

    /**
     * Shared with the adapter, so replace its contents rather than reassigning the field, or the
     * adapter keeps showing the old list.
     */
    var list: MutableList<PayMentMode> = ArrayList()
    var adapter: QuickAdapter<PayMentMode>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayTypeManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun initViews() {
        FyRoute.inject(this)
        binding.createPayTypeBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(PayTypeCreateOrEditActivity::class.java)
        }
        RecyclerViewUitl.setVertcal(binding.payTypeRw)
        adapter = object : QuickAdapter<PayMentMode>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_pay_type_manager
            }

            // Icon choice is ordered: cash wins over scan, scan wins over the account,
            // custom-account and free types, and anything else falls back to the coupon icon.
            override fun convert(holder: VH?, data: PayMentMode, position: Int) {
                holder?.setText(R.id.payTypeNameTv, data.payName)
                val disableTv = holder?.getView<TextView>(R.id.disableTv)
                val payTypeIv = holder?.getView<ImageView>(R.id.payTypeIv)
                if (data.isOpen()) {
                    disableTv?.text = "已启用"
                } else {
                    disableTv?.text = "未启用"
                }
                if (data.isCashPay()) {
                    payTypeIv?.setBackgroundResource(R.mipmap.pic_new_cash)
                } else if (data.isScanPay()) {
                    payTypeIv?.setBackgroundResource(R.mipmap.pic_new_scan_type)
                } else if (data.isAccountPay() || data.isDefineAccountPay() || data.isFreePay()) {
                    payTypeIv?.setBackgroundResource(R.mipmap.pic_new_account_type)
                } else {
                    payTypeIv?.setBackgroundResource(R.mipmap.pic_new_coupon_type)
                }
                // The tapped PayMentMode goes to PayTypeCreateOrEditActivity as a Serializable
                // extra, while the create button opens the same screen with none.
                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    startActivity(PayTypeCreateOrEditActivity::class.java, data as Serializable)
                }
                // The enabled state and the trailing arrow are set on every bind because holders
                // are recycled; without this reset, a row reused after a disabled coupon would
                // stay unclickable.
                holder?.itemView?.setEnabled(true)
                // Among coupon types, only those where isSaasCouponPay() is true show the arrow
                // and stay tappable; the others are disabled with no arrow, so their click
                // listener does not fire.
                if (data.isCouponPayMentMode()) {
                    if (data.isSaasCouponPay()) {
                        disableTv?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.icon_right_jian,
                            0
                        )
                    } else {
                        holder?.itemView?.setEnabled(false)
                        disableTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } else {
                    disableTv?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_right_jian,
                        0
                    )
                }
            }
        }
        binding.payTypeRw.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener {
            // Load-more is switched off below, so this refresh is the only path that fetches data.
            loadPayTypeList()
        }
        binding.smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * On success the list is replaced by the server result; on failure a toast appears and the
     * previous rows are kept. Visibility is then decided from the list either way: an empty list
     * shows noDataView and hides the RecyclerView.
     */
    private fun loadPayTypeList() {
        DataManager.getInstance().loadPayTypeList(object : OnDataListener<MutableList<PayMentMode>> {
            override fun callBack(status: HttpStatus<MutableList<PayMentMode>>) {
                status.apply {
                    if (success) {
                        list.clear()
                        list.addAll(obj)
                    } else {
                        AppInfoUtils.toast(msg)
                    }
                    if (list.isEmpty()) {
                        binding.noDataView.visibility = View.VISIBLE
                        binding.payTypeRw.visibility = View.GONE
                    } else {
                        binding.noDataView.visibility = View.GONE
                        binding.payTypeRw.visibility = View.VISIBLE
                    }
                }
                // Both branches reach here, so the refresh indicator stops even when the request
                // fails.
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                adapter?.notifyDataSetChanged()
            }
        })
    }


}
