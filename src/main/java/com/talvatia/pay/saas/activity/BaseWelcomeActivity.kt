/*
 * Launcher-screen base. It drops duplicate launcher starts, shows the splash layout and exits the
 * app if permissions are denied. Subclasses handle the permission request and the login checks,
 * then loadInitData opens the main activity and passes on selected launch extras.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.os.Bundle

import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.databinding.ActivityWelcomeBinding

import me.jessyan.autosize.internal.CancelAdapt

/**
 * 启动页基类：显示启动页，子类在 checkPermission 中申请权限，权限通过后由 goToMainPage
 * 等待 SPLASH_DISPLAY_TIME 再调用 loadInitData 进入主界面
 */
abstract class BaseWelcomeActivity : BaseActivity(), CancelAdapt {

    /**
     * Never assigned when onCreate takes the duplicate-launch exit, so it may be read only after a
     * normal creation.
     */
    lateinit var mBinding: ActivityWelcomeBinding

    /**
     * 启动页显示时长（毫秒）
     */
    var SPLASH_DISPLAY_TIME: Long = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        // 已有任务时再次从桌面图标启动，只关闭本页，把原任务带到前台
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                // super.onCreate still runs before finish, since Android throws if an activity
                // returns from onCreate without calling it.
                super.onCreate(savedInstanceState)
                finish()
                return
            }
        }
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, 0, true)
        mBinding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * 申请启动所需权限，通过后回调 onPermissionsGranted
     */
    abstract fun checkPermission()

    /**
     * 已登录且校验通过后进入主界面
     */
    abstract fun goToMainPage()

    override fun onBackAction(): Boolean {
        return false
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // 拒绝权限直接退出
        ActivityManager.getInstance().exitApp()
    }

    /**
     * 进入主界面，带上推送消息与页签下标
     */
    open fun loadInitData() {
        // Guards against a late call once the page is finishing, so no second main screen is
        // opened.
        if (isFinishing) {
            return
        }
        val intent = Intent()
        // Only extras present on the launch intent are forwarded. _index is read as an Int, so a
        // value of another type is sent on as 0.
        if (getIntent().hasExtra("fySaasNotice")) {
            intent.putExtra("fySaasNotice", getIntent().getStringExtra("fySaasNotice"))
        }
        if (getIntent().hasExtra("_index")) {
            intent.putExtra("_index", getIntent().getIntExtra("_index", 0))
        }
        // AppGlobals.mainAct must be set by this point; the !! throws if it is null.
        intent.setClass(this, AppGlobals.mainAct!!)
        startActivity(intent)
        finish()
    }
}
