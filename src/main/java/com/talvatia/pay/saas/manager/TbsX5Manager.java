/*
 * Keeps one shared manager that configures the X5 web engine through QbSdk, starts its environment
 * setup, and passes each init, download and install event on to at most one X5InstallListener and
 * one X5InstallProgressListener. The SDK callbacks also record state: install success, download
 * finished, and the latest download and install progress. getInstallShowMsg turns that state into
 * the status text sent to the progress listener. No callback fires and no state changes until
 * initX5 is called. A listener can be set or cleared at any time and only gets events raised while
 * it is set.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

public class TbsX5Manager {

    private static final String TAG = TbsX5Manager.class.getSimpleName();
    private X5InstallListener mX5InstallListener;
    private X5InstallProgressListener mX5InstallProgressListener;
    /**
     * Stays null until the first getIntance call creates the instance.
     */
    private static volatile TbsX5Manager mInstace = null;
    private Context mContext;

    private TbsX5Manager() {
        // Reads the application context from CustomApplicaiton.applicaiton, so that field must be
        // set before the first getIntance call; otherwise mContext stays null when initX5 hands it
        // to QbSdk.
        mContext = CustomApplicaiton.applicaiton;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; every later call
     * returns that same object.
     */
    public static synchronized TbsX5Manager getIntance() {
        if (mInstace == null) {
            mInstace = new TbsX5Manager();
        }
        return mInstace;
    }

    public void initX5() {
        // These settings go to QbSdk.initTbsSettings before initX5Environment starts loading the
        // core.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        //事先允许加载X5的条件
        QbSdk.setDownloadWithoutWifi(true);//非wifi条件下允许下载X5内核

        XLog.d(TAG + " 开始加载内核");
        // Each callback below sends its event to whichever listeners are set at the moment it
        // fires, not at the moment initX5 ran.
        QbSdk.initX5Environment(mContext, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                XLog.d(TAG + " onCoreInitFinished()");
                if (mX5InstallListener != null) {
                    mX5InstallListener.onCoreInitFinished();
                }
                if (mX5InstallProgressListener != null) {
                    // Sends isFinished false with the current status text; before any download
                    // event this is the download text with progress 0.
                    mX5InstallProgressListener.installProgressMsg(false, getInstallShowMsg());
                }
            }

            @Override
            public void onViewInitFinished(boolean isSuccess) {
                //x5內核初始化完成的回调,为true表示x5内核加载成功,否则表示x5内核加载失败
                isX5InstallSuc = isSuccess;
                if (isX5InstallSuc) {
                    XLog.d(TAG + " onViewInitFinished()-内核加载成功");
                } else {
                    XLog.d(TAG + " onViewInitFinished()-内核加载失败");
                }
                if (mX5InstallListener != null) {
                    mX5InstallListener.onViewInitFinished(isSuccess);
                }
                if (mX5InstallProgressListener != null) {
                    String msg = "";
                    if (isSuccess) {
                        msg = "插件加载成功,请重启应用后重试";
                    } else {
                        msg = "插件加载失败,请重启应用后重试";
                    }
                    // Only this callback sends isFinished true, and both outcomes tell the user to
                    // restart the app and try again.
                    mX5InstallProgressListener.installProgressMsg(true, msg);
                }
            }
        });
        //设置监听器
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int progress) {
                // Marking the download finished switches getInstallShowMsg from showing download
                // progress to showing install progress, as long as install has not succeeded.
                isX5DownloadSuc = true;
                XLog.d(TAG + " 下载完成 progress = " + progress);
                if (mX5InstallListener != null) {
                    mX5InstallListener.onDownloadFinish(progress);
                }
                if (mX5InstallProgressListener != null) {
                    mX5InstallProgressListener.installProgressMsg(false, getInstallShowMsg());
                }
            }

            @Override
            public void onInstallFinish(int progress) {
                // Kept as the last install progress, which getInstallShowMsg shows once
                // isX5DownloadSuc is true.
                x5InstallProgress = progress;
                XLog.d(TAG + " 正在安装内核 progress = " + progress);
                if (mX5InstallListener != null) {
                    mX5InstallListener.onInstallFinish(progress);
                }
                if (mX5InstallProgressListener != null) {
                    mX5InstallProgressListener.installProgressMsg(false, getInstallShowMsg());
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                // Latest download progress, shown while neither download nor install success has
                // been recorded.
                x5DownloadProgress = progress;
                XLog.d(TAG + " 已经下载 progress = " + progress);
                if (mX5InstallListener != null) {
                    mX5InstallListener.onDownloadProgress(progress);
                }
                if (mX5InstallProgressListener != null) {
                    mX5InstallProgressListener.installProgressMsg(false, getInstallShowMsg());
                }
            }
        });
    }


    public X5InstallListener getX5InstallListener() {
        return mX5InstallListener;
    }

    public void setX5InstallListener(X5InstallListener mX5InstallListener) {
        XLog.d(TAG + " setX5InstallListener()-mX5InstallListener: " + mX5InstallListener);
        this.mX5InstallListener = mX5InstallListener;
    }

    /**
     * Clearing only makes later events skip this listener; the QbSdk callbacks stay registered.
     */
    public void removeX5InstallListener() {
        XLog.d(TAG + " removeX5InstallListener()");
        if (mX5InstallListener != null) {
            mX5InstallListener = null;
        }
    }

    public X5InstallProgressListener getX5InstallProgressListener() {
        return mX5InstallProgressListener;
    }

    public void setX5InstallProgressListener(X5InstallProgressListener mX5InstallProgressListener) {
        XLog.d(TAG + " setX5InstallProgressListener()-mX5InstallProgressListener: " + mX5InstallProgressListener);
        this.mX5InstallProgressListener = mX5InstallProgressListener;
    }

    public void removeX5InstallProgressListener() {
        XLog.d(TAG + " removeX5InstallProgressListener()");
        if (mX5InstallProgressListener != null) {
            mX5InstallProgressListener = null;
        }
    }

    /**
     * Chooses between three texts. Install success comes first, then download finished (show
     * install progress), then download progress. Example: isX5InstallSuc false, isX5DownloadSuc
     * true and x5InstallProgress 40 give the install text ending in 40.
     */
    public String getInstallShowMsg() {
        if (!isX5InstallSuc()) {
            if (!isX5DownloadSuc()) {
                return "预览插件下载中，进度：" + TbsX5Manager.getIntance().getX5DownloadProgress();
            } else {
                return "预览插件安装中，进度：" + TbsX5Manager.getIntance().getX5InstallProgress();
            }
        } else {
            return "处理中，请稍后...";
        }
    }


    /**
     * This flag, isX5DownloadSuc and both progress fields start at false or 0. Only the SDK
     * callbacks in initX5 write them, and none is ever reset.
     */
    private boolean isX5InstallSuc = false;

    public boolean isX5InstallSuc() {
        return isX5InstallSuc;
    }

    private boolean isX5DownloadSuc = false;

    public boolean isX5DownloadSuc() {
        return isX5DownloadSuc;
    }


    private int x5DownloadProgress = 0;

    public int getX5DownloadProgress() {
        return x5DownloadProgress;
    }

    private int x5InstallProgress = 0;

    public int getX5InstallProgress() {
        return x5InstallProgress;
    }

    /**
     * Gets every SDK event unchanged, with the same progress ints the manager stores.
     */
    public interface X5InstallListener {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isSuccess);

        void onDownloadFinish(int progress);

        void onInstallFinish(int progress);

        void onDownloadProgress(int progress);
    }

    /**
     * isFinished is true only when onViewInitFinished sends it; every other event sends false with
     * the getInstallShowMsg text.
     */
    public interface X5InstallProgressListener {
        void installProgressMsg(boolean isFinished, String msg);
    }
}
