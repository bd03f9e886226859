/*
 * Shows one order's details and the action buttons that fit its channel, state and the signed-in
 * user's role. onCreate reads the order number from the launching intent, and initViews wires the
 * list adapter and click handlers, then starts loadOrderDetail. A successful load replaces the
 * `model` field and runs updateData, which fills the text views and hands off to one of saasBtn,
 * eleBtn, meituanBtn or fmBtn according to channelType. Those helpers read the `model` field
 * rather than a parameter, so they depend on it being assigned before updateData runs. Cancel and
 * print actions reuse that same model and reload the detail after a successful cancel.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.OrderProductAdapter
import com.talvatia.pay.saas.config.utils.ConfigResHelper
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityOrderDetailBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.manager.ShopCartManager
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp

class OrderDetailActivity : BaseActivity() {

    private var printBack = true // 是否显示反结账打印按钮
    /**
     * Null until the first successful loadOrderDetail callback; each later reload replaces it with
     * the server's object, and the button helpers and click handlers all read this field.
     */
    var model: OrderModel? = null
    /**
     * Read once from the intent in onCreate; any value below 100, including the 0 default for a
     * missing extra, closes the screen before the layout is inflated.
     */
    var orderNo: Long = 0
    /**
     * Built in initViews with detail mode on, so it is null before initViews runs; updateData
     * feeds it the package list on each load.
     */
    var productListAdapter: OrderProductAdapter? = null
    /**
     * Assigned in onCreate after the order-number check, so initViews and every helper that
     * touches binding must run only after a valid onCreate; on the early-finish path it stays
     * uninitialised.
     */
    lateinit var binding: ActivityOrderDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderNo = intent.getLongExtra(INTENT_ORDER_ID, 0)
        // For example, a launch without the extra gives 0, which is below 100, so a toast is shown
        // and the activity finishes and returns before setContentView.
        if (orderNo < 100) {
            AppInfoUtils.toast("数据有误！！！")
            finish()
            return
        }
        // Computed once per screen: true only when at least one device is registered in
        // printBackDeviceHash and the user is a desk business; updateData uses it only for orders
        // that are neither cancelled nor refunded.
        printBack =
            DataManager.getInstance().printBackDeviceHash.size > 0 && LoginCtrl.getInstance().userModel.isDeskBusi
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // Detail mode is switched on before the adapter is attached, and loadOrderDetail runs
        // after initEvent so the click handlers exist before any button can become visible.
        productListAdapter = OrderProductAdapter(this)
        productListAdapter?.setInDetailView(true)
        binding.productListView.adapter = productListAdapter
        initEvent()
        loadOrderDetail()
    }

    private fun updateData(model: OrderModel?) {
        // A null model changes nothing, so the previous screen contents stay as they were.
        if (model == null) return
        productListAdapter?.setShowAll(model, true)
        productListAdapter?.setList(model.pricePckList)
        binding.completeTimeTv.text = model.finshTm
        binding.updateTimeTv.text = model.recUpdTm
        binding.createTimeTv.text = model.crtTmStr
        // The refund time rows are hidden first and shown again only in the refund branch, so a
        // reload that turns an order from refunded into something else does not leave a stale
        // refund time.
        binding.refundTimeTitleTv.visibility = View.GONE
        binding.refundTimeTv.visibility = View.GONE

        // Cancelled orders are checked before refunded ones: a model with both flags loses both
        // print buttons. A normal order shows the anti-checkout print button only when printBack
        // is true.
        if (model.isCancelOrder) {
            binding.printBackTv.visibility = View.GONE
            binding.printOrderTv.visibility = View.GONE
        } else if (model.isRefundOrder) {
            binding.refundTimeTitleTv.visibility = View.VISIBLE
            binding.refundTimeTv.visibility = View.VISIBLE
            binding.refundTimeTv.text = model.refundTm
            binding.printBackTv.visibility = View.GONE
            binding.printOrderTv.visibility = View.VISIBLE
        } else {
            binding.printOrderTv.visibility = View.VISIBLE
            binding.printBackTv.visibility = if (printBack) View.VISIBLE else View.GONE
        }

        binding.orderNoTv.text = model.orderNoStr
        binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(model.payAmt)
        binding.anticipatedRevenueAmtTv.text =
            "预计收入：" + StringHelp.formatSymbolMoneyFen(model.orderInAmt)
        // The reason line prefers the refund application's reason; without one it falls back to
        // the cancel reason, labelled as a refund reason when the order is a refund order and as a
        // cancel reason otherwise, and is hidden and cleared when neither exists.
        binding.orderErrorTv.visibility = View.VISIBLE
        if (model.orderRefundApply != null && !TextUtils.isEmpty(model.orderRefundApply.applyRefundReason)) {
            binding.orderErrorTv.text =
                "退款原因：" + model.orderRefundApply.applyRefundReason
        } else if (model.orderCancelReason.isNotEmpty()) {
            binding.orderErrorTv.visibility = View.VISIBLE
            if (model.isRefundOrder) {
                binding.orderErrorTv.text = "退款原因：" + model.orderCancelReason
            } else {
                binding.orderErrorTv.text = "取消原因：" + model.orderCancelReason
            }
        } else {
            binding.orderErrorTv.visibility = View.GONE
            binding.orderErrorTv.text = ""
        }
        // The refund button is shown only when the model allows it, and its visibility is then
        // passed through the permission helper with the given code, which may change what the user
        // sees.
        if (model.isCanRefund) {
            updateBtnPadding(binding.orderRefundTv, "退款")
            binding.orderRefundTv.visibility = View.VISIBLE
            AppPermissionHelps.viewCheckPermission(binding.orderRefundTv, "501123")
        } else {
            binding.orderRefundTv.visibility = View.GONE
        }
        // The same view shows the table or terminal name in orange for gas-business users, and
        // otherwise the order's UI tag in the normal colour; it is made visible in both branches.
        if (LoginCtrl.getInstance().userModel?.isBusiGas == true) {
            binding.orderMealCodeTv.visibility = View.VISIBLE
            binding.orderMealCodeTv.text = model.tableTermName
            binding.orderMealCodeTv.setTextColor(ContextCompat.getColor(this, R.color.orange_hign))
        } else {
            binding.orderMealCodeTv.visibility = View.VISIBLE
            binding.orderMealCodeTv.text = model.getOrderTagForUi(false)
            binding.orderMealCodeTv.setTextColor(ContextCompat.getColor(this, R.color.color_c12))
        }

        binding.testSm.setOrderInfo(model)

        // Channel codes pick the label and the button helper; codes "03" and "04" share one path,
        // "05" and "06" both use fmBtn, and any unlisted code, including an empty one, is treated
        // as a cashier-machine order and uses saasBtn.
        when (model.channelType) {
            "00" -> {
                binding.channelTv.setText("订单类型：小程序")
                binding.actionBuyTv.setVisibility(View.GONE)
                saasBtn()
            }
            "02" -> {
                binding.channelTv.setText("订单类型：饿了么外卖")
                eleBtn()
            }
            "03", "04" -> {
                binding.channelTv.setText("订单类型：美团外卖")
                meituanBtn()
            }
            "05" -> {
                binding.channelTv.setText("订单类型：三方小程序")
                binding.actionBuyTv.setVisibility(View.GONE)
                fmBtn()
            }
            "06" -> {
                binding.channelTv.setText("订单类型：非码小程序")
                binding.actionBuyTv.setVisibility(View.GONE)
                fmBtn()
            }
            else -> {
                binding.channelTv.setText("订单类型：收银机")
                saasBtn()
            }
        }
        // The status text is set last, after whichever button helper ran.
        binding.orderStatues.text = ConstHelps.getOrderStatusTx(model)
    }

    /**
     * Starts by hiding the buttons that never apply to this channel, then shows buttons for the
     * order state, and finally applies three overrides in order: the role restriction, a
     * customer's cancel request, and a missing ticket. The ticket check runs last, so a user
     * without a ticket sees no action buttons at all.
     */
    private fun eleBtn() {
        binding.antiCheckoutTv.visibility = View.GONE
        binding.actionBuyTv.visibility = View.GONE
        binding.actionPayTv.visibility = View.GONE
        binding.finishOrderTv.visibility = View.GONE
        updateBtnPadding(binding.finishOrderTv, "确认送达")
        binding.cancelOrderTv.visibility = View.VISIBLE
        updateBtnPadding(binding.cancelOrderTv, "取消")
        binding.cancelExpressTv.visibility = View.GONE
        binding.cancelAgreeTv.visibility = View.GONE //同意
        binding.cancelRejectTv.visibility = View.GONE//拒绝
        binding.confirmOrderTv.visibility = View.GONE
        // State "02" shows the accept and confirm buttons, "03" turns the same action button into
        // a call-delivery action, "04" shows confirm and finish, and any state outside "01" to
        // "04" also hides the cancel button.
        when (model?.orderState) {
            "01" -> {}
            "02" -> {
                binding.actionOrderTv.visibility = View.VISIBLE
                binding.confirmOrderTv.visibility = View.VISIBLE
                binding.actionOrderTv.text = "接单"
                updateBtnPadding(binding.actionOrderTv, "接单")
            }
            "03" -> {
                updateBtnPadding(binding.actionOrderTv, "呼叫配送")
                binding.confirmOrderTv.visibility = View.VISIBLE
                binding.actionOrderTv.visibility = View.VISIBLE
            }
            "04" -> {
                binding.actionOrderTv.visibility = View.GONE
                binding.confirmOrderTv.visibility = View.VISIBLE
                binding.finishOrderTv.visibility = View.VISIBLE
            }
            else -> {
                binding.cancelOrderTv.visibility = View.GONE
                binding.actionOrderTv.visibility = View.GONE
            }
        }

        val userModel = LoginCtrl.getInstance().userModel
        // On the mobile POS project, a user who can select merchant-level roles keeps only the
        // cancel button among the order actions; a null user is caught here as well.
        if (userModel == null || LMAppConfig.isPosProjectForMoblie() && userModel.canSelectMchntLevelRole()) {
            binding.actionOrderTv.visibility = View.GONE
            binding.cancelExpressTv.visibility = View.GONE
            binding.finishOrderTv.visibility = View.GONE
            binding.actionPayTv.visibility = View.GONE
            binding.confirmOrderTv.visibility = View.GONE
            binding.actionBuyTv.visibility = View.GONE
        }

        // A pending customer cancellation replaces the forward actions with agree and reject,
        // while the cancel button keeps the visibility chosen above.
        if (model?.isCustomerCancel == true) { //已申请取消
            binding.cancelAgreeTv.visibility = View.VISIBLE
            binding.cancelRejectTv.visibility = View.VISIBLE
            binding.finishOrderTv.visibility = View.GONE
            binding.actionOrderTv.visibility = View.GONE
        }
        if (userModel == null || TextUtils.isEmpty(userModel.ticket)) {
            binding.actionOrderTv.visibility = View.GONE
            binding.cancelExpressTv.visibility = View.GONE
            binding.finishOrderTv.visibility = View.GONE
            binding.actionPayTv.visibility = View.GONE
            binding.confirmOrderTv.visibility = View.GONE
            binding.actionBuyTv.visibility = View.GONE
            binding.cancelAgreeTv.visibility = View.GONE
            binding.cancelRejectTv.visibility = View.GONE
            binding.cancelOrderTv.visibility = View.GONE
        }
    }

    /**
     * Uses the same reset, state switch and override order as eleBtn, except that a customer
     * cancel request is not checked here, so agree and reject always stay hidden for this channel.
     */
    private fun meituanBtn() {
        binding.antiCheckoutTv.visibility = View.GONE
        binding.actionBuyTv.visibility = View.GONE
        binding.actionPayTv.visibility = View.GONE
        binding.finishOrderTv.visibility = View.GONE
        updateBtnPadding(binding.finishOrderTv, "确认送达")
        binding.cancelOrderTv.visibility = View.VISIBLE
        updateBtnPadding(binding.cancelOrderTv, "取消")
        binding.cancelExpressTv.visibility = View.GONE
        binding.cancelAgreeTv.visibility = View.GONE //同意
        binding.cancelRejectTv.visibility = View.GONE //拒绝
        binding.confirmOrderTv.visibility = View.GONE
        // For example, an order in state "03" ends with the action button labelled for calling
        // delivery plus the confirm button, unless one of the checks below hides them.
        when (model?.orderState) {
            "01" -> {}
            "02" -> {
                binding.actionOrderTv.visibility = View.VISIBLE
                binding.confirmOrderTv.visibility = View.VISIBLE
                updateBtnPadding(binding.actionOrderTv, "接单")
            }
            "03" -> {
                updateBtnPadding(binding.actionOrderTv, "呼叫配送")
                binding.actionOrderTv.visibility = View.VISIBLE
                binding.confirmOrderTv.visibility = View.VISIBLE
            }

            "04" -> {
                binding.actionOrderTv.visibility = View.GONE
                binding.finishOrderTv.visibility = View.VISIBLE
                binding.confirmOrderTv.visibility = View.VISIBLE
            }
            else -> {
                binding.cancelOrderTv.visibility = View.GONE
                binding.actionOrderTv.visibility = View.GONE
            }
        }
        val userModel = LoginCtrl.getInstance().userModel
        // Unlike eleBtn, a null user does not match this check; the ticket check below hides
        // everything for a null user.
        if (LMAppConfig.isPosProjectForMoblie() && userModel != null && userModel.canSelectMchntLevelRole()) {
            binding.actionOrderTv.visibility = View.GONE
            binding.cancelExpressTv.visibility = View.GONE
            binding.finishOrderTv.visibility = View.GONE
            binding.actionPayTv.visibility = View.GONE
            binding.confirmOrderTv.visibility = View.GONE
            binding.actionBuyTv.visibility = View.GONE
        }
        // Runs last so it overrides every earlier visibility choice when there is no user or no
        // ticket.
        if (userModel == null || TextUtils.isEmpty(userModel.ticket)) {
            binding.actionOrderTv.visibility = View.GONE
            binding.cancelExpressTv.visibility = View.GONE
            binding.finishOrderTv.visibility = View.GONE
            binding.actionPayTv.visibility = View.GONE
            binding.confirmOrderTv.visibility = View.GONE
            binding.actionBuyTv.visibility = View.GONE
            binding.cancelAgreeTv.visibility = View.GONE
            binding.cancelRejectTv.visibility = View.GONE
            binding.cancelOrderTv.visibility = View.GONE
        }
    }

    private fun fmBtn() {
        // The state fields are logged before any visibility change, and any exception from
        // building the log lines is printed and ignored so the buttons are still set.
        try {
            XLog.i("fmBtn()****************************************************")
            XLog.i("fmBtn()-orderNo: " + model?.orderNo)
            XLog.i("fmBtn()-thirdOrderNo: " + model?.thirdOrderNo)
            XLog.i("fmBtn()-mealCode: " + model?.mealCode)
            XLog.i("fmBtn()-isCellOrder: " + model?.isCellOrder)
            XLog.i("fmBtn()-isCustomerCancel: " + model?.isCustomerCancel)
            XLog.i("fmBtn()-orderState: " + model?.orderState)
            XLog.i("fmBtn()-expressState: " + model?.expressState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.antiCheckoutTv.visibility = View.GONE
        binding.actionBuyTv.visibility = View.GONE
        binding.actionPayTv.visibility = View.GONE
        binding.finishOrderTv.visibility = View.GONE
        // Everything below runs only when a model is loaded; with a null model the four buttons
        // above stay hidden and the rest keep their previous state.
        model?.let { orderModel ->
            if (orderModel.isCellOrder) {
                updateBtnPadding(
                    binding.finishOrderTv,
                    ConfigResHelper.getString(R.string.day_order_confirm_receive)
                )
            } else {
                updateBtnPadding(binding.finishOrderTv, "完成")
            }
            // Refund orders never get the cancel button from this helper; every other order starts
            // with it visible.
            binding.cancelOrderTv.visibility =
                if (orderModel.isRefundOrder) View.GONE else View.VISIBLE
            updateBtnPadding(binding.cancelOrderTv, "取消")
            binding.cancelExpressTv.visibility = View.GONE
            binding.cancelAgreeTv.visibility = View.GONE //同意
            binding.cancelRejectTv.visibility = View.GONE //拒绝
            binding.confirmOrderTv.visibility = View.GONE
            // The action button is reset here, so a state other than "02" or "03" leaves it
            // hidden. Because the switch has no else branch, unlisted states keep every action
            // hidden except cancel.
            binding.actionOrderTv.visibility = View.GONE
            when (orderModel.orderState) {
                "01" -> {}
                "02" -> {
                    binding.actionOrderTv.visibility = View.VISIBLE
                    updateBtnPadding(binding.actionOrderTv, "接单")
                }
                "03" -> {
                    // For example, a cell order in state "03" gets the call-delivery label, while
                    // any other order in that state gets the production-finished label.
                    if (orderModel.isCellOrder) {
                        updateBtnPadding(binding.actionOrderTv, "呼叫配送")
                    } else {
                        updateBtnPadding(binding.actionOrderTv, "制作结束")
                    }
                    binding.actionOrderTv.visibility = View.VISIBLE
                }
                "04" -> {
                    binding.finishOrderTv.visibility = View.VISIBLE
                }
            }

            val userModel = LoginCtrl.getInstance().userModel
            if (LMAppConfig.isPosProjectForMoblie() && userModel != null && userModel.canSelectMchntLevelRole()) {
                binding.actionOrderTv.visibility = View.GONE
                binding.cancelExpressTv.visibility = View.GONE
                binding.finishOrderTv.visibility = View.GONE
                binding.actionPayTv.visibility = View.GONE
                binding.confirmOrderTv.visibility = View.GONE
                binding.actionBuyTv.visibility = View.GONE
            }

            // The cancel-request override runs after the role check but before the ticket check,
            // so a user without a ticket still sees neither agree nor reject.
            if (orderModel.isCustomerCancel) { //已申请取消
                binding.cancelAgreeTv.visibility = View.VISIBLE
                binding.cancelRejectTv.visibility = View.VISIBLE
                binding.cancelOrderTv.visibility = View.GONE
                binding.actionOrderTv.visibility = View.GONE
                binding.finishOrderTv.visibility = View.GONE
            }
            if (userModel == null || TextUtils.isEmpty(userModel.ticket)) {
                binding.actionOrderTv.visibility = View.GONE
                binding.cancelExpressTv.visibility = View.GONE
                binding.finishOrderTv.visibility = View.GONE
                binding.actionPayTv.visibility = View.GONE
                binding.confirmOrderTv.visibility = View.GONE
                binding.actionBuyTv.visibility = View.GONE
                binding.cancelAgreeTv.visibility = View.GONE
                binding.cancelRejectTv.visibility = View.GONE
                binding.cancelOrderTv.visibility = View.GONE
            }
        }
    }

    private fun saasBtn() {
        // Sets up the cashier and own-mini-program buttons; the invoice and member-point buttons
        // depend on both the user's settings and flags on the order.
        model?.let { orderModel ->
            if (LoginCtrl.getInstance().userModel.isSupportInvoice && orderModel.isCanDrawInvoice) {
                binding.orderInvoiceTv.visibility = View.VISIBLE
            } else {
                binding.orderInvoiceTv.visibility = View.GONE
            }

            // 是否显示会员积分打印按钮
            if (LoginCtrl.getInstance().userModel?.isCanUsePoint == true
                && orderModel.isAddPointFlag
            ) {
                binding.memberPoinTv.visibility = View.VISIBLE
            } else {
                binding.memberPoinTv.visibility = View.GONE
            }
            // isUu is true only when expressCompany equals "02" exactly. It changes the finish
            // label, the label for state "03" and the buttons for state "04". For example, a cell
            // order with expressCompany "02" gets the finish-delivery label, and any other order
            // gets the plain finish label.
            val isUu = "02" == orderModel.expressCompany
            if (isUu && orderModel.isCellOrder) {
                updateBtnPadding(binding.finishOrderTv, "完成配送")
            } else {
                updateBtnPadding(binding.finishOrderTv, "完成")
            }
            binding.antiCheckoutTv.visibility =
                if (orderModel.isCanAntiCheckout) View.VISIBLE else View.GONE
            // The permission check is applied only after the view has been made visible, so a
            // hidden anti-checkout button stays hidden whatever the permission.
            if (binding.antiCheckoutTv.visibility == View.VISIBLE) {
                AppPermissionHelps.viewCheckPermission(binding.antiCheckoutTv, "501122")
            }
            binding.actionBuyTv.visibility = View.GONE
            binding.cancelExpressTv.visibility = View.GONE
            binding.cancelAgreeTv.visibility = View.GONE //同意
            binding.cancelRejectTv.visibility = View.GONE //拒绝
            binding.confirmOrderTv.visibility = View.GONE
            // Each state sets the action, finish, cancel and pay buttons explicitly. States "01"
            // and "88" both offer payment, state "03" always shows finish, and any other code
            // hides all four.
            when (orderModel.orderState) {
                "01" -> {
                    binding.actionOrderTv.visibility = View.GONE
                    binding.finishOrderTv.visibility = View.GONE
                    binding.cancelOrderTv.visibility = View.VISIBLE
                    updateBtnPadding(binding.cancelOrderTv, "取消")
                    binding.actionPayTv.visibility = View.VISIBLE
                }
                "02" -> {
                    binding.actionPayTv.visibility = View.GONE
                    binding.actionOrderTv.visibility = View.VISIBLE
                    updateBtnPadding(binding.actionOrderTv, "接单")
                    binding.cancelOrderTv.visibility = View.GONE
                    binding.finishOrderTv.visibility = View.GONE
                }
                "03" -> {
                    if (orderModel.isCellOrder) {
                        if (isUu) {
                            updateBtnPadding(binding.actionOrderTv, "去配送")
                        } else {
                            updateBtnPadding(binding.actionOrderTv, "呼叫配送")
                        }
                        binding.actionOrderTv.visibility = View.VISIBLE
                    } else {
                        binding.actionOrderTv.visibility = View.GONE
                    }
                    binding.finishOrderTv.visibility = View.VISIBLE
                    binding.cancelOrderTv.visibility = View.GONE
                    binding.actionPayTv.visibility = View.GONE
                }
                "04" -> {
                    // For state "04", cancelling the express is offered when the model allows it
                    // and is also forced visible whenever isUu is true; only isUu orders keep the
                    // finish button here.
                    if (orderModel.isCanExpressCancel) {
                        binding.cancelExpressTv.visibility = View.VISIBLE
                    }
                    binding.cancelOrderTv.visibility = View.GONE
                    binding.actionOrderTv.visibility = View.GONE
                    if (isUu) {
                        binding.finishOrderTv.visibility = View.VISIBLE
                        binding.cancelExpressTv.visibility = View.VISIBLE
                    } else {
                        binding.finishOrderTv.visibility = View.GONE
                    }
                    binding.actionPayTv.visibility = View.GONE
                }
                "88" -> {
                    binding.actionOrderTv.visibility = View.GONE
                    binding.finishOrderTv.visibility = View.GONE
                    binding.cancelOrderTv.visibility = View.GONE
                    updateBtnPadding(binding.cancelOrderTv, "取消")
                    binding.actionPayTv.visibility = View.VISIBLE
                }
                else -> {
                    binding.cancelOrderTv.visibility = View.GONE
                    binding.actionOrderTv.visibility = View.GONE
                    binding.finishOrderTv.visibility = View.GONE
                    binding.actionPayTv.visibility = View.GONE
                }
            }

            // Heavy orders and desk-business users never get the pay or cancel buttons, whatever
            // the state chose above.
            if (orderModel.isHeavyOrder || LoginCtrl.getInstance().userModel?.isDeskBusi == true) {
                binding.actionPayTv.visibility = View.GONE
                binding.cancelOrderTv.visibility = View.GONE
            }

            if (LMAppConfig.isPosProjectForMoblie()) {
                val userModel = LoginCtrl.getInstance().userModel
                if (userModel != null && userModel.canSelectMchntLevelRole()) {
                    binding.actionOrderTv.visibility = View.GONE
                    binding.cancelExpressTv.visibility = View.GONE
                    binding.finishOrderTv.visibility = View.GONE
                    binding.actionPayTv.visibility = View.GONE
                }
            }
            // For a refund request from the mini program, agree and reject are shown first and
            // then kept only when the user lacks the refund-audit flag; the refund and forward
            // actions are hidden in both cases.
            if (orderModel.isXiaoChengXuApplyRefund) { // 申请退款状态
                binding.cancelAgreeTv.visibility = View.VISIBLE
                binding.cancelRejectTv.visibility = View.VISIBLE
                binding.orderRefundTv.visibility = View.GONE
                binding.finishOrderTv.visibility = View.GONE
                binding.actionOrderTv.visibility = View.GONE

                if (!LoginCtrl.getInstance().userModel.isOrderRefundAudit) {
                    binding.cancelRejectTv.visibility = View.VISIBLE
                    binding.cancelAgreeTv.visibility = View.VISIBLE
                } else {
                    binding.cancelRejectTv.visibility = View.GONE
                    binding.cancelAgreeTv.visibility = View.GONE
                }
            }
            // Checked last, so an order awaiting refund audit never shows agree, reject or refund,
            // even if the refund-request block above showed them.
            if (orderModel.isRefundWaitAudit) {
                binding.cancelAgreeTv.visibility = View.GONE //同意
                binding.cancelRejectTv.visibility = View.GONE //拒绝
                binding.orderRefundTv.visibility = View.GONE
            }
        }
    }


    /**
     * Called on first display and again after a successful cancel. The loading dialog is dismissed
     * on both outcomes; on failure the server message is shown as a toast and the current model
     * and views are left untouched.
     */
    fun loadOrderDetail() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance()
            .getOrderInfoSaveNoCheck(model, orderNo.toString(), object : OnDataListener<OrderModel> {
                override fun callBack(status: HttpStatus<OrderModel>) {
                    if (status.success) {
                        model = status.obj
                        updateData(model)
                    } else {
                        AppInfoUtils.toast(status.msg)
                    }
                    ActivityManager.getInstance().dismissDialog()
                }
            })
    }

    /**
     * Only centres the text and sets the label; no padding is changed, and the caller still
     * controls visibility.
     */
    private fun updateBtnPadding(btn: TextView, content: String) {
        btn.gravity = Gravity.CENTER
        btn.text = content
    }

    fun initEvent() {
        // Tapping the order number copies the text currently shown, which updateData sets to the
        // order-number string.
        binding.orderNoTv.setOnClickListener {
            AppInfoUtils.toast("复制成功！")
            StringHelp.copyString(binding.orderNoTv.text.toString())
        }
        binding.orderNoTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        binding.printOrderTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick())
                return@setOnClickListener
            // Refund orders print as type 3 (refund ticket) and all other orders as type 0 (normal
            // ticket); doOrderModel maps the type to the printer call.
            if (model?.isRefundOrder == true) {
                printOrderModel(3)
            } else {
                printOrderModel(0)
            }
            // 记录该订单是否执行正常打印/反结账打印
            DataManager.getInstance().orderCouldPrint(model, false)
        }

        // Type 1 prints through the heavy-order path, and the print is recorded with true so it is
        // kept apart from a normal print.
        binding.printBackTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick())
                return@setOnClickListener
            printOrderModel(1)
            // 记录该订单是否执行正常打印/反结账打印
            DataManager.getInstance().orderCouldPrint(model, true)
        }

        // Each of these listeners receives the activity itself, which gives it access to the
        // current model and to methods such as orderCancel and loadOrderDetail.
        binding.confirmOrderTv.setOnClickListener(OutboundClickListener(this))

        binding.orderInvoiceTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                DataManager.getInstance()
                    .queryDrawInvoinceAndDraw(model, HttpErrorListener())
            }
        })

        // The fast-double-click guard drops a repeated tap so the member-point slip is not printed
        // twice.
        binding.memberPoinTv.setOnClickListener(View.OnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick())
                return@OnClickListener
            PrintManager.getInstance().printMemberPoint(model)
        })
        binding.cancelOrderTv.setOnClickListener(OrderCancelClickListener(this))

        binding.antiCheckoutTv.setOnClickListener(AntiCheckoutClickListener(this))

        binding.cancelExpressTv.setOnClickListener(CancelReasonClickListener(this))

        binding.orderRefundTv.setOnClickListener(RefundClickListener(this))

        binding.cancelAgreeTv.setOnClickListener(CancelAgreeClickListener(this))

        binding.cancelRejectTv.setOnClickListener(RejectClickListener(this))

        binding.actionOrderTv.setOnClickListener(OrderHandleClickListener(this))

        binding.finishOrderTv.setOnClickListener(FinishOrderClickListener(this))

        binding.actionPayTv.setOnClickListener(RePayClickListener(this))

        // Adds the order's products to the shop cart for a repeat purchase; this button is hidden
        // by every channel helper above.
        binding.actionBuyTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick())
                    return
                ShopCartManager.getInstance().buyOrderProduct(model)
            }
        })
    }

    /**
     * 订单取消
     */
    fun orderCancel(type: DataConstants.CancelType?, orderModel: OrderModel?, cancelReason: String?) {
        // On success the cash drawer is opened when either payType or payTypeExtra equals CASH in
        // any letter case, and the order is then reloaded. Every result, successful or not, is
        // also passed to handleHttpError.
        DataManager.getInstance()
            .orderCancel(type ,orderModel ,cancelReason ,object : OnDataListener<Any?>{
                override fun callBack(status: HttpStatus<Any?>) {
                    if (status.success) {
                        //是现金付款
                        if ("CASH".equals(orderModel?.payType, ignoreCase = true) || "CASH".equals(
                                orderModel?.payTypeExtra,
                                ignoreCase = true
                            )
                        ) {
                            ActivityManager.getInstance().openBox()
                        }
                        loadOrderDetail()
                    }
                    ActivityManager.getInstance().handleHttpError(status)
                }
            }
            )
    }

    private fun printOrderModel(type: Int) {
        // When the package list is already loaded, printing starts at once; otherwise the full
        // order is fetched first and printing starts only after the fetch succeeds.
        if (model?.isHasPckList == true) {
            doOrderModel(type)
        } else {
            ActivityManager.getInstance().showDialog()
            DataManager.getInstance().getOrderInfo(
                model,
                model?.getOrderNoStr(),
                false,
                object : OnDataListener<OrderModel> {
                    override fun callBack(status: HttpStatus<OrderModel>) {
                        ActivityManager.getInstance().dismissDialog()
                        if (status.success) {
                            // A response for a different order number is dropped without printing,
                            // for example when the model was replaced by a reload while the
                            // request was in flight.
                            if (status.obj?.orderNo != model?.orderNo) {
                                return
                            }
                            // Setting the flag and copying the fetched json into the current model
                            // means later prints of this order skip the fetch.
                            model?.isHasPckList = true
                            model?.json = status.obj?.json
                            doOrderModel(type)
                        } else {
                            ActivityManager.getInstance().handleHttpError(status)
                        }
                    }
                })
        }
    }

    /**
     * Maps the print type to a printer call: 0 normal ticket, 1 heavy-order print, 2 label, 3
     * refund ticket, and any other value does nothing. Printer exceptions are logged and
     * swallowed, so a failed print does not close the screen.
     */
    private fun doOrderModel(type: Int) {
        Log.d("doOrderModel", "订单列表打印开始:${model?.orderNo}")
        try {
            when (type) {
                0 -> {
                    PrintManager.getInstance().printTicket(model, 1, false)
                }

                1 -> {
                    PrintManager.getInstance().printHeavyOrder("ca_4", model)
                }

                2 -> {
                    PrintManager.getInstance().printLabel(model)
                }
                3 -> {
                    PrintManager.getInstance().printRefundTicket(model, false)
                }
                else -> {}
            }
        } catch (e: Exception) {
            XLog.d("   订单列表打印  Exception : ${e.message}")
            e.printStackTrace()
        }
    }

    companion object {
        val INTENT_ORDER_ID = "intent_order_id"
        /**
         * Builds an explicit intent that carries the order number under INTENT_ORDER_ID, the key
         * onCreate reads; callers must pass a number of at least 100 or the screen closes straight
         * away.
         */
        fun toThere(activity: Activity, orderNo: Long) {
            activity.startActivity(Intent().apply {
                putExtra(INTENT_ORDER_ID, orderNo)
                setClass(activity, OrderDetailActivity::class.java)
            })
        }
    }
}
