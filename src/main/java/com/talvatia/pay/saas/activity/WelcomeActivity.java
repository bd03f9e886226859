/*
 * Startup screen that makes file-storage access a condition of entering the app and then routes
 * the user by login state. Every onResume runs checkPermission. On Android 11 and later without
 * all-files access, it shows a dialog that either opens the system settings screen or exits the
 * app. Otherwise it requests the runtime permissions in the permissions array. Once the base class
 * reports them granted, a logged-in user has a key fetched and, on success, goToMainPage schedules
 * loadInitData after the splash delay; a user who is not logged in is sent to the login screen and
 * this activity finishes.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class WelcomeActivity extends BaseWelcomeActivity {

    /**
     * Runtime permissions requested together under request code 0; on Android 11 and later they
     * are requested only after all-files access is already held.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE
            ,Manifest.permission.ACCESS_NETWORK_STATE
            ,Manifest.permission.INTERNET
            ,Manifest.permission.READ_EXTERNAL_STORAGE
            ,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once in onCreate, so coming back from the settings screen
        // opened by checkPermission re-checks access and moves the flow forward.
        checkPermission();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode,perms);
        // Only a logged-in session needs the key call before entering the app; any other state
        // goes straight to the login screen.
        if (LoginCtrl.getInstance().isLogin()){
            UserLoginManager.INSTANCE.getKeyNoCheck(new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success){
                        goToMainPage();
                    }else{
                        try {
                            // Falls back to the translated network-error text when the failure
                            // carries no message object, so the dialog never shows the text null.
                            if (status.obj == null){
                                status.obj = I18nUtils.getString(R.string.net_error);
                            }
                            CommomDialog dialog = new CommomDialog(getActivity(),String.valueOf(status.obj));
                            // A null positive button plus a confirm-labelled negative button
                            // leaves a single button, and the listener exits the app whatever is
                            // pressed, so a failed key fetch never reaches the main page.
                            dialog.setPositiveButton(null).setNegativeButton(I18nUtils.getString(com.talvatia.pay.ui.R.string.que_ding))
                                    .setListener(new CommomDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            ActivityManager.getInstance().exitApp();
                                        }
                                    });
                            dialog.show();
                        }catch (Exception e){
                            e.printStackTrace();
                            toast(status.msg);
                        }
                    }
                }
            });
        }else{
            startActivity(AppGlobals.INSTANCE.getLoginAct());
            finish();
        }
    }

    /**
     * Holds the all-files-access dialog from the latest checkPermission call so a repeated resume
     * can dismiss it before showing a new one; the failure dialog in onPermissionsGranted is a
     * separate local variable.
     */
    CommomDialog dialog = null;

    @Override
    public void checkPermission(){
        // All-files access on Android 11 (API 30) and later is a special permission that a runtime
        // request cannot grant, so it is checked first and the user is sent to the settings screen
        // for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager() == false) {
                // Dismisses any dialog left from an earlier resume so that repeated resumes do not
                // stack dialogs.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new CommomDialog(this, I18nUtils.getString(R.string.qing_kai_qi_wen_jian_fang_wen_quan_xian_dfou_ze_wu_fa_zheng_chang_shi_yong_ben_ying_yong_i));
                dialog.setTitle(BaseLanguage.tips);
                dialog.setNegativeButton(BaseLanguage.cancel).setPositiveButton(BaseLanguage.confirm)
                        .setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // The dialog parameter shadows the field, so this dismisses the
                                // dialog that was clicked; after the settings screen the next
                                // onResume runs the check again.
                                dialog.dismiss();
                                if (confirm) {
                                    Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                                    startActivity(intent);
                                } else {
                                    ActivityManager.getInstance().exitApp();
                                }
                            }
                        });
                dialog.show();
            }else{
                // The rationale shown is the app name followed by the translated request message.
                appRequestPermissions(permissions,getString(R.string.app_name)+I18nUtils.getString(R.string.welcome_need_request_right),0);
            }

        }else{
            appRequestPermissions(permissions,getString(R.string.app_name)+I18nUtils.getString(R.string.welcome_need_request_right),0);
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void goToMainPage() {
        // Posted on the root view, so loadInitData runs on the main thread once
        // getSPLASH_DISPLAY_TIME milliseconds have passed.
        mBinding.getRoot().postDelayed(this::loadInitData,
                getSPLASH_DISPLAY_TIME());
    }
}
