/*
 * Configures Tencent Bugly's Beta upgrade module through its static fields and relays its upgrade
 * events to one app-side listener. doUpdatePolicyInit sets automatic checking, icons, the download
 * folder, the screens allowed to show the upgrade dialog and the dialog layout, and it installs
 * Bugly callbacks. The download callbacks only log. Each upgrade-state callback logs and then
 * forwards its boolean unchanged to the listener stored by setBuglyUpgradeStateListener. That
 * field is read when each event arrives, so the listener may be set before or after
 * initialisation. checkUpdate triggers one manual check after a short delay.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

/**
 * Bugly 版本升级
 *
 */
public class BuglyUpdateManager {

    private static final String TAG = BuglyUpdateManager.class.getSimpleName();
    private static volatile BuglyUpdateManager mInstance = null;

    /**
     * Holds at most one receiver. Setting a new one replaces the old, and null means events are
     * only logged.
     */
    private BuglyUpgradeStateListener mBuglyUpgradeStateListener;

    /**
     * Mirrors the five events of Bugly's UpgradeStateListener; each boolean is whatever Bugly
     * passed.
     */
    public interface BuglyUpgradeStateListener {
       //升级失败
        void onUpgradeFailed(boolean b);
        //升级成功
        void onUpgradeSuccess(boolean b);
        //无新版本
        void onUpgradeNoVersion(boolean b);
        //升级中
        void onUpgrading(boolean b);
        //下载完成后调用
        void onDownloadCompleted(boolean b);
    }

    private BuglyUpdateManager() {
    }

    /**
     * Created on the first call; the method is synchronized, so only one instance is made.
     */
    public static synchronized BuglyUpdateManager getIntance() {
        if (mInstance == null) {
            mInstance = new BuglyUpdateManager();
        }
        return mInstance;
    }

    /**
     * 初始化bugly升级策略
     */
    public synchronized void doUpdatePolicyInit(Context context) {
        // Beta settings are static, so calling this again overwrites them and replaces both
        // installed callbacks.
        XLog.i(TAG + " doUpdatePolicyInit()-开始配置bugly应用升级策略");
        //配置自动升级
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;//设置自动检查更新
        // 60 * 1000 = 60000 ms, a one-minute check period; the start delay below is 1000 ms.
        Beta.upgradeCheckPeriod = 60 * 1000;//设置自动检查间隔时间
        Beta.initDelay = 1 * 1000;//设置启动延时
        Beta.largeIconId = CustomApplicaiton.appLogo;//设置自定义大图标
        Beta.smallIconId = CustomApplicaiton.appLogo;//设置自定义小图标
        Beta.defaultBannerId = CustomApplicaiton.appLogo;//设置升级界面的背景图片
        // Downloaded packages go to the shared public Downloads directory.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);//设置apk下载路径
        Beta.showInterruptedStrategy = false;
        // The upgrade dialog may appear only on the screens added to this list.
        Beta.canShowUpgradeActs.add(AppGlobals.INSTANCE.getMainAct());//添加可显示弹窗的Activity
        Beta.canShowUpgradeActs.add(AppGlobals.INSTANCE.getLoginAct());
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;//设置自定义升级对话框布局

        //设置自定义下载监听器
        Beta.downloadListener = new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                XLog.d(TAG+" downloadListener receive apk file");
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                XLog.d(TAG+" downloadListener download apk file success");
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int code, String reason) {
                XLog.d(TAG+" downloadListener download apk file fail");
            }
        };
        //升级状态监听器
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean b) {
                XLog.d(TAG+" upgradeStateListener upgrade success");
                // Checked on every event because a listener may not have been registered.
                if (mBuglyUpgradeStateListener!=null){
                    mBuglyUpgradeStateListener.onUpgradeSuccess(b);
                }

            }

            @Override
            public void onUpgradeFailed(boolean b) {
                XLog.d(TAG+" upgradeStateListener upgrade fail");
                if (mBuglyUpgradeStateListener!=null){
                    mBuglyUpgradeStateListener.onUpgradeFailed(b);
                }
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                XLog.d(TAG+" upgradeStateListener upgrade has no new version");
                if (mBuglyUpgradeStateListener!=null){
                    mBuglyUpgradeStateListener.onUpgradeNoVersion(b);
                }
            }

            @Override
            public void onUpgrading(boolean b) {
                XLog.d(TAG+" upgradeStateListener upgrading");
                if (mBuglyUpgradeStateListener!=null){
                    mBuglyUpgradeStateListener.onUpgrading(b);
                }
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                XLog.d(TAG+" upgradeStateListener download apk file success");
                if (mBuglyUpgradeStateListener!=null){
                    mBuglyUpgradeStateListener.onDownloadCompleted(b);
                }
            }

        };
    }


    /**
     * 主动检查是否有新版app以及执行升级行为
     * 默认用户每隔60s会自动检查一次更新，仅需第一次用户启动时调用该方法即可
     */
    public void checkUpdate(Context context) {
        XLog.i(TAG+" checkUpdate()");
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The check runs 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The context only gates the call; Beta.checkAppUpgrade takes no arguments.
                if (context != null) {
                    XLog.i(TAG+" checkUpdate()-Beta.checkAppUpgrade()");
                    Beta.checkAppUpgrade();
                }
            }
        }, 1500);
    }

    public BuglyUpgradeStateListener getBuglyUpgradeStateListener() {
        return mBuglyUpgradeStateListener;
    }

    public void setBuglyUpgradeStateListener(BuglyUpgradeStateListener buglyUpgradeStateListener) {
        this.mBuglyUpgradeStateListener = buglyUpgradeStateListener;
    }
}
