/*
 * Fetches the cashier settings from the server through DataManager, using the version id saved in
 * settings, and keeps the last successful NetConfigModel in memory for getNetConfigModel.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;

/**
 * 服务端收银设置：从服务端加载并保留最近一次的结果
 */
public class SystemNetConfigManager {

    private static SystemNetConfigManager instance;
    private NetConfigModel netConfigModel;

    public static synchronized SystemNetConfigManager getIntance() {
        if (instance == null) {
            instance = new SystemNetConfigManager();
        }
        return instance;
    }

    public void loadConfig(final OnDataListener onDataListener) {
        // The version id is read again on every call.
        String versionId = SettingSharedPrefenceUtil.getInstance(CustomApplicaiton.applicaiton).getVersionId();
        DataManager.getInstance().loadSystemConfig(versionId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // Stored only for a successful status with a NetConfigModel payload; a failure
                // keeps the previous value, which is null until the first success.
                if (status.success && status.obj instanceof NetConfigModel) {
                    netConfigModel = (NetConfigModel) status.obj;
                }
                // The caller gets the status after the field is updated, on success and failure
                // alike.
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public NetConfigModel getNetConfigModel() {
        return netConfigModel;
    }
}
