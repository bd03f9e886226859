/*
 * Base screen for member recharge and purchase: it checks the chosen pay method, takes a payment
 * code from a hardware scanner key, a POS scanner or a camera scan, and stamps each attempt with a
 * new order number. Subclasses send the request in rechargeOrBuyAction; rehargeBuyCallBack either
 * finishes through paySuccess or, on the wait-for-payment code, starts a countdown dialog that
 * polls queryStatusAction. The main-scan path (toMainScan) shows a QR dialog instead and re-polls
 * through ThisHandler every SCAN_SPACE_SCOIND ms. params, isCanQuery, isMainScanQuery, both
 * dialogs and handler are shared by all these paths, and onDestroy releases them.
 */
package com.talvatia.pay.saas.activity.vip

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.elvishew.xlog.XLog
import com.talvatia.pay.a8device.DeviceCallback
import com.talvatia.pay.a8device.DeviceManager
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.PayTypeAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.BarCodeDialog
import com.talvatia.pay.saas.dialog.CountDownDialog
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.message.VipUpdateMessage
import com.talvatia.pay.saas.model.PayTypeModel
import com.talvatia.pay.saas.model.RechargePrintModel
import com.talvatia.pay.saas.model.vip.CustomerModel
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.CountDownUtil
import com.talvatia.pay.saas.views.PayTypeListView

import java.util.Vector

import org.greenrobot.eventbus.EventBus

/**
 * des:用于充值或者购买时的基类
 */
abstract class BaseVipBuyActivity<T> : BaseActivity() {
    /**
     * Set to the activity itself in onCreate and used for strings, toasts and dialogs.
     */
    public lateinit var mContext: Context
     /**
      * Notified by paySuccess after the ticket is printed.
      */
     protected var listener: VipRechargeOrPayListener? = null
     protected var vipModel: CustomerModel? = null// 当前会员信息
     /**
      * Must be assigned by the subclass before any scan or callback runs, since most paths
      * dereference it with !!.
      */
     protected var params: BaseVipChargeParams? = null

     public var payTypeView: PayTypeListView? = null
     protected var payTypeAdapter: PayTypeAdapter? = null

     protected var cancelBtn: Button? = null
     protected var confirmBtn: View? = null

     protected var scanQrcodeDialog: BarCodeDialog? = null
     protected var countDownDialog: CountDownDialog? = null

     /**
      * Filled by createPrintModel; paySuccess replaces it with a fresh RechargePrintModel when the
      * screen stays open.
      */
     protected var printModel: T? = null
     /**
      * 2000 ms, used both as the scanner-key debounce window and as the delay between main-scan
      * status queries.
      */
     val SCAN_SPACE_SCOIND = 2 * 1000L // 扫码间隔时间
     /**
      * Time of the last accepted scanner-key result; rejected scans do not move it.
      */
     private var scanTime = 0L

     val FY_CODE_RECHARGE = "000001"// 等待用户支付返回码
     val FY_CODE_QUERY_OVER_TIME = "100036"// 查询订单超时返回码
     /**
      * Guard flag: queryStatusAction only acts while it is false and then sets it true, and the
      * callbacks reset it to false to allow the next poll.
      */
     var isCanQuery = false
     protected val MAIN_SCAN_BUY_CARD_QUERY = 888
     protected val LOAD_PAY_TYPE = 999
     protected var handler: ThisHandler? = null
     protected var originPayTypeList =  Vector<PayTypeModel>()
     /**
      * Set by every queryStatusAction call; on a failed query, queryStatusCallBack reschedules
      * only when it is true.
      */
     protected var isMainScanQuery = false
     /**
      * Only read in paySuccess, where it decides whether VipRechargeActivity reloads the merchant
      * rule.
      */
     protected var isFristRecharge = false


