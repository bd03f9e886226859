/*
 * Keeps pad configuration state. init marks the device as a pad and initialises SSAppConfig.
 * configLoad copies business-mode flags from the logged-in user into SettingConst, then after 200
 * ms refreshes the app config and reports success. configUpload saves and updates the config, then
 * reports success after 200 ms without sending anything. configClear clears the config and drops
 * the singleton, so the next getIntance builds a fresh one.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Handler;

import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.Logger;

import java.util.Timer;

/**
 * @ClassName: SystemConfigSyncManager
 * @Description:参数设置管理
 */
public class SystemConfigSyncManager implements SettingConst.UploadState {
    private static final long LOAD_PERIOD = 5 * 60 * 1000;
    /**
     * Static, so the context set by init outlives an instance dropped by logout.
     */
    static Context mContext = null;
    private static volatile SystemConfigSyncManager mSystemConfigSyncManager;
    private Timer timer = null;
    private static final String TAG = SystemConfigSyncManager.class.getSimpleName();

    private SystemConfigSyncManager() {

    }

    /**
     * Double-checked locking on a volatile field, so concurrent first calls share one instance.
     */
    public static SystemConfigSyncManager getIntance() {
        Logger.d(TAG, "getIntance:" + System.currentTimeMillis());
        if (mSystemConfigSyncManager == null) {
            synchronized (SystemConfigSyncManager.class) {
                if (mSystemConfigSyncManager == null) {
                    mSystemConfigSyncManager = new SystemConfigSyncManager();
                }
            }
        }
        return mSystemConfigSyncManager;
    }

    public void init(Context context) {
        Logger.d(TAG, "init:" + System.currentTimeMillis());

        mContext = context;
        // Every init sets isPad to true, whatever it held before.
        SettingConst.isPad = true;

        SSAppConfig.getInstance().init(mContext);
        Logger.d(TAG, "init end:" + System.currentTimeMillis());
    }

    /**
     * @param onLoadListener接口回调
     * @Title: configLoad
     * @Description: 加载配置文件
     */
    public void configLoad(final OnLoadListener onLoadListener) {
        // The flags below are refreshed only when a user model exists; otherwise they keep their
        // previous values.
        Logger.d(TAG, "configLoad:" + System.currentTimeMillis() % 1000000);

        /*
         * 初始化经营方式数据
         */
        if (LoginCtrl.getInstance().getUserModel() != null) {

            if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                SettingConst.isHeavyBusi = true;
            } else {
                SettingConst.isHeavyBusi = false;
            }

            SettingConst.isBarBusi = LoginCtrl.getInstance().getUserModel().isBarBusi();
            SettingConst.isNewGasBusi = LoginCtrl.getInstance().getUserModel().isBusiNewGas();

            // isGasBusi covers only the older gas mode: a user flagged for both gas and new gas
            // gets isNewGasBusi true and isGasBusi false.
            SettingConst.isGasBusi = LoginCtrl.getInstance().getUserModel().isBusiGas()
                    && !LoginCtrl.getInstance().getUserModel().isBusiNewGas();
        }

        doTimerTask(onLoadListener);

    }

    /**
     * @param handler 接口回调
     * @Title: configUpload
     * @Description: 上传配置文件
     */
    public void configUpload(OnUploadListener handler) {
        // Saves and refreshes the local config; uploadConfig then only reports success after 200
        // ms.
        SSAppConfig.saveAppConfig();
        SSAppConfig.updataAPPConfig();
        uploadConfig(handler);
    }

    /**
     * @Title: configClear
     * @Description: 清空配置文件，登出时调用
     */
    public void configClear() {
        SSAppConfig.getInstance().clearData();
        logout();
    }

    public interface OnLoadListener {
        /**
         * @Description: 成功
         */
        void OnLoadSuccess();

        /**
         * @param error
         * @Description: 失败
         */
        void OnLoadFail(String error);

    }

    public interface OnUploadListener {
        /**
         * @Description: 成功
         */
        void OnUploadSuccess();

        /**
         * @param error
         * @Description: 失败
         */
        void OnUploadFail(String error);

    }

    /**
     * @param onDataLoadListener
     * @Title: loadConfig
     * @Description: 加载配置
     */
    final void loadConfig(final OnLoadListener onDataLoadListener) {
        Logger.d(TAG, "loadConfig");

        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none; the callback runs on that thread after 200 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Logger.d(TAG, "pad-加载本地配置成功");
                SSAppConfig.updataAPPConfig();
                if (onDataLoadListener != null) {
                    onDataLoadListener.OnLoadSuccess();
                }
            }
        }, 200);
    }

    /**
     * @return void
     * @Title: doTimerTask
     * @Description: 定时器任务
     */
    private void doTimerTask(OnLoadListener onLoadListener) {
        // Only delegates to loadConfig; no Timer is started here.
        loadConfig(onLoadListener);
    }

    /*
     * 上传配置
     */
    private synchronized void uploadConfig(final OnUploadListener onDataUploadListener) {
        Logger.d(TAG, "uploadConfig");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Logger.d(TAG, "pad-上传本地配置（默认不上传，做假动作）");
                if (onDataUploadListener != null) {
                    onDataUploadListener.OnUploadSuccess();
                }
            }
        }, 200);
    }

    /**
     * @Title: logout
     * @Description: 登出
     */
    private void logout() {
        /* 定时服务的资源释放 */
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        /* 重置全部 */
        if (mSystemConfigSyncManager != null) {
            // Clearing the static reference makes the next getIntance create a new instance, while
            // callers still holding the old one keep using it.
            mSystemConfigSyncManager = null;
        }
    }

}
