/*
 * Shared base for the app's activities. It wires the title bar's back button to onBackAction and
 * wraps EasyPermissions requests behind a confirmation dialog whose text depends on the concrete
 * activity. It feeds barcodes to subclasses through onScannerResult from two sources. On an APOS
 * A8 with isSupportA8Scan, scan key down starts the device red scanner and key up stops it; each
 * result is posted to EventBus as a PosScannerCodeMessage and comes back through
 * onEventMainThread, which passes it on only while this activity has focus. Key downs from
 * physical keyboards can also go to InputScannerManager when useScannerKey is set. It also resets
 * the shop cart scene on finish, closes duplicate main activities, and exits on a double back
 * press.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.PosScannerCodeMessage;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.TitleBarView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends FyBaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, OnScannerListener {


    public static final int PHOTO_FROM_TAKE_PIC = 2;
    public static final int PHOTO_FROM_GALLERYG = 3;

    /**
     * Uses the runtime class, so log lines name the concrete subclass.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * A subclass sets this to let the A8 scan key drive the red scanner in dispatchKeyEvent; it
     * has no effect on other models.
     */
    protected boolean isSupportA8Scan = false;
    protected int MIN_IGNORE_BY_SIZE = 1024;


    /**
     * Stops a second startRedScan while the key is held; cleared on key up, on pause and on any
     * scanner error.
     */
    private boolean isScanning = false;
    /**
     * Only toggled in onResume, by network state; while null it is ignored.
     */
    View reconnectLayout;
    /**
     * Fetched on each scan key down in toStartA8RedScan; dropped on pause and after error 0x155D.
     */
    ScannerHelper scannerHelper;
    public TitleBarView titleBarLayout;
    /**
     * When true, key downs from physical keyboards go to InputScannerManager, which may consume
     * them.
     */
    public boolean useScannerKey = false;

    /**
     * Created on the thread that builds the activity; used only to clear mIsExit after 2000 ms.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onScannerResult(String barcode) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, getClass().getSimpleName() + " isTaskRoot=" + isTaskRoot());
        Log.d(TAG, getClass().getSimpleName() + " isMainActivity=" + isMainActivity());

        // A main activity that is not the task root closes itself at once. super.finish bypasses
        // this class's finish, so the shop cart scene is left untouched.
        if (!isTaskRoot()) {
            // 不是任务根部且为主界面时直接结束
            if (isMainActivity()) {
                super.finish();
                return;
            }
        }
        Log.d("Activity", getClass().getSimpleName() + " onCreate");
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // The title bar is optional; without include_title_bar_layout the field stays null and the
        // title bar calls below are skipped.
        titleBarLayout = findViewById(R.id.include_title_bar_layout);
        if (titleBarLayout != null) {
            titleBarLayout.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackAction();
                }
            });
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    protected boolean isHideStatueBar = false;

    private void hideStatueBar() {
        // 隐藏状态栏
        if (!isHideStatueBar) {
            return;
        }
        ActivityManager.getInstance().setFullView(mRootView);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleBarLayout != null) {
            titleBarLayout.setTitle(title.toString());
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (titleBarLayout != null) {
            titleBarLayout.setTitle(getString(titleId));
        }
    }

    public void setBackHidde() {
        if (titleBarLayout != null) {
            titleBarLayout.setLeftBackViewVisible(View.GONE);
            titleBarLayout.setLeftTextViewVisible(View.GONE);
        }
    }

    @Override
    public void toast(String msg) {
        super.toast(msg);
        AppInfoUtils.toast(msg);
    }

    public void appRequestPermissions(final String[] perms, final String prompt,
                                      final int requestCode) {
        // When everything is already granted, onPermissionsGranted runs at once with the same
        // requestCode, so subclasses handle both paths in one place.
        if (EasyPermissions.hasPermissions(this, perms)) {
            onPermissionsGranted(requestCode, Arrays.asList(perms));
        } else {
            String title;
            // Checked in order: the login activity class from AppGlobals (serial number
            // generation), HMSScanActivity (camera and photo access), BaseMainActivity (device
            // reporting needs phone info, storage and location), then a general message.
            if (AppGlobals.INSTANCE.getLoginAct().isInstance(this)) {
                title = "为了方便生成唯一序列号，需要请求相关权限，但仅限于程序使用，感谢您的配合";
            } else if (HMSScanActivity.class.isInstance(this)) {
                title = "拍照识别需要用到拍照和图片相关权限，但仅限于程序使用，感谢您的配合";
            } else if (this instanceof BaseMainActivity) {
                // 上报流程必须读写权限和手机信息，定位权限
                title = "为保证程序设备上报功能正常使用，我们需要访问手机信息和读写权限以及位置相关权限，但仅限于程序使用，感谢您的配合";
            } else {
                title = "为了程序的正常运行，我们可能会用到一些权限，但仅限于程序使用，感谢您的配合";
            }
            DialogUtils.showPermissionDialog(this, title, new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    // The system request is made only after the user confirms the dialog; prompt
                    // is the rationale text handed to EasyPermissions.
                    EasyPermissions.requestPermissions(getActivity(), prompt, requestCode, perms);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Lets EasyPermissions dispatch the result to onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only logs, and only when at least one permission is permanently denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            XLog.i("  用户拒绝权限 ： " + perms);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatueBar();
        if (reconnectLayout != null) {
            // Network state is rechecked on every resume.
            reconnectLayout.setVisibility(CustomApplicaiton.applicaiton.isNetworkConnect() ? View.GONE : View.VISIBLE);
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Stops and drops the scanner so no red scan keeps running while paused; the next key down
        // fetches a fresh helper.
        if(scannerHelper != null) {
            scannerHelper.stop();
        }
        scannerHelper = null;
        isScanning = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage msg) {
        // Events that arrive once finishing has begun are ignored.
        if (!isActivityExist()) {
            return;
        }

        switch (msg.what) {
            // 连续扫码消息
            case MessageType.A8_BAR_CODE_SCANNER:
                // 需要当前Activity显示时在扫码识别
                if (!mTheActivityFocus) {
                    return;
                }
                // The cast assumes every message of this type is a PosScannerCodeMessage. All live
                // BaseActivity instances that are subscribed get the same post.
                PosScannerCodeMessage message = (PosScannerCodeMessage) msg;
                if (TextUtils.isEmpty(message.barCode)) {
                    return;
                }
                XLog.i(getClass().getSimpleName() + "  SCAN_CODE_CONTINUOUS A8扫码 : " + message.barCode);
                // The default onScannerResult does nothing; only subclasses that override it act
                // on the code.
                onScannerResult(message.barCode);
                break;
        }
    }

    /**
     * 封装获取model的方法
     */
    @Override
    public Serializable getModel() {
        // Returns null when the intent has no "_model" extra.
        return getIntent().getSerializableExtra("_model");
    }

    /**
     * 是否登录 true 登录 false 失败
     */
    public boolean login() {
        if (!LoginCtrl.getInstance().isLogin()) {
            return false;
        }
        return true;
    }


    /**
     * Returns true whatever the flag; a subclass can override it.
     */
    public boolean check(boolean isAlertErrMsg1) {
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event == null) {
            return super.dispatchKeyEvent(event);
        }

        // Both the device model and the subclass flag must match; the model name is compared
        // case-insensitively.
        if (Build.MODEL.equalsIgnoreCase("APOS A8") && isSupportA8Scan) {

            // On this path the input scanner listener is cleared on every key event, before the
            // scan key is checked.
            InputScannerManager.getInstance().setOnScannerListener(null);
            // A8扫码键
            if (event.getKeyCode() == 80) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Repeated key downs while held are harmless, because toStartA8RedScan returns
                    // early once isScanning is set. The event still falls through to
                    // super.dispatchKeyEvent.
                    toStartA8RedScan();

                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    toStopA8RedScan();
                }
            }
        }



        /**
         * 扫码枪配置，默认不使用会过滤键盘输入
         */
        if (useScannerKey && event.getDevice() != null && !event.getDevice().isVirtual() && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Applies only to key downs from non-virtual devices; if the manager claims the key
            // code, the event is consumed and never reaches the views.
            if (InputScannerManager.getInstance().handleKeyCode(event.getKeyCode())) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void toStopA8RedScan() {
        isScanning = false;
        if (scannerHelper != null) {
            scannerHelper.stop();
        }
    }

    private void toStartA8RedScan() {
        // lockDevice runs on every start attempt; the only unLockDevice call in this class is in
        // onExitPrompt.
        DeviceManager.getInstance().lockDevice();
        scannerHelper = DeviceManager.getInstance().getScannerHelper(3);
        if (scannerHelper != null) {
            // One scan session per key hold: a start while one is running is dropped.
            if (isScanning){
                return;
            }
            scannerHelper.startRedScan(deviceCallback);
            isScanning = true;
        }
    }

    /**
     * Results are not handled here. They go through EventBus so they reach onEventMainThread on
     * the main thread and pass its focus and empty-code checks.
     */
    DeviceCallback<String> deviceCallback = new DeviceCallback<String>() {
        @Override
        public void onResult(String result) {
            Log.i(TAG, " str " + result);
            EventBus.getDefault().post(new PosScannerCodeMessage(result));
        }

        @Override
        public void onError(int errorCode, String message) {
            // Any error clears isScanning so the next key down can retry. Only 0x155D also
            // releases the helper and shows a toast asking the user to retry in two seconds;
            // toStopA8RedScan then only resets the flag, since the helper is already null.
            isScanning = false;
            if (errorCode == 0x155D) {
                AppInfoUtils.toast("启动扫码器失败，请2秒后在试用！！");
                if (scannerHelper != null) {
                    scannerHelper.release();
                }
                scannerHelper = null;

                toStopA8RedScan();
            }
            Log.i(TAG, " errorCode : " + errorCode+" :   "+message);
        }
    };

    /**
     * Returns true whatever the flag; a subclass can override it.
     */
    protected boolean checkValue(boolean isAlertErrMsg) {
        return true;
    }

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * 是否是程序主界面，子类需重写，
     * 不是任务根结点只有是mainActivity才finish
     * 如果不是，什么也不做，比如 activity由通知打开，跳过登录界面
     *
     * @return boolean
     */
    protected boolean isMainActivity() {
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The default onBackAction finishes and returns true, consuming the key.
            return this.onBackAction();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

    }

    protected boolean onBackAction() {
        finish();
        return true;
    }

    @Override
    public void finish() {
        // Every close that goes through this method exits the ShopCartManager scene type first.
        ShopCartManager.getInstance().exitSceneType();

        super.finish();
    }

    /**
     * True for 2000 ms after the first back press.
     */
    private boolean mIsExit;

    // 按2此退出
    protected void onExitPrompt() {
        // Example: a press at 0 ms shows the toast; a press at 1500 ms exits; a press at 2500 ms
        // shows the toast again, because the delayed runnable has reset the flag.
        if (mIsExit) {
            DeviceManager.getInstance().unLockDevice();
            ActivityManager.getInstance().exitApp();
        } else {
            toast("再按一次退出");
            mIsExit = true;
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mIsExit = false;
                }
            }, 2000);
        }
    }

    protected void helpToast() {
        toast(getResources().getString(R.string.help_toast));
    }

    protected boolean isActivityExist() {
        // getActivity returns this, so the result depends only on isFinishing().
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        return true;
    }
}