    override fun initViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are set before super.onCreate so they are already in place while the base
        // class's onCreate runs.
        useScannerKey = true
        isSupportA8Scan = true
        super.onCreate(savedInstanceState)
        // The cast throws if getModel returns anything but a CustomerModel, including null.
        vipModel = getModel() as CustomerModel
        mContext = this
        // Bound to the main looper, so delayed query messages run on the UI thread.
        handler = ThisHandler(mContext.mainLooper)
        // Runs last, after vipModel and mContext are available.
        createPrintModel()
    }

    /**
     * 重写，实现对应打印
     */
    abstract fun createPrintModel()

    /**
     *  获取交易前缀标识
     */
    protected abstract fun getOrderFlag(): String
    /**
     * @return 订单号：前缀 + 时间戳 + 终端号，最长30位
     */
    protected fun generateOrderNo(): String {
        val orderFlag = getOrderFlag()
        val curMs = System.currentTimeMillis()
        val model = LoginCtrl.getInstance().userModel
        val termId = model.termId
        // Example: a 2-character flag plus 13 millisecond digits uses 15 characters, so a terminal
        // id of up to 15 characters fits whole, while a 20-character id loses its last 5.
        val orderNo = orderFlag + curMs + termId
        return if (orderNo.length > 30) {
            orderNo.substring(0, 30)
        } else orderNo
    }

    /**
     * 扫码枪输入结果
     */
    override fun onScannerResult(result: String) {
        if (TextUtils.isEmpty(result)) {
            return
        }
        val curTime = System.currentTimeMillis()
        // Debounce: after a scan accepted at t=1000, one at t=2500 is dropped (1500 < 2000) and
        // one at t=3000 is accepted.
        if (curTime - scanTime < SCAN_SPACE_SCOIND) {
            return
        }
        scanTime = curTime
        // Kept in tmpBarCode because confirmAction takes no argument.
        tmpBarCode = result
        confirmAction()
    }

    /**
     * Camera-scan result; an empty code is ignored, otherwise the progress dialog is shown and the
     * code and an order number are put into params before the request.
     */
    var observer = Observer<String> { barcode ->
        if (!TextUtils.isEmpty(barcode)) {
            showProgress()
            params!!.barCode = barcode
            params!!.mchntOrderNo = generateOrderNo()
            rechargeOrBuyAction()
        }
    }

    /**
     * Opens the camera scanner after any granted permission request, without checking requestCode.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // 华为扫码
        FyAbility.openHmsScanActivity(this as AppCompatActivity, observer,
                "放在取景框内，即可自动扫码")
    }

    /**
     * 打开镜头扫条码
     */
    protected open fun toScanCode() {
        confirmBtn?.isEnabled = true
        // With the POS service connected, model "APOS A9" (case-insensitive) selects scanner type
        // 1 and every other model type 2; if no helper is returned, it falls back to the camera
        // permission request.
        if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            var scanType = 1
            if (!"APOS A9".equals(Build.MODEL, ignoreCase = true)) {
                scanType = 2
            }
            val helper = DeviceManager.getInstance().getScannerHelper(scanType)
            if (helper != null) {
                helper.startScan(200, "扫一扫", "", object : DeviceCallback<String?>() {

                    // An empty result or an error only dismisses the progress dialog; no request
                    // is sent.
                    override fun onResult(result: String?) {
                        if (!TextUtils.isEmpty(result)) {
                            params!!.barCode = result!!
                            rechargeOrBuyAction()
                        } else {
                            ActivityManager.getInstance().dismissDialog()
                        }
                    }

                    override fun onError(error: Int, msg: String) {
                        ActivityManager.getInstance().dismissDialog()
                    }
                })
            } else {
                XLog.i("获取pos 扫码实例失败")
                appRequestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), "App扫码需要用到拍摄权限", 2)
            }
        } else {
            appRequestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), "App扫码需要用到拍摄权限", 2)
        }
    }

    /**
     * 校验是否已选择支付方式
     */
    protected open fun confirmAction(): Boolean {
        // Disabled first so repeated taps cannot start a second attempt; it is re-enabled here on
        // failure and later by the request callbacks on success.
        confirmBtn!!.isEnabled = false
        if (payTypeView?.currentPayType == null || TextUtils.isEmpty(payTypeView?.currentPayType?.payId)) {
            AppInfoUtils.toast(mContext.getString(R.string.vip_toast_please_recharge_type))
            confirmBtn!!.isEnabled = true
            return false
        }
        return true
    }

    /**
     * 支付或者购买共用接口
     */
    protected open fun rechargeOrBuyAction() {
        // A new order number on each attempt means a retry never reuses the previous one.
        params!!.mchntOrderNo = generateOrderNo()
        confirmBtn!!.isEnabled = true
    }


    /**
     * 支付成功，后续处理
     */
    protected fun paySuccess(any: Any?) {

        // A phone typed into params replaces the member's stored phone before the update message
        // is built.
        if (!TextUtils.isEmpty(params!!.phone)) {
            vipModel!!.phone = params!!.phone
        }
        scanQrcodeDialog?.let {
            scanQrcodeDialog?.dismiss()
        }
        scanQrcodeDialog = null
        // The update message carries the phone, else the offline card number, else an empty
        // string.
        var phone: String? = ""
        if (!TextUtils.isEmpty(vipModel!!.phone)) {
            phone = vipModel!!.phone
        } else if (!TextUtils.isEmpty(vipModel!!.offlineCardNo)) {
            phone = vipModel!!.offlineCardNo
        }
        EventBus.getDefault().post(VipUpdateMessage(phone))
        AppInfoUtils.toast("支付成功!")
        ActivityManager.getInstance().dismissDialog()
        printTicket(any)
        if (countDownDialog != null) {
            countDownDialog!!.dismiss()
        }
        countDownDialog = null
        // Only cash payments open the cash box.
        if ("CASH" == params!!.payType) {
            ActivityManager.getInstance().openBox()
        }
        listener?.paySuccess()
        // The recharge screen stays open for further top-ups; every other screen clears pending
        // handler messages so no queued query fires after finish.
        if (this is VipRechargeActivity) {
            printModel = RechargePrintModel()
            var act = this as VipRechargeActivity
            if(isFristRecharge) {
                act.loadMerRule()
            }
        } else {
            if (null != handler) {
                handler?.removeCallbacksAndMessages(null)
            }
            handler = null
            finish()
        }
    }


    /**
     * 扫码后，订单查询
     */
    protected var queryStatusCallBack: OnDataListener<*>? = object : OnDataListener<Any?> {
        // Result of a status query: success completes the payment, and the timeout code closes
        // both dialogs and stops polling without rescheduling.
        override fun callBack(status: HttpStatus<Any?>) {
            if (status.success) {
                paySuccess(status.obj)
            } else {
                confirmBtn!!.isEnabled = true
                if (FY_CODE_QUERY_OVER_TIME == status.code) { //  交易超时
                    if (countDownDialog != null) {
                        countDownDialog!!.dismiss()
                    }
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(mContext.getString(R.string.vip_recharge_out_time))
                    if (scanQrcodeDialog != null) {
                        scanQrcodeDialog?.dismiss()
                    }
                    return
                }
                isCanQuery = false
                if (isMainScanQuery && null != handler) {
                    // Removing the pending message first keeps only one delayed query queued.
                    handler?.removeMessages(MAIN_SCAN_BUY_CARD_QUERY)
                    handler?.sendEmptyMessageDelayed(MAIN_SCAN_BUY_CARD_QUERY, SCAN_SPACE_SCOIND.toLong())
                }
            }
        }
    }

    /**
     * 查询接口 isMainScanQuery : true:扫主扫时
     */
    protected open fun queryStatusAction(isMainScanQuery: Boolean) {
        // The base version only records the mode, marks params for main scan and sets isCanQuery;
        // overrides are where a query request can be sent.
        this.isMainScanQuery = isMainScanQuery
        if (isCanQuery == false && params != null) {
            params?.let {
                it.isUseMainScan = isMainScanQuery;
            }
            isCanQuery = true
        }
    }


    /**
     * 显示等待支付的倒计时对话框，倒计时中定时查询订单
     */
    protected fun showCountDownDialog() {
        // Returns early so a second countdown dialog is never stacked on a visible one.
        if (countDownDialog != null && countDownDialog!!.isShowing) {
            return
        }
        countDownDialog = DialogUtils.showCountDownDialog(mContext,
                R.string.vip_toast_buy_level_ing_hint.toLong(), object : CountDownUtil.CountDownListener {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division queries at each whole 5-second mark: 60000 ms gives 60 % 5 = 0
                // and queries, 59000 ms gives 4 and skips, and any value from 55000 to 55999
                // counts as 55.
                if (millisUntilFinished / 1000 % 5 == 0L) {
                    queryStatusAction(false)
                }
            }

            override fun onFinish() {
                // Stops polling when the countdown runs out, then closes the progress and QR
                // dialogs.
                isCanQuery = false
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(mContext.getString(R.string.vip_toast_cancel_buy))
                if (scanQrcodeDialog != null) {
                    scanQrcodeDialog?.dismiss()

                }
                scanQrcodeDialog = null
            }
        })
    }

    /**
     * -------------------------主扫------------------------------------------------------------------------------------
     */
    protected open fun toMainScan(mainScanRechargeParams: CreateUrlForMainScanRechargeParams, amt: Long) {
        // The same number goes into params and the QR request so later status queries can match
        // this order.
        params!!.mainScanOrderNo = generateOrderNo()
        mainScanRechargeParams.orderNo = params!!.mainScanOrderNo
        DataManager.getInstance().createUrlForMainScan(mainScanRechargeParams, object : OnDataListener<Any?> {
            override fun callBack(status: HttpStatus<Any?>) {
                // 获取主扫码结果
                if (status.success) {
                    // The dialog is built and shown inside runOnUiThread.
                    runOnUiThread {
                        if (scanQrcodeDialog == null) {
                            scanQrcodeDialog = BarCodeDialog(mContext)
                        }
                        if (scanQrcodeDialog != null) {
                            scanQrcodeDialog?.setData(amt, status.obj.toString(), "订单号：" + mainScanRechargeParams.orderNo)
                            scanQrcodeDialog?.show()
                            scanQrcodeDialog!!.setOnDismissListener {
                                // Closing the QR dialog sets isCanQuery true, so
                                // queryStatusAction's guard skips, and drops any queued query
                                // message.
                                isCanQuery = true
                                if (null != handler) {
                                    handler?.removeMessages(MAIN_SCAN_BUY_CARD_QUERY)
                                }
                                scanQrcodeDialog = null
                            }
                            // Starts main-scan polling; later rounds come from queryStatusCallBack
                            // via MAIN_SCAN_BUY_CARD_QUERY.
                            queryStatusAction(true)
                        }
                    }
                } else {
                    AppInfoUtils.toast(status.msg)
                }
                // Re-enabled whether or not the QR code was created.
                confirmBtn!!.isEnabled = true
            }
        })
    }

    /**
     * Inner class so its messages can call queryStatusAction and updatePayType on this activity;
     * LOAD_PAY_TYPE refreshes the pay types.
     */
    inner class ThisHandler : Handler {
        constructor(looper: Looper) : super(looper) {

        }
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MAIN_SCAN_BUY_CARD_QUERY) {
                queryStatusAction(true)
            }else if(msg.what == LOAD_PAY_TYPE) {
                updatePayType()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanner-key input reaches this screen only while it is in the foreground; onPause
        // unregisters it.
        InputScannerManager.getInstance().setOnScannerListener(this)
    }

    override fun onPause() {
        super.onPause()
        InputScannerManager.getInstance().setOnScannerListener(null)
    }


    /**
     * 打印订单
     */
    protected abstract fun printTicket(any: Any?)

    /**
     * 刷新用户支付方式
     */
    protected abstract fun updatePayType()

    interface VipRechargeOrPayListener {
        /**
         * 支付或者购买成功
         */
        fun paySuccess()
    }

    protected var tmpBarCode = ""
    private val payBarCode = ""
    protected override fun onDestroy() {
        // Nulling both callback fields drops the references this activity holds to them.
        queryStatusCallBack = null
        rehargeBuyCallBack = null
        ActivityManager.getInstance().dismissDialog()
        // 关闭二维码对话框
        if (scanQrcodeDialog != null) {
            scanQrcodeDialog?.dismiss()
        }
        scanQrcodeDialog = null
        // Kept in try so a failing dismiss cannot skip clearing handler and calling
        // super.onDestroy.
        try {
            if (handler != null) {
                handler?.removeCallbacksAndMessages(null)
            }
            if (countDownDialog != null) {
                countDownDialog!!.dismiss()
            }
            countDownDialog = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        handler = null
        super.onDestroy()
    }
    /**
     * Result of the recharge or purchase request; isUseMainScan is cleared first, whatever the
     * outcome.
     */
    protected var rehargeBuyCallBack: OnDataListener<*>? = object : OnDataListener<Any?> {
        override fun callBack(status: HttpStatus<Any?>) {
            if(params != null) {
                params!!.isUseMainScan = false;
            }

            if (status.success) {
                paySuccess(status.obj)

            } else {
                confirmBtn!!.isEnabled = true
                // Wait-for-payment: isCanQuery is reset so one query runs now, and the countdown
                // dialog takes over the polling.
                if (FY_CODE_RECHARGE == status.code) { //  等待用户支付
                    isCanQuery = false
                    queryStatusAction(false)
                    showCountDownDialog()
                    return
                } else if ("030001" == status.code) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(status.msg)
                } else {
                    // 关闭二维码对话框
                    scanQrcodeDialog?.let {
                            scanQrcodeDialog?.dismiss()
                        }
                    scanQrcodeDialog = null
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(status.msg)
                }
            }
        }
    }

}
