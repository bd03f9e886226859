/*
 * Runs the main screen in pad mode. It sets the pad flag, picks the permission list for the
 * Android version and adds the stock and "more" fragments. The base class does the rest of the
 * setup.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.fragment.config.MoreFragment;
import com.talvatia.pay.saas.fragment.stock.MainStockFragment;

/**
 * 主activity
 */
@Route(path = "/main/activity")
public class MainActivity extends BaseMainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LMAppConfig.IS_PAD = true;
        // From Android 10 (Q) on, READ_PHONE_STATE is dropped from the request list, and older
        // versions ask for it as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        // The permission array and the pad flag are both set before super.onCreate, so they are
        // already in place while the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, false, Color.TRANSPARENT, true);
    }

    @Override
    protected void appInit() {
        super.appInit();
    }

    /**
     * Left empty on purpose, so this screen registers no push.
     */
    @Override
    public void registerPush() {

    }

    @Override
    protected void showViewInfo() {
        // Both fragments are added before super.showViewInfo, with the stock page first in the
        // list the base class then shows.
        fragments.add(new MainStockFragment());
        fragments.add(new MoreFragment());
        super.showViewInfo();
    }

}
