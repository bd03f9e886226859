/*
 * Styles an activity's status bar. It reads the decor view's current system UI flags, changes only
 * the bits each option controls, and writes them back once.
 */
package com.talvatia.pay.baselibrary.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 修改状态栏
 */
object HiStatusBar {

    /**
     * @param darkContent    状态栏内容是否污深色
     * @param statusBarColor 状态栏的颜色值
     * @param translucent    是否浸入状态栏
     */
    @JvmOverloads
    fun setStatusBar(
        activity: Activity, darkContent: Boolean, statusBarColor: Int = Color.WHITE,
        translucent: Boolean
    ) {
        val window = activity.window
        val decorView = window.decorView
        var systemUiVisibility = decorView.systemUiVisibility
        // From API 21 the window draws the bar background itself and the translucent-status flag
        // is cleared, so statusBarColor is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = statusBarColor
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the light-status-bar bit is set when darkContent is true and masked out
            // when it is false. All other bits stay as they were read.
            systemUiVisibility = if (darkContent) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        // This only adds the layout flags, so content is laid out under the bar. With translucent
        // false, flags set by an earlier call stay in place.
        if (translucent) {
            systemUiVisibility =
                systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        decorView.systemUiVisibility = systemUiVisibility
    }
}
