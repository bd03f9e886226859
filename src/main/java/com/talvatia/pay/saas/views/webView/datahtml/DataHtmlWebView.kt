/*
 * Shows a report web page built from the logged-in user's data and a token, and handles reloads,
 * back presses and retries for it. Construction schedules a first loadData one second later, and
 * callHtml, refresh and back may trigger it again. loadData is guarded by the isRun flag, so only
 * one load is in flight. The load runs on a main-thread coroutine that first awaits getToken when
 * the cached token or timestamp is empty, then builds the query URL and calls loadUrl. callHtml
 * and back first ask the page's JavaScript to handle the action and fall back to a full reload or
 * close when it returns nothing.
 */
package com.talvatia.pay.saas.views.webView.datahtml

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.webView.CustomWebView
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

class DataHtmlWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomWebView(context, attrs, defStyleAttr) {
    /**
     * Set to true only when getToken fails; nothing in this class resets it.
     */
    var loadError = false
    var loadListener: LoadPaperListener? = null
    /**
     * Counts automatic refreshes since the view was last attached and is capped by
     * MAX_REFRESH_COUNT.
     */
    var refreshCount = 0
    /**
     * The business model used by the last loadData; callHtml compares it with the current user's
     * model.
     */
    var busiModel = ""
    val MAX_REFRESH_COUNT = 2

    /**
     * While true, further loadData calls only log and return; it is cleared when no user exists or
     * after loadUrl is issued.
     */
    var isRun = AtomicBoolean(false)

    init {
        XLog.i(" DataHtmlWebView  init  ")
        // With a null rootView, nothing is posted and no initial load happens.
        rootView?.postDelayed({
            loadData()
        }, 1000)
    }


    interface LoadPaperListener {
        fun onPageStarted()
        fun loadError(errorCode: String)
    }


    override fun callHtml() {
        LoginCtrl.getInstance().userModel?.let { model ->
            if (model.busiModel != busiModel ) {
                 if (model.isBusiNewGas || "11" == busiModel ) {
                    loadData()
                  }
            } else {
                // evaluateJavascript yields the JSON string "null" when the function returns
                // nothing, so a page that does not handle forceRerender is reloaded instead.
                evaluateJavascript("javascript:forceRerender()") { result ->
                    Log.i("devlog_e", "  forceRerender  $result")
                    if (TextUtils.isEmpty(result) || "null" == result) {
                        loadData()
                    }
                }
            }
        }

    }


    override fun back() {
        // As in callHtml, an empty or "null" result means the page did not handle the back action,
        // so the view closes itself.
        evaluateJavascript("javascript:forceBack()") { result ->
            XLog.i(" webView  javascript:forceBack   $result")
            if (TextUtils.isEmpty(result) || "null" == result) {
                close()
            }

        }
    }

    var token: String = ""
    var timeStamp: String = ""
    override fun loadData() {
        if (isRun.compareAndSet(false, true)) {
            val  user = LoginCtrl.getInstance().userModel
            // Releases the flag here because, without a user, the coroutine that would clear it
            // never starts.
            if (user == null) isRun.set(false)
            user?.let { model ->
                busiModel=model.busiModel
                // URL data type 2 selects the test host.
                val url = if (LMAppConfig.getUrlDataType() == 2) {
                    "https://report-test.pay-report.example/home"
                } else {
                    "https://report.pay-report.example"
                }
                 token = "${model.token}"
                timeStamp = "${model.timestamp}"
                XLog.i("devlog_e  token  runBlocking  1111 token :  ${token.isNotEmpty()}  " )
                XLog.i("devlog_e  timestamp  runBlocking  1111 token :  $timeStamp  ")
                GlobalScope.launch(Dispatchers.Main) {
                    // Fetch a fresh token when the cached one is incomplete
                    if (token.isEmpty() || timeStamp.isEmpty()) {
                        XLog.i(" 协程  runBlocking  1111 token :  ${token.isNotEmpty()}  ")
                        // The token request runs off the main thread and is awaited, so the
                        // coroutine suspends without blocking the UI before the URL is built.
                        val deferred = GlobalScope.async { getToken() }
                        deferred.await()
                        XLog.i(" 协程  runBlocking  222   token :  ${token.isNotEmpty()} ")
                    }
                    XLog.i(" 协程  runBlocking 333  ")
                    // Values are appended as they are, with no URL encoding, in a fixed parameter
                    // order.
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(url)
                        .append("?").append("loginId=")
                        .append(model.cashierId)
                        .append("&mchntCd=")
                        .append(model.mchntCd)
                        .append("&shopId=")
                        .append(model.shopId)
                        .append("&busiModel=")
                        .append(model.busiModel)
                        .append("&token=")
                        .append(token)
                        .append("&isCloud=")
                        .append(model.isCloud)
                        .append("&timestamp=")
                        .append(timeStamp)
                        .append("&tmAppVersion=").
                        append(AppInfoUtils.VERSION_NAME)
                        .append("&tmSystem=").
                        append("android")
                        .append("&tmAppType=").
                        append(if (LMAppConfig.isOilApp()) OIL_APP_TYPE else ZZB_APP_TYPE)
                    loadUrl(stringBuilder.toString())
                    // Cleared only after loadUrl, so calls made while the token is being fetched
                    // are dropped.
                    isRun.set(false)
                }
            }
            XLog.i(" 协程  runBlocking  4444 ")
        } else {
            XLog.i(" 协程  runBlocking 5555  ")
        }


    }
    val ZZB_APP_TYPE="zzb"
    val OIL_APP_TYPE="oil"
    /**
     * On success the token and timestamp come from the JSONObject response, and optString gives ""
     * for a missing key. On failure it marks loadError, notifies loadListener and toasts the
     * server message.
     */
    suspend fun getToken() {
        val p = HttpUtils.getHttpParams()
        val synchronously =
            HttpUtils.syncWithUri(HttpUri.GET_TOKEN, p)
        if (synchronously.success) {
            val json = synchronously.obj as JSONObject
            token = json.optString("token")
            timeStamp = json.optString("timestamp")
            XLog.i(" 协程  runBlocking  333 ")
        } else {
            loadError = true
            loadListener?.loadError("无网络")
            AppInfoUtils.toast(synchronously.msg)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each new attachment gets a fresh allowance of automatic refreshes.
        refreshCount = 0
        XLog.i(" webView onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        XLog.i(" webView onDetachedFromWindow")
    }


    /**
     * A detached view ignores refreshes, and manual ones within 500 ms are throttled. With a limit
     * of 2, automatic calls move the count 0→1→2, each loading, and a third returns early.
     */
    override fun refresh(isManual: Boolean) {
        XLog.i(" webView refresh  ： ${isAttachedToWindow()} refreshCount ： ${refreshCount}  isManual  ： $isManual")
        if (!isAttachedToWindow()) {
            return
        }
        if (isManual) {
            if (ClickUtils.isFastDoubleClick(500)) {
                return
            }
        } else {
            if (refreshCount == MAX_REFRESH_COUNT) {
                return
            }
            refreshCount++

        }
        loadData()
    }
}
