/*
 * Acts as the launch screen that decides whether the app opens its main screen, its login screen
 * or exits. onCreate finishes duplicate launcher starts, records which device-service packages are
 * installed, and on POS devices either shows an exit-only dialog when the service is missing or
 * starts the device connection. initViews shows the agreement dialog or waits 500 ms, then calls
 * appInit. appInit may poll for a TUSN until the connect callback sets isConnectTopWise, then
 * requests permissions. A grant checks the stored login and routes onward, and a denial exits the
 * app.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.ConnectCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.pboc.PBOCHelper;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AgreementDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.InitUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.sunmi.sunmiopenservice.SunmiOpenServiceWrapper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONObject;

public class WelcomeActivityTest extends BaseActivity implements CancelAdapt {
    /**
     * Volatile because the device connect callback writes it while the TUSN TimerTask reads it on
     * the Timer's own thread.
     */
    private volatile boolean isConnectTopWise = false;
    /**
     * Kept as a field so onDestroy can cancel the polling that appInit starts.
     */
    private Timer tusnTimer;
    /**
     * Requested by appInit; if any is denied, onPermissionsDenied exits the app.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A launcher MAIN intent reaching an activity that is not the task root means the app is
        // already running, so this copy finishes and the existing task comes forward;
        // super.onCreate still runs first because an Activity must call it before finishing.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    super.onCreate(savedInstanceState);
                    finish();
                    return;
                }
            }
        }
        super.onCreate(savedInstanceState);
        // Reset on each creation so the TUSN poll never acts on a connection from an earlier
        // instance.
        isConnectTopWise = false;
        HiStatusBar.INSTANCE.setStatusBar(this, true, 0, true);
        if (CustomApplicaiton.isPosDevice) {
            //如果为SUNMI所有默认初始化 SunmiOpenServiceWrapper
            if ("SUNMI".equals(Build.MANUFACTURER) && Build.VERSION.SDK_INT > 29) {
                SunmiOpenServiceWrapper.getInstance().onCreate(CustomApplicaiton.applicaiton);
            }
            if (AppUtils.isAppInstalled(this, "com.fuioupay.deviceservice")) {
                LMAppConfig.IS_CALLPAY = true;
                // Bluetooth is switched on only when the service package exists, the manufacturer
                // matches, an adapter exists and it is currently off.
                if ("LANDI".equals(Build.MANUFACTURER) && !checkBlue()) {
                    openBlue();
                }
            } else {
                LMAppConfig.IS_CALLPAY = false;
            }
            if (AppUtils.isAppInstalled(this, "com.talvatia.pay.fzgpos")) {
                LMAppConfig.IS_INSTALLFZG = true;
            } else {
                LMAppConfig.IS_INSTALLFZG = false;
            }
        }
        setContentView(R.layout.activity_welcome);
        if (CustomApplicaiton.isPosDevice) {
            // Repeats the package check from the first POS block and keeps the result in its own
            // flag, which decides whether initDevice runs.
            LMAppConfig.IS_CONNECT_POS_SERVICE = AppUtils.isAppInstalled(this, "com.fuioupay.deviceservice");
            XLog.i("  IS_CONNECT_POS_SERVICE :  " + LMAppConfig.IS_CONNECT_POS_SERVICE);
            // Without the service, onCreate returns before initDevice on every path: listed
            // manufacturers get the blocking dialog, and other manufacturers simply skip device
            // setup.
            if (!LMAppConfig.IS_CONNECT_POS_SERVICE) {
                for (String serialNo : AppInfoUtils.serialNoBySeviceList) {
                    if (Build.MANUFACTURER.equalsIgnoreCase(serialNo)) {
                        try {
                            // The dialog has only a negative button and its listener ignores which
                            // button closed it, so any close exits the app; if building or showing
                            // it throws, a toast is shown instead.
                            CommomDialog dialog=new CommomDialog(WelcomeActivityTest.this.getActivity(),"未检测到富友服务，请至应用市场下载安装后重新进入");
                            dialog.setPositiveButton(null).setNegativeButton("确定")
                                    .setListener(new CommomDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            ActivityManager.getInstance().exitApp();
                                        }
                                    });
                            dialog.show();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("未检测到富友服务");
                            return;
                        }
                    }
                }
                return;
            }
            initDevice();
        }
    }
    public void initDevice() {
        try {
            // Exceptions from init are printed and swallowed, so isConnectTopWise stays false
            // unless onConnect is later called.
            DeviceManager.getInstance().init(this, new ConnectCallback() {
                @Override
                public void onConnect(PBOCHelper pbocHelper) {
                    // Set before locking the device; the TUSN poll in appInit reads this flag
                    // before it calls getTUSN.
                    isConnectTopWise = true;
                    DeviceManager.getInstance().lockDevice();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private boolean checkBlue() {
        // Returns false when the device has no Bluetooth adapter, as well as when it is off.
        BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
        if (blueAdapter != null && blueAdapter.isEnabled()) {
            return true;
        }
        return false;
    }
    private void openBlue() {
        BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
        if (blueAdapter != null && !blueAdapter.isEnabled()) {
            blueAdapter.enable();
        }
    }
    @Override
    protected boolean onBackAction() {
        return false;
    }
    @Override
    protected void initViews() {
        // The agreement prompt appears only when it was not accepted before and
        // isPosProjectForMoblie holds; agreeing initializes the SDKs before appInit, while the
        // other branch waits 500 ms on the decor view before calling appInit.
        if (!(boolean) SharedPreferencesUtil.get(AgreementDialog.Companion.getSH_AGREEMENT(), false) && LMAppConfig.isPosProjectForMoblie()) {
            // 如果之前未同意请同意
            DialogUtils.showAgreementDialog(this, new AgreementDialog.AgreementCallback() {
                @Override
                public void agree() {
                    InitUtils.initThreeSDK(AppGlobals.INSTANCE.get());
                    appInit();
                }
            });
        } else {
            getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appInit();
                }
            }, 500);
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        UserModel model = LoginCtrl.getInstance().getUserModel();
        boolean isLogin = LoginCtrl.getInstance().isLogin();
        // On phone POS projects a stored login counts only when both token and timestamp are
        // non-empty; other projects trust isLogin as is.
        if (isLogin) {
            if (LMAppConfig.isPhonePosProject()) {
                if (!TextUtils.isEmpty(model.getToken()) && !TextUtils.isEmpty(model.getTimestamp())) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
            }
        }
        //如果为移动-非收银员
        if (isLogin && LMAppConfig.isPosProjectForMoblie() && !model.isCashierRole()) {
            UserLoginManager.INSTANCE.getKeyNoCheck(null);
            getToMain();
        } else if (isLogin) {
            // All other logged-in users wait for the key request: success opens the main screen,
            // failure shows a dialog that exits the app.
            UserLoginManager.INSTANCE.getKeyNoCheck(new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        //如果为移动初始化需要初始化
                        if (LMAppConfig.isPhonePosProject()) {
                            // The SP token request runs asynchronously and getToMain below does
                            // not wait for it, so the refreshed values are saved after navigation
                            // has started.
                            DataManager.getInstance().getSpToken(new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    if (status.success) {
                                        JSONObject json = (JSONObject) status.obj;
                                        UserModel userModel = LoginCtrl.getInstance().getUserModel();
                                        if (null != userModel) {
                                            // optString returns an empty string for a missing key,
                                            // so an absent field overwrites the stored value with
                                            // "".
                                            String token = json.optString("token");
                                            String timestamp = json.optString("timestamp");
                                            String isCloud = json.optString("isCloud");
                                            userModel.setToken(token);
                                            userModel.setTimestamp(timestamp);
                                            userModel.setCloud(isCloud);
                                            LoginCtrl.getInstance().setUserModel(userModel);
                                            LoginCtrl.getInstance().saveUserInfo();
                                        }
                                    }
                                }
                            });
                        }
                        getToMain();
                    } else {
                        try {
                            // A failure without a message object falls back to a network-error
                            // text, so the dialog never shows "null".
                            if (status.obj == null) {
                                status.obj = "网络请求失败,请检查网络";
                            }
                            CommomDialog dialog=new CommomDialog(WelcomeActivityTest.this.getActivity(),String.valueOf(status.obj));
                            dialog.setPositiveButton(null).setNegativeButton("确定")
                                    .setListener(new CommomDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            ActivityManager.getInstance().exitApp();
                                        }
                                    });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast(status.msg);
                        }
                    }
                }
            });
        } else {
            // No usable login, so the user goes to the login activity and this screen closes.
            startActivity(AppGlobals.INSTANCE.getLoginAct());
            finish();
        }
    }
    protected void appInit() {
        if (CustomApplicaiton.isPosDevice) {
            boolean isFY = false;
            // Case-insensitive match of the device manufacturer against the list; the first match
            // ends the loop.
            for (String serialNo : AppInfoUtils.serialNoBySeviceList) {
                if (Build.MANUFACTURER.equalsIgnoreCase(serialNo)) {
                    isFY = true;
                    break;
                }
            }
            if (isFY && AppUtils.isAppInstalled(this, "com.fuioupay.deviceservice")) {
                // The TUSN is cached under "TOPWISETUSN"; once a non-empty value is stored, later
                // launches skip the polling and request permissions directly.
                if (TextUtils.isEmpty((String) SharedPreferencesUtil.get("TOPWISETUSN", ""))) {
                    // A local variable is used so the TimerTask can cancel its own timer; the
                    // field copy lets onDestroy cancel it too.
                    Timer timer = new Timer();
                    tusnTimer = timer;
                    // 设备连接后轮询读取 TUSN，读取成功后再请求权限
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (isConnectTopWise) {
                                String tusn = BaseMainActivity.getTUSN();
                                if (!TextUtils.isEmpty(tusn)) {
                                    timer.cancel();
                                    SharedPreferencesUtil.put("TOPWISETUSN", tusn);
                                    appRequestPermissions(permissions, getString(R.string.app_name) + "需要请求相关权限", 0);
                                }
                            }
                        }
                    }, 2000, 1000);
                } else {
                    appRequestPermissions(permissions, getString(R.string.app_name) + "需要请求相关权限", 0);
                }
            } else {
                appRequestPermissions(permissions, getString(R.string.app_name) + "需要请求相关权限", 0);
            }
        } else {
            appRequestPermissions(permissions, getString(R.string.app_name) + "需要请求相关权限", 0);
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Denying any requested permission closes the whole app instead of continuing with fewer
        // rights.
        ActivityManager.getInstance().exitApp();
    }
    @Override
    protected void onDestroy() {
        // Stops the TUSN poll if the screen is destroyed before a value is read, so the task
        // cannot request permissions for a dead activity.
        if (tusnTimer != null) {
            tusnTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void getToMain() {
        Intent intent = new Intent();
        // The two extras are forwarded only when present, so the main screen can tell an absent
        // _index from 0.
        if (getIntent().hasExtra("fySaasNotice")) {
            intent.putExtra("fySaasNotice", getIntent().getStringExtra("fySaasNotice"));
        }
        if (getIntent().hasExtra("_index")) {
            intent.putExtra("_index", getIntent().getIntExtra("_index", 0));
        }
        // The target class comes from AppGlobals rather than being fixed here, and this screen
        // finishes so back does not return to it.
        intent.setClass(this, AppGlobals.INSTANCE.getMainAct());
        startActivity(intent);
        finish();
    }
}
