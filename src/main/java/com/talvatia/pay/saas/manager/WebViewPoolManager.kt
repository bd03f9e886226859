/*
 * Keeps one DataHtmlWebView under the DATA_HTNL key, built on the application object so it can
 * outlive any screen. preInitWebView builds it ahead of time, getDataHTMLView builds it if it is
 * missing, and exit destroys it.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.views.webView.datahtml.DataHtmlWebView

object WebViewPoolManager {
    const val DATA_HTNL = 1111

    private var webViewMap: MutableMap<Int, DataHtmlWebView> = LinkedHashMap()

    fun preInitWebView() {
        webViewMap.clear()
        webViewMap[DATA_HTNL] = DataHtmlWebView(CustomApplicaiton.applicaiton)
    }

    fun getDataHTMLView(): DataHtmlWebView? {
        var webView = webViewMap[DATA_HTNL]
        if (webView == null) {
            webView = DataHtmlWebView(CustomApplicaiton.applicaiton)
            webViewMap[DATA_HTNL] = webView
        }
        return webView
    }

    fun exit() {
        try {
            // Each pooled view gets onDestroy before the map is cleared; any exception ends the
            // loop and is only printed.
            for (webView in webViewMap.values) {
                webView.onDestroy()
            }
            webViewMap.clear()
            System.gc()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
