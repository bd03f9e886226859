/*
 * Detail screen for an oil order: toThere starts it with the order number as a Long extra,
 * onCreate validates that number before inflating the layout, and updateData writes three
 * formatted amounts into the bound views.
 */
package com.talvatia.pay.saas.activity.oil

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.OrderDetailActivity
import com.talvatia.pay.saas.databinding.ActivityOilOrderDetailBinding
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp

class OilOrderDetailActivity : BaseActivity() {

    lateinit var binding: ActivityOilOrderDetailBinding

    companion object {
        val INTENT_ORDER_ID = "intent_order_id"

        /**
         * 跳转到订单详情
         * @param activity
         * @param orderNo 流水号
         */
        fun toThere(activity: Activity, orderNo: Long) {
            val intent = Intent()
            intent.putExtra(INTENT_ORDER_ID, orderNo)
            intent.setClass(activity, OilOrderDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }

    var model: OrderModel? = null
    var orderNo = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent extra reads as 0, which the check below rejects.
        orderNo = intent.getLongExtra(OrderDetailActivity.INTENT_ORDER_ID, 0)
        // Any number under 100 counts as invalid: the screen toasts, finishes and returns before
        // the layout is inflated, so nothing after this block runs.
        if (orderNo < 100) {
            AppInfoUtils.toast("数据有误！！！")
            finish()
            return
        }
        binding = ActivityOilOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {

    }

    /**
     * A null model leaves the views unchanged; the collected amount comes from displayPayAmt(),
     * while the discount and order amounts are read straight from fields.
     */
    fun updateData(model: OrderModel?) {
        if (model == null) {
            return
        }
        binding.realCollectAmtTv.text = StringHelp.formatSymbolMoneyFen(model!!.displayPayAmt())
        binding.disAmtTv.text = StringHelp.formatSymbolMoneyFen(model.cashierDisAmt)
        binding.orderAmtTv.text = StringHelp.formatSymbolMoneyFen(model.orderAmt)
    }




}
