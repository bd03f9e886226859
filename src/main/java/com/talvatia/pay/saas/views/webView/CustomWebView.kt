/*
 * A Tencent X5 WebView with scripting, storage and zoom enabled in init, plus a script bridge
 * named Android that lets the page close the screen or request a refresh. Back and re-render go
 * through page functions first and fall back to close or reload when the page returns nothing.
 * Scroll deltas and reaching the bottom are reported to one optional callback, and onDestroy must
 * be the last call because it ends in destroy.
 */
package com.talvatia.pay.saas.views.webView

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.listener.OnHTMLActionListener
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

open class CustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr), OnHTMLActionListener {
    var listener: OnHTMLActionListener? = null
    private var onScrollChangedCallBack: OnScrollChangedCallBack? = null
    /**
     * Read once from settings during construction; the null check in init keeps configuration from
     * failing when no settings object exists.
     */
    private var webSettings: WebSettings? = settings

    init {
        if (webSettings != null) {
            webSettings!!.setAllowFileAccess(true)
            webSettings!!.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            webSettings!!.setSupportZoom(true)
            webSettings!!.setBuiltInZoomControls(true)
            webSettings!!.setDisplayZoomControls(false)
            webSettings!!.setUseWideViewPort(true)
            webSettings!!.setSupportMultipleWindows(false)
            webSettings!!.setLoadWithOverviewMode(true)
            webSettings!!.setAppCacheEnabled(true)
            webSettings!!.setDatabaseEnabled(true)
            webSettings!!.setDomStorageEnabled(true)
            webSettings!!.setJavaScriptEnabled(true)
            webSettings!!.setGeolocationEnabled(true)
            webSettings!!.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
            val appCachePath = context.getDir("appcache", Context.MODE_PRIVATE).path
            webSettings!!.setAppCachePath(appCachePath)
            val databasePath = context.getDir("databases", Context.MODE_PRIVATE).path
            webSettings!!.setDatabasePath(databasePath)
            val geolocationDatabasePath = this.context.getDir("geolocation", Context.MODE_PRIVATE).path
            webSettings!!.setGeolocationDatabasePath(geolocationDatabasePath)
            webSettings!!.setPluginState(WebSettings.PluginState.ON_DEMAND)
        }

        // Page script reaches the methods of JSInterface as Android.finsh() and
        // Android.refresh(flag).
        addJavascriptInterface(JSInterface(this), "Android")
    }


    /**
     * Each bridge call forwards to this view, so close follows the listener-or-Activity rule and
     * refresh runs whatever a subclass defines.
     */
    private class JSInterface(var mWebView: CustomWebView) {
        @JavascriptInterface
        fun finsh() {
            XLog.i(" webView  回调 finsh :  ")
            mWebView.close()
        }

        @JavascriptInterface
        fun refresh(isManual: Boolean) {
            XLog.i("webView  回调  refresh  isManual :  $isManual")
            mWebView.refresh(isManual)
        }
    }


    fun setOnScrollChangedCallBack(onScrollChangedCallBack: OnScrollChangedCallBack?) {
        this.onScrollChangedCallBack = onScrollChangedCallBack
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (onScrollChangedCallBack != null) {
            // Deltas are new minus old, so moving from scrollY 100 to 140 gives dy 40.
            // contentHeight is multiplied by scale to get view pixels: 1000 times 2 is 2000, and
            // with height 800 and scrollY 1200 the gap is 0, so the end callback fires, and fires
            // again on each later scroll event at the bottom.
            onScrollChangedCallBack!!.onWebViewScroll(l - oldl, t - oldt)

            // 内容底部与可见区域底部重合时视为滚动到底
            if (contentHeight * scale - (height + scrollY) < 1f) {
                onScrollChangedCallBack!!.onWebViewScrollToEnd()
            }
        }

    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)

    }

    /**
     * An attached listener takes priority; without one, the hosting Activity is finished only when
     * the context is an Activity, and otherwise nothing happens.
     */
    override fun close() {
        if (listener == null) {
            if (context is Activity) {
                (context as Activity).finish()
            }
        } else {
            listener?.close()
        }
    }

    /**
     * A non-empty result means the page handled back itself; an empty or "null" result closes the
     * view.
     */
    open fun back() {

        this.evaluateJavascript("javascript:forceBack()", object : ValueCallback<String> {
            override fun onReceiveValue(s: String?) {
                XLog.i(" webView  javascript:forceBack   $s")
                if (TextUtils.isEmpty(s) || "null" == s) {
                    close()
                }
            }
        })

    }

    /**
     * No-op in this class; subclasses override it to answer bridge refresh requests.
     */
    open fun refresh(isManual: Boolean) {

    }

    /**
     * When the page's forceRerender returns nothing, loadData is called, which here reloads the
     * page.
     */
    open fun callHtml() {

        this.evaluateJavascript("javascript:forceRerender()", object : ValueCallback<String> {
            override fun onReceiveValue(s: String?) {
                if (TextUtils.isEmpty(s) || "null" == s) {
                    loadData()
                }
            }
        })

    }

    /**
     * Cleanup runs inside try so an exception still reaches destroy; it also deletes the app's
     * whole cache directory.
     */
    fun onDestroy() {
        try {
            stopLoading();
            removeAllViews();
            clearCache(true);
            clearFormData();
            clearHistory();
            context.deleteDatabase("WebView.db")
            context.deleteDatabase("WebViewCache.db")
            context.cacheDir.deleteRecursively();
        } catch (e: Exception) {
            e.printStackTrace()
        }
        destroy();
    }


    open fun loadData() {
        this.reload()
    }

    interface OnScrollChangedCallBack {
        fun onWebViewScroll(dx: Int, dy: Int)

        fun onWebViewScrollToEnd()
    }
}
