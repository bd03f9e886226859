/*
 * Wraps ARouter navigation for the app's routes. It can navigate by raw path or by a menu model,
 * which adds its function name to the bundle. It also handles injection of route arguments and
 * opening URLs in an external browser.
 */
package com.talvatia.pay.saas.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.saas.activity.SupportFuncMenuModel

/**
 * 路由相关
 */
object FyRoute {

    /**
     * Pairs a display label with each ARouter path.
     */
    enum class Destination(val desc: String, val path: String) {
        OIL_CASHIER("加油站收银", "/oil/cashier"),
        DESK_LIST("桌台", "/desk/list"),
        FAST_CASHIER("快速收银", "/fast/cashier"),
        ORDER_PRODUCT_LIST("下单商品列表", "/product/List"),

    }


    /**
     * @param context  上下文
     * @param destination 目标
     * @param bundle 参数
     * @param requestCode  请求码
     */
    fun startActivity(context: Context?, destination: SupportFuncMenuModel, bundle: Bundle? = null, requestCode: Int = -1) {
        val mBundle = bundle ?: Bundle()

        // When a bundle is passed in, this key is written into the caller's own bundle, not into a
        // copy.
        mBundle.putString("routeAction", destination.funcName)

        startActivity(context, destination.action, mBundle, requestCode)
    }


    /**
     * @param context  上下文
     * @param path 目标路径
     * @param bundle 参数
     * @param requestCode  请求码
     */
    fun startActivity(context: Context?, path: String, bundle: Bundle? = null, requestCode: Int = -1) {
        val navigation = ARouter.getInstance().build(path).with(bundle)

        // The request code is used only when the context is an Activity; the default of -1, or a
        // non-Activity context, falls back to plain navigation with no result.
        if (requestCode != -1 && context is Activity) {
            navigation.navigation(context, requestCode)
        } else {
            navigation.navigation(context)
        }
    }

    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }


    fun startActivity4Browser(url: String) {
        val uri = Uri.parse(url)
        val mIntent = Intent(Intent.ACTION_VIEW, uri)
        // The browsable category limits matching to activities that accept links, and the new-task
        // flag allows starting from a context that is not an Activity.
        mIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // If the global context is null, the safe call skips the launch silently.
        AppGlobals.get()?.startActivity(mIntent)
    }
}
