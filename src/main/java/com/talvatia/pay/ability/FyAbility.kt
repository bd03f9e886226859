/*
 * Provides QR code generation, HMS barcode scanning and push setup from one singleton. A scan goes
 * like this: openHmsScanActivity clears any stale result, subscribes the caller's observer to the
 * shared scanResultLiveData and starts HMSScanActivity. onScanResult then posts the decoded text
 * and, 500 ms later on the main looper, resets it to null. All push methods forward to one private
 * AliPushDetegate, so push state lives there.
 */
package com.talvatia.pay.ability

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.talvatia.pay.ability.push.AliPushInitParams
import com.talvatia.pay.ability.push.FyCommonCallback
import com.talvatia.pay.ability.push.PushInitAction
import com.talvatia.pay.ability.push.PushMsgCallback
import com.talvatia.pay.ability.push.aliPush.AliPushDetegate
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase

object FyAbility : PushInitAction<AliPushInitParams> {

    /**
     * 【生成二维码 静态码】
     * @param content 需要生成二维码的一串字符串
     * @param width 要生成二维码的宽度
     * @param height 要生成二维码的高度
     * @param bitmap logo bitmap
     * @param backgroundColor 背景颜色
     * @param bitMapColor  二维码颜色
     */
    fun generateBarCode(
        content: String,//需要生成二维码的一串字符串
        width: Int = 400,
        height: Int = 400,
        bitmap: Bitmap? = null,//logo bitmap
        backgroundColor: Int = 0xFFFFFFFF.toInt(),//背景颜色
        bitMapColor: Int = 0xFF000000.toInt()//二维码颜色
    ): Bitmap? {

        // The builder sets the colours and a margin of 1, and adds a logo only when a bitmap is
        // given; without one the code is plain.
        val creator = HmsBuildBitmapOption.Creator()
            .setBitmapBackgroundColor(backgroundColor)
            .setBitmapColor(bitMapColor)
            .setBitmapMargin(1)
        if (bitmap != null) {
            creator.setQRLogoBitmap(bitmap)
        }
        val option = creator.create()
        // buildBitmap renders a QR code at the requested pixel size; a WriterException is printed
        // and turned into a null return, so callers must handle null.
        try {
            return ScanUtil.buildBitmap(
                content,
                HmsScanBase.QRCODE_SCAN_TYPE, width, height,
                option
            )
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 扫码 监听扫码 观察者 模式
     * 注意：防止重复注册监听，最好在扫码页面 onDestory中手动移除;
     */
    @JvmOverloads
    fun openHmsScanActivity(
        activity: AppCompatActivity,
        observer: Observer<String>,
        scanHint: String = "放在取景框内，即可自动扫码"
    ) {
        // Must run on the main thread, because setValue requires it. A result left from an earlier
        // scan that onScanResult's 500 ms timer has not yet cleared is reset, so the new observer
        // does not receive it.
        if (!TextUtils.isEmpty(scanResultLiveData.value)) {
            scanResultLiveData.value = null
        }
        // LiveData ties the observer to the activity's lifecycle: it delivers only while the
        // activity is started and drops the observer once the activity is destroyed.
        scanResultLiveData.observe(activity, observer)
        HMSScanActivity.toThere(activity, scanHint)
    }


    /**
     * postValue is safe from any thread but reaches observers later on the main thread, so the
     * reset is scheduled through the main-looper handler, where setValue is allowed.
     */
    fun onScanResult(hmsScan: HmsScan) {
        scanResultLiveData.postValue(hmsScan.originalValue)
        handler.postDelayed({
            //防止出现重复扫码
            scanResultLiveData.value = null
        }, 500)
    }

    /**
     * 连续扫描
     */
    fun openContinuousScanActivity(
        activity: AppCompatActivity,
        scanHint: String = "放在取景框内，即可自动扫码",
        delayTm: Long = 1800L
    ) {
        // delayTm, 1800 ms by default, is passed straight to HMSScanActivity along with the hint.
        HMSScanActivity.toThereForContinuouslyScan(activity, scanHint, delayTm)
    }

    var pushCallback: PushMsgCallback? = null

    /**
     * 扫码返回 监听器
     */
    private var scanResultLiveData = MutableLiveData<String>()

    /**
     * Bound to the main looper so that delayed callbacks such as the scan-result reset run on the
     * main thread.
     */
    var handler = Handler(Looper.getMainLooper())

    /**
     * A single delegate backs all five PushInitAction methods, so the init and register flags
     * queried here reflect its calls.
     */
    private val aliPushDetegate = AliPushDetegate()
    override fun hasInitPush(): Boolean {
        return aliPushDetegate.hasInitPush()
    }

    override fun initPush(params: AliPushInitParams, callback: FyCommonCallback?) {
        return aliPushDetegate.initPush(params, callback)
    }

    override fun registerAliPush(callback: FyCommonCallback?) {
        aliPushDetegate.registerAliPush(callback)
    }

    override fun bindAccount(account: String) {
        aliPushDetegate.bindAccount(account)
    }

    override fun isRegisterSuccess(): Boolean {
        return aliPushDetegate.isRegisterSuccess()
    }

}
