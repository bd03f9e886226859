/*
 * Shows a web report page in a Cordova web view, for use either inside the main frame or as its
 * own screen. loadData builds the page URL from the logged-in user's model plus a token and
 * timestamp, fetching both over HTTP first when either is missing. loadUrl stays empty until a
 * load finishes, and initView and refreshUi use that to choose between a full load and callHtml.
 * Shop-sync events and un-hiding rerun refreshUi, and the hide, resume and destroy callbacks pause
 * and resume the web view's timers.
 */
package com.talvatia.pay.saas.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cordova.FyAppCordovaManager
import com.talvatia.pay.saas.databinding.FragmentDataHtmlBinding
import com.talvatia.pay.saas.http.FyHttpThrowable
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.webView.CordovaView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DataHtmlFragment : BaseFragment() {
    var binding: FragmentDataHtmlBinding? = null

    companion object{

        /**
         * The flag is stored under INTENT_CAN_FINSH and read back in initView as showMainAct. That
         * value decides title bar visibility, whether the back button finishes the activity, and
         * the empty-view rule in refreshUi.
         */
        fun getInstance(showInMain: Boolean): DataHtmlFragment {
           val bundle = Bundle()
            bundle.putBoolean(INTENT_CAN_FINSH,showInMain)
            return DataHtmlFragment().apply {
                arguments = bundle
            }
        }

        const val INTENT_CAN_FINSH = "intent_can_finsh"


    }
    var cordovaView: CordovaView ?=null
    var isShowing = false
    var showMainAct = false; //是否在主框架中展示

    @JvmField var title = ""
    /**
     * Empty until loadData finishes building a URL; afterwards a non-empty value sends initView
     * and refreshUi to callHtml instead of a new load.
     */
    var loadUrl = ""
    var busiModel = ""
     /**
      * Lets only one loadData run at a time. Every exit path sets it back to false: no user model,
      * a failed token fetch, or a finished URL load.
      */
     var isRun =AtomicBoolean(false)

    /**
     * Taken from the user model, or from getToken when the model lacks either this or timeStamp.
     */
    var token = ""
    //用于数据交互!!
    var timeStamp = ""


    val ZZB_APP_TYPE = "zzb"
    val OIL_APP_TYPE = "oil"
    override fun contentViewId(): Any = R.layout.fragment_data_html

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events reach this fragment for its whole
        // lifetime, including while its view is destroyed.
        EventBusHelp.register(this)
    }

    override fun initView() {
        // The binding is made only once from mRootView and is reused on later initView calls.
        if (binding == null && mRootView != null) {
            binding = FragmentDataHtmlBinding.bind(mRootView!!)
        }

        val bundle = arguments
        showMainAct = bundle != null && bundle.getBoolean(INTENT_CAN_FINSH)

        // The Cordova view is set up only once, so later initView calls keep the same view and its
        // state.
        if (cordovaView == null) {
            cordovaView = binding?.cordovaView
            cordovaView?.initCordova(activity as AppCompatActivity?)
        }

        if (showMainAct) {
            binding?.titleBar?.visibility = View.VISIBLE
        }

        cordovaView?.webview?.requestFocus()


        binding?.gotoBrowerBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            openBrowser(requireContext(), cordovaView?.webview?.url)
        }

        binding?.backIv?.setOnClickListener {
            if (!showMainAct) {
                activity?.finish()
            }
        }

        // The first time, the page is built and loaded; after that only callHtml is run on the
        // page already loaded.
        if (TextUtils.isEmpty(loadUrl)) {
            loadData()
        }else{
            cordovaView?.callHtml()
        }

        cordovaView?.setOnReceivedErrorListener { i, s, s1 -> XLog.i(" setOnReceivedErrorListener i: $i  s: $s  s1: $s1  ") }

        binding?.updateBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            FyAppCordovaManager.getInstance().notifyWebRefresh()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        // Only SYNC_SHOP_DATA messages lead to a refresh; all other messages go only to the base
        // class.
        if (message?.what == MessageType.SYNC_SHOP_DATA) {
            refreshUi()
        }
    }

    private fun refreshUi() {
        // The empty view replaces the page only when the function ID set lacks this ID, the app is
        // the POS mobile project, and the fragment is in the main frame. If that branch hid the
        // web view earlier, the else branch reloads through loadData.
        if (!FuncMenuManager.allFuncIDSet.contains(700200000000L) && LMAppConfig.isPosProjectForMoblie() && showMainAct) {
            binding?.emptyDataView?.visibility = View.VISIBLE
            binding?.cordovaView?.visibility = View.GONE
        } else {
            if (binding?.cordovaView?.visibility == View.GONE) {
                loadData()
            } else if (!TextUtils.isEmpty(loadUrl)) {
                cordovaView?.callHtml()
            }
            binding?.emptyDataView?.visibility = View.GONE
            binding?.cordovaView?.visibility = View.VISIBLE
        }
    }

    fun loadData() {
        // A call made while another load is pending returns at once; it is not queued.
        if (isRun.compareAndSet(false,true)){
            val userModel = LoginCtrl.getInstance().userModel
            if (userModel != null) {
                busiModel = userModel.busiModel
                var baseUrl: String
                // Data type 0 selects the first base URL; any other value selects the second.
                baseUrl = if (LMAppConfig.getUrlDataType() == 0) {
                    "https://reports.example"
                } else {
                    "https://reports-test.example/home"
                }

                // A null token becomes empty, and the check below then fetches a fresh token.
                token = userModel.token?.toString() ?: ""
                timeStamp = userModel.timestamp ?: ""
                lifecycleScope.launch {
                    // If either value is empty, both are fetched again together.
                    if (TextUtils.isEmpty(token) || TextUtils.isEmpty(timeStamp)) {
                        try {
                            getToken()
                        }catch (e:Throwable){
                            // loadUrl stays empty here, so the next initView tries the whole load
                            // again.
                            isRun.set(false)
                            mRootView?.post {
                                AppInfoUtils.toast(e.message)
                            }
                            return@launch
                        }
                    }

                    lifecycleScope.launch(Dispatchers.Main) {
                        // The result looks like
                        // baseUrl?loginId=..&mchntCd=..&shopId=..&busiModel=..&token=..&isCloud=..&timestamp=..&tmAppVersion=..&tmSystem=android&tmAppType=zzb,
                        // with tmAppType=oil in the oil app.
                        val url = StringBuilder()
                        url.append(baseUrl)
                        url.append("?loginId=")
                        url.append(userModel.cashierId)
                        url.append("&mchntCd=")
                        url.append(userModel.mchntCd)
                        url.append("&shopId=")
                        url.append(userModel.shopId)
                        url.append("&busiModel=")
                        url.append(userModel.busiModel)
                        url.append("&token=").append(token)
                        url.append("&isCloud=").append(userModel.isCloud)
                        url.append("&timestamp=").append(timeStamp)
                        url.append("&tmAppVersion=").append(AppInfoUtils.VERSION_NAME)
                        url.append("&tmSystem=").append("android")
                        if (LMAppConfig.isOilApp()) {
                            url.append("&tmAppType=").append(OIL_APP_TYPE)
                        } else {
                            url.append("&tmAppType=").append(ZZB_APP_TYPE)
                        }
                        // Storing the URL sends later initView and refreshUi calls to callHtml
                        // rather than a reload.
                        loadUrl = url.toString()
                        cordovaView?.loadUrl(url.toString())
                        isRun.set(false)
                    }
                }
            } else {
                isRun.set(false)
            }
        }
    }

    /**
     * Runs the request on the IO dispatcher and writes token and timeStamp as a side effect. It
     * returns true on success and throws FyHttpThrowable with the status code, message and object
     * otherwise, so it never returns false.
     */
    suspend fun getToken(): Boolean {
        val params = HttpUtils.getHttpParams()
        val status = withContext(Dispatchers.IO) { HttpUtils.syncWithUri(HttpUri.GET_TOKEN, params) }
        return suspendCancellableCoroutine { continuation ->
            if (status.success) {
                // On success the status object is read as a JSONObject holding the token and
                // timestamp keys.
                val data = status.obj as JSONObject
                token = data.optString("token")
                timeStamp = data.optString("timestamp")
                continuation.resume(true)
            } else {
                continuation.resumeWithException(FyHttpThrowable(status.code,status.msg,status.obj))
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the web view from its container before the view hierarchy is torn down.
        binding?.containerFl?.removeView(cordovaView?.webview)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        XLog.i("  FyAppCordovaManager  1111   ")
        // Timers are global, and a dashboard hidden or destroyed before paused them.
        if (!isHidden) {
            cordovaView?.webview?.resumeTimers()
        }
        // Runs on every resume, even while hidden, so the page hears about each return to the
        // foreground.
        cordovaView?.callHtml()
    }

    override fun onResumeCommon() {
        super.onResumeCommon()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops any load in progress and pauses timers. Showing resumes timers and runs
        // refreshUi, which may reload or switch to the empty view.
        if (hidden) {
            cordovaView?.webview?.stopLoading()
            cordovaView?.webview?.pauseTimers()
        } else {
            cordovaView?.webview?.resumeTimers()
            refreshUi()
        }
    }

    override fun onDestroy() {
        XLog.i(TAG, "   onDestroy  ")
        // The fragment stops loading, unsubscribes from events and pauses timers before final
        // teardown.
        cordovaView?.webview?.stopLoading()
        EventBusHelp.unregister(this)
        cordovaView?.webview?.pauseTimers()
        super.onDestroy()
    }

    fun openBrowser(context: Context, url: String?) {
        // The dialog is dismissed 3000 ms later whatever happens, whether a chooser opened or only
        // the error toast was shown.
        ActivityManager.getInstance().showDialog()
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // A null URL is parsed as an empty string.
        intent.data = Uri.parse(url ?: "") // url为你要链接的网址
        // Opens a chooser only when some activity can handle the view intent; otherwise it shows a
        // toast.
        if (intent.resolveActivity(context.packageManager) != null) {
            val componentName = intent.resolveActivity(context.packageManager)
            XLog.d(" 加载网页 openBrowser = " + componentName.className)
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            AppInfoUtils.toast("链接错误或未安装浏览器!!")
        }
        cordovaView?.webview?.postDelayed({ ActivityManager.getInstance().dismissDialog() }, 3000)
    }






}
