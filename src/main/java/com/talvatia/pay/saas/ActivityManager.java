/*
 * Tracks the app's activities through lifecycle callbacks, which start only after init registers
 * them with the Application. The activity most recently resumed becomes currentActivity. That
 * activity hosts the progress spinner, error toasts, network and restart dialogs, and the
 * shop-password dialog. A start/stop counter detects moves between foreground and background and
 * passes each change to registered FrontBackCallback listeners. Payment, order and permission
 * helpers call DataManager with asynchronous listeners, then report to the caller through Callback
 * or OnVerifyActionListener, using the same singleton for the spinner.
 */
package com.talvatia.pay.saas;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.ConfirmOrderActivity;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ShopVerifyDialog;
import com.talvatia.pay.saas.http.DoubleConnectManager;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.LogoutMessage;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.VipPayParams;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

/**
 * activity管理类
 */
public class ActivityManager implements Handler.Callback {
    /**
     * Lazily created in the synchronized getInstance, so every caller shares one tracker, one
     * handler and one current activity.
     */
    private static ActivityManager instance = null;
    /**
     * Weak references let finished activities be garbage collected while still listed. An entry is
     * added on create and removed on destroy, so a reference whose activity has been collected can
     * stay in the list with get() returning null.
     */
    private ArrayList<WeakReference<Activity>> activityRefs = new ArrayList<WeakReference<Activity>>();
    /**
     * Set on each resume, but only when the cast to FyBaseActivity succeeds. It is set back to
     * null only when the tracked list becomes empty.
     */
    private FyBaseActivity currentActivity; //当前正在显示的Activity
    /**
     * Listeners told about foreground/background changes; addFrontBackCallback keeps out
     * duplicates.
     */
    private ArrayList<FrontBackCallback> frontBackCallbacks = new ArrayList<>();
    private static final int MSG_DIALOG = 1;
    /**
     * Handler(Callback) uses the Looper of the thread that builds the singleton, so the first
     * getInstance call must come from a thread with a Looper, normally the main thread. MSG_DIALOG
     * messages come back to handleMessage.
     */
    private Handler handler = new Handler(this);
    /**
     * Number of started activities minus stopped ones. It stays above zero while any activity is
     * visible.
     */
    private int activityStartCount = 0;
    /**
     * Starts true, so the first activity start after launch does not fire a foreground callback;
     * only a return from background does.
     */
    private boolean front = true;
    public boolean updateMainProduct = false;

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * Registers the lifecycle callbacks. Until this runs, activityRefs, currentActivity and the
     * foreground state are never updated.
     */
    public void init(Application application) {
        //1. activity管理类
        application.registerActivityLifecycleCallbacks(InnerActivityLifecycleCallbacks);
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * True only when the shop menu list has an entry for the action and that entry does not
     * require a password.
     */
    public boolean hasVerityAction(VerifyAction verifyAction) {
        VerifyMenuModel verifyMenuModel = getVerifyAction(verifyAction);
        return verifyMenuModel != null && !verifyMenuModel.isVerifyPwd();
    }

    /**
     * 获取门店权限列表中的权限
     *
     * @param verifyAction 权限操作
     * @return
     */
    public VerifyMenuModel getVerifyAction(VerifyAction verifyAction) {
        // Needs a logged-in user model. When the menu list is null or empty the answer is null,
        // which verifyMenuAction treats as "no restriction".
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (verifyAction == null || userModel.getShopMenuList() == null || userModel.getShopMenuList().isEmpty()) {
            return null;
        }
        // The action's toString() text is compared with each menu id, and the first match wins, so
        // any later entries with the same id are ignored.
        String code = verifyAction.toString();
        for (VerifyMenuModel model : userModel.getShopMenuList()) {
            if (model.getMenuId().equals(code)) {
                return model;
            }
        }
        return null;
    }

    /**
     * LAYOUT_STABLE keeps the layout from jumping when bars hide, FULLSCREEN hides the status bar,
     * and LOW_PROFILE dims the navigation icons.
     */
    public void setFullView(View decorView) {
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        decorView.setSystemUiVisibility(option);
    }

    public FyBaseActivity getCurrentActivity() {
        return currentActivity;
    }


    /**
     * 提供一个外层调用显示的接口
     */
    public synchronized void showDialog() {
        // Does nothing when no activity is resumed or it is finishing. This overload is also what
        // the delayed MSG_DIALOG triggers.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        try {
            currentActivity.showProgress("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard as the no-argument form, but passes the message and whether a touch outside the
     * spinner may cancel it.
     */
    public synchronized void showDialog(String message, boolean outsideCancel) {
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        try {
            currentActivity.showProgress(message, outsideCancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts MSG_DIALOG instead of showing at once, so a quick response never flashes the spinner.
     * For example, after showDialog(500), a dismissDialog 200 ms later removes the pending message
     * and nothing is shown.
     */
    public synchronized void showDialog(int delayMillis) {
        handler.sendEmptyMessageDelayed(MSG_DIALOG, delayMillis);
    }

    /**
     * A touch outside cancels the spinner by default.
     */
    public synchronized void showDialog(String message) {
        showDialog(message, true);
    }

    /**
     * 隐藏对话框
     */
    public synchronized void dismissDialog() {
        // Pending delayed shows are removed first, so a delayed message cannot reopen the spinner
        // after this dismiss.
        handler.removeMessages(MSG_DIALOG);
        if (currentActivity == null) {
            return;
        }
        try {
            currentActivity.dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DIALOG:
                showDialog();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 从列表移除指定类型的Activity
     *
     * @param cls
     */
    public void removeActivity(Class<? extends Activity> cls) {
        // Matching uses the exact class name, so subclasses of cls are kept. Matching entries are
        // taken out through the iterator, which avoids ConcurrentModificationException, and
        // finished unless already finishing. Any exception ends the scan and is only printed.
        try {
            if (activityRefs.isEmpty())
                return;
            Iterator<WeakReference<Activity>> iterator = activityRefs.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next().get();
                if (activity.getClass().getName().equals(cls.getName())) {
                    iterator.remove();
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭所有Activity并退出应用
     */
    public void exitApp() {
        // Finishes every activity still reachable, closes the MQTT connection and stops the
        // notification before System.exit(0) ends the process. Anything placed after the exit call
        // would never run.
        for (WeakReference<Activity> ref : activityRefs) {
            if (ref != null && ref.get() != null)
                ref.get().finish();
        }
        // 断开mqtt连接
        MQTTManager.getInstance().disconnect();
        CustomApplicaiton.applicaiton.stopNotification();
        System.exit(0);
    }

    public void gotoPayOrder(final String payType, final OrderModel orderModel, boolean isNewOrder, final BaseActivity activity, final Callback<HttpStatus> callback) {
        // SCAN only shows a pay-code dialog and never calls the callback. Every other type submits
        // the order with its received cash amount.
        if ("SCAN".equals(payType)) {
            DialogUtils.showPayCodeDialog(activity, orderModel);
        } else {
            getInstance().showDialog();
            DataManager.getInstance().saasPayOrder(orderModel, orderModel.getOpenid(), payType, orderModel.getCashReceivedAmt(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // On success, CASH opens the cash drawer, and the cart is cleared only when
                    // the user has both auto-clear-desk and desk business enabled.
                    if (status.success) {
                        if ("CASH".equals(payType)) {
                            openBox();
                        }
                        boolean needLogout = LoginCtrl.getInstance().getUserModel().isAutoClearDesk() && LoginCtrl.getInstance().getUserModel().isDeskBusi();
                        if (needLogout) {
                            ShopCartManager.getInstance().clearProducts();
                        }
                    }
                    // The caller hears about both success and failure. The order number is
                    // recorded only on success, and only after the callback has returned.
                    callback.onCallback(status.success, status.msg, status);
                    if (status.success) {
                        OrderManager.getInstance().insertOrderNo(orderModel.getOrderNo() + "");
                    }
                }
            });
        }
    }

    /**
     * 重新下单
     * 先查询订单状态，
     * 真正的支付状态以查询结果为准
     * 如果未支付就执行对应的支付状态，如果已支付就更新提示
     *
     * @param oldOrderModel
     * @param activity
     * @param callback
     */
    public void rePayOrder(final OrderModel oldOrderModel, final BaseActivity activity, final Callback<HttpStatus<OrderModel>> callback) {
        // A null order returns at once, without a spinner or a callback.
        if (oldOrderModel == null) {
            return;
        }
        getInstance().showDialog();
        // Two requests run in a chain. A successful payment-state query counts as "already paid",
        // then the full order info is fetched to decide what to do.
        DataManager.getInstance().saasPayStateQuery(oldOrderModel.getOrderNo() + "", new OnDataListener() {
            @Override
            public void callBack(final HttpStatus status) {
                final boolean isPay = status.success;
                DataManager.getInstance().getOrderInfo(oldOrderModel, oldOrderModel.getOrderNo() + "", new OnDataListener<OrderModel>() {

                    @Override
                    public void callBack(HttpStatus<OrderModel> status) {
                        // Closes the spinner opened for both requests, on every outcome of the
                        // second one.
                        ActivityManager.getInstance().dismissDialog();
                        boolean success = false;
                        String msg = status.msg;
                        if (status.success) {
                            OrderModel orderModel = status.obj;
                            // Unpaid and payable: the cart is rebuilt from the fetched order and
                            // ConfirmOrderActivity opens with the order number under "_index".
                            // Only this path reports success.
                            if (!isPay && orderModel.isCanPay()) {
                                ShopCartManager.getInstance().clearProducts();
                                ShopCartManager.getInstance().orderModelToCartList(orderModel, true, true);
                                Intent intent = new Intent(activity, ConfirmOrderActivity.class);
                                intent.putExtra("_index", oldOrderModel.getOrderNo());
                                activity.startActivity(intent);
                                msg = "订单待支付";
                                success = true;
                            } else {
                                // Paid or not payable: only the state is copied into the caller's
                                // model and success stays false, so the caller can refresh its
                                // display.
                                oldOrderModel.setOrderState(orderModel.getOrderState());
                                msg = "订单状态已更新";
                            }
                        } else {
                            // When the info request fails, the old order is put into the status so
                            // the callback still gets an order object.
                            status.obj = oldOrderModel;
                        }
                        if (callback != null)
                            callback.onCallback(success, msg, status);
                    }
                });
            }
        });
    }

    /**
     * 同步呼单和付款单数据
     *
     * @param callOrderNo
     * @param payOrderNo
     * @param remark
     * @param activity
     * @param callback
     */
    public void syncCallPayOrder(String callOrderNo, String payOrderNo, String remark, BaseActivity activity, final Callback<HttpStatus> callback) {
        // If either number is empty it returns quietly: no spinner and no callback.
        if (TextUtils.isEmpty(callOrderNo) || TextUtils.isEmpty(payOrderNo)) {
            return;
        }
        getInstance().showDialog();
        // The callback gets an empty message; details stay in status.
        DataManager.getInstance().saasSyncCallPayOrderInfo(callOrderNo, payOrderNo, remark, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                boolean success = status.success;
                if (callback != null) {
                    callback.onCallback(success, "", status);
                }
            }
        });
    }

    /**
     * 会员支付
     *
     * @param vipPayParams
     * @param orderModel
     * @param callback
     */
    public void saasPayMember(VipPayParams vipPayParams, final OrderModel orderModel, final Callback<HttpStatus> callback) {
        getInstance().showDialog();
        // Unlike gotoPayOrder, the order number is recorded before the callback runs.
        DataManager.getInstance().saasPayCustomer(vipPayParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                boolean success = status.success;
                if (status.success) {
                    OrderManager.getInstance().insertOrderNo(orderModel.getOrderNo() + "");
                }
                if (callback != null) {
                    callback.onCallback(success, "", status);
                }
            }
        });
    }

    /**
     * 查询呼单状态
     *
     * @param orderNo
     * @param callback
     */
    public void queryCallPayOrder(String orderNo, final Callback<HttpStatus> callback) {
        // An empty order number returns quietly. No spinner is shown for this query.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        DataManager.getInstance().saasPayStateQuery(orderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                boolean success = status.success;
                if (callback != null) {
                    callback.onCallback(success, "", status);
                }
            }
        });
    }


    /**
     * Sizes the activity's window to 70% of the display in each direction, e.g. 1920×1080 gives
     * 1344×756 after the int cast truncates.
     */
    public void setDialogActivityMeasure(Activity activity) {
        WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = activity.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.7); //宽度设置为屏幕的0.7
        p.height = (int) ((double) d.getHeight() * 0.7); //高度设置为屏幕的0.7
        activity.getWindow().setAttributes(p); //设置生效
    }


    /**
     * Window alpha ranges from 0.0 (transparent) to 1.0 (opaque) and applies to the whole window
     * of the given activity.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void showDialogBackground(Activity activity) {
        // 0.4 dims the host window while a popup is shown; dismissDialogBackground restores 1.0.
        backgroundAlpha(activity, 0.4f);
    }

    public void dismissDialogBackground(Activity activity) {
        backgroundAlpha(activity, 1f);
    }


    /**
     * Activity的生命周期
     */
    Application.ActivityLifecycleCallbacks InnerActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityRefs.add(new WeakReference<Activity>(activity));
        }

        @Override
        public void onActivityStarted(Activity activity) {

            // Counts every start. The foreground change fires only after a prior move to
            // background, and desk projects then also clear the desk stop state.
            activityStartCount++;
            if (!front && activityStartCount > 0) {
                front = true;
                XLog.i(" ================== 程序在前台运行 ================");
                if (LMAppConfig.isDeskProject()) {
                    DeskStateManager.getInstance().setStop(false);
                }
                onFrontBackChanged(front);
            }
        }


        @Override
        public void onActivityResumed(Activity activity) {
            try {
                // Any activity not derived from FyBaseActivity throws here. The exception is
                // caught, so currentActivity keeps pointing at the previous one.
                currentActivity = (FyBaseActivity) activity;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Because the next activity starts before the previous one stops, switching screens
            // never drops the count to zero. For example, A started (1), B started (2), A stopped
            // (1): still foreground. Then B stopped (0): background. The desk stop state is set
            // here for every project.
            activityStartCount--;
            if (activityStartCount <= 0 && front) {
                front = false;
                XLog.i(" ================== 程序在后台运行 ================");
                DeskStateManager.getInstance().setStop(true);
                onFrontBackChanged(front);
            }
        }


        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the first matching reference is removed. The break is required because removing
            // from the list inside a for-each and then continuing would throw
            // ConcurrentModificationException.
            for (WeakReference<Activity> ref : activityRefs) {
                if (ref != null && ref.get() == activity) {
                    activityRefs.remove(ref);
                    break;
                }
            }
            // currentActivity is cleared only when no references remain, so it can still point to
            // a destroyed activity until another one resumes.
            if (activityRefs.isEmpty()) {
                currentActivity = null;
            }
        }
    };


    /**
     * Returns early without a context. The keyboard is hidden only when an EditText is given.
     */
    public void hideSoftKeyBoard(EditText edittext, Context mContext) {
        if (mContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (edittext != null)
            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        // Above API 10, setShowSoftInputOnFocus(false) is called through reflection so focusing
        // the field later does not bring the keyboard back. Any reflection failure is only
        // printed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(edittext, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    //打开钱箱
    public void openBox() {
        // Errors from the device layer are only printed, so a failed drawer opening never
        // interrupts the payment callback.
        try {
            SSDeviceManager.getInstance().getTicketTask().openCashBox();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理提交错误信息，去掉一些共用代码
     *
     * @param status
     */
    public void handleHttpError(final HttpStatus status) {
        // Code "-1" goes through the line check. Any other code is toasted at once on the calling
        // thread, unlike notifyRspError, which switches to the UI thread.
        if ("-1".equals(status.code)) {
            if (DoubleConnectManager.getInstance().serverError(status)) {
                showDialog();
                // The spinner covers the connection check. If a better line exists and the XS
                // setting differs from it, the user is offered a switch; every other outcome falls
                // back to the usual error message.
                DoubleConnectManager.getInstance().checkConnect(new DoubleConnectManager.OnCheckConnectListener() {
                    @Override
                    public void onCheckConnect(boolean bestConnect, final boolean isBest) {
                        dismissDialog();
                        if (isBest) {
                            if (LMAppConfig.isEnableXS() != isBest) {
                                showBestNetwork(isBest);
                            } else {
                                notifyRspError(status);
                            }
                        } else {
                            notifyRspError(status);
                        }
                    }
                });
            } else {
                notifyRspError(status);
            }
        } else {
            try {
                currentActivity.toast(status.msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing without a current activity. On the UI thread it shows the no-network dialog
     * when offline and toasts the server message otherwise; if the dialog cannot be built, it
     * falls back to the toast.
     */
    private void notifyRspError(final HttpStatus status) {
        if (currentActivity != null) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!CustomApplicaiton.applicaiton.isNetworkConnect()) {
                        try {
                            noNetworkDialog();
                        } catch (Exception e) {
                            try {
                                currentActivity.toast(status.msg);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            currentActivity.toast(status.msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Confirming stores the offered line choice through DoubleConnectManager. Cancelling only
     * closes the dialog.
     */
    private void showBestNetwork(final boolean isBest) {
        if (currentActivity == null) {
            return;
        }
        CommomDialog commomDialog = new CommomDialog(currentActivity, "当前网络不稳定，监测到有备用线路可用，是否切换到备用线路？（备用线路支付主扫不可用）");
        commomDialog.setPositiveButton(null).setNegativeButton("取消").setPositiveButton("确定").setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (confirm) {
                    DoubleConnectManager.getInstance().setEnableXS(isBest);
                }
            }
        });
        commomDialog.show();
    }

    public boolean isShowAppRestartDialog() {
        if (appRestartDialog != null && appRestartDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Always clears the login and offers "re-login" instead of a restart.
     */
    public void appReLogin(String msg) {
        appErrorRestart(true, msg, true);
    }

    /**
     * 弹框重启或重启应用
     *
     * @param msg 提示信息
     */
    public void appErrorRestart(boolean isLogout, String msg) {
        appErrorRestart(isLogout, msg, false);
    }

    /**
     * Shared by every restart request. While it is showing, later calls only apply their logout
     * flag and then return.
     */
    CommomDialog appRestartDialog = null;

    public void appErrorRestart(boolean isLogout, String msg, final boolean isReLogin) {
        // Logout is applied before the showing check, so a second request still clears the login
        // even though no new dialog appears.
        if (isLogout) {
            LoginCtrl.getInstance().setLogin(false);
        }
        if (isShowAppRestartDialog()) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "当前程序需要重新启动才能正常使用";
        }
        XLog.e("AppRestart 应用程序重启原因：" + msg + " clearLogin：" + isLogout);
        try {
            // The dialog cannot be cancelled by touch or back, so the user must choose its single
            // button.
            appRestartDialog = new CommomDialog(currentActivity, msg);
            appRestartDialog.setCanceledOnTouchOutside(false);
            appRestartDialog.setCancelable(false);
            appRestartDialog.setPositiveButton(null)
                    .setNegativeButton(isReLogin ? "重新登录" : "重新启动").setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Re-login opens the login screen as a new task, posts LogoutMessage, saves
                    // the logged-out state, and clears synced product, desk, other and print data.
                    if (isReLogin) {
                        Intent it = new Intent(currentActivity, AppGlobals.INSTANCE.getLoginAct());
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        currentActivity.startActivity(it);
                        EventBus.getDefault().post(new LogoutMessage());
                        LoginCtrl.getInstance().setLogin(false);
                        LoginCtrl.getInstance().saveUserInfo();
                        ProductSyncManager.getInstance().clearData();
                        SqliteProductManager.getInstance().clearDeskData();
                        SqliteProductManager.getInstance().clearOtherData();
                        SqliteProductManager.getInstance().clearPrintData();
                    } else {
                        // The field is reset before exitApp, because exitApp ends the process.
                        appRestartDialog = null;
                        ActivityManager.getInstance().exitApp();
                    }
                }
            });
            appRestartDialog.show();
        } catch (Exception e) {
            // If the dialog cannot be built, for example with no current activity, the field is
            // reset so a later call can try again, and the message is toasted when possible.
            e.printStackTrace();
            appRestartDialog = null;
            if (currentActivity != null) {
                currentActivity.toast(msg);
            }
        }
    }

    private void noNetworkDialog() {
        // Only the single "确定" button is offered; its listener does nothing.
        CommomDialog commomDialog = new CommomDialog(currentActivity, "请检查网络或开启手机热点再试。\n开启手机热点步骤：\n1、拔掉收银机宽带网线；\n2、用收银机连接手机热点再试。");
        commomDialog.setPositiveButton(null).setNegativeButton("确定").setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

            }
        });
        commomDialog.show();
    }

    /**
     * 是否有操作权限
     *
     * @param verifyAction       权限操作
     * @param onVerifyActionListener 权限回调
     * @return 是否有权限
     */
    public boolean verifyMenuAction(VerifyAction verifyAction, OnVerifyActionListener onVerifyActionListener) {
        // No record allows the action with "suc". Type "03" hides the spinner and asks for the
        // shop password. Type "06" refuses. Any other type invokes the listener not at all. The
        // return value is the local hasVerifyMenu, which stays false, so results come only through
        // the listener.
        VerifyMenuModel verifyMenuModel = getVerifyAction(verifyAction);
        boolean hasVerifyMenu = false;
        if (verifyMenuModel != null) {
            switch (verifyMenuModel.getMenuType()) {
                case "03":
                    getInstance().dismissDialog();
                    verifyShopPwdDialog(verifyMenuModel, onVerifyActionListener);
                    break;
                case "06":
                    onVerifyActionListener.onVerifyAction(false, "验证门店权限", verifyMenuModel);
                    break;
            }
        } else {
            //没有权限记录，直接放行
            onVerifyActionListener.onVerifyAction(true, "suc", verifyMenuModel);
        }
        return hasVerifyMenu;
    }

    /**
     * 弹出输入框验证门店密码
     */
    private void verifyShopPwdDialog(VerifyMenuModel verifyMenuModel, OnVerifyActionListener onVerifyActionListener) {
        try {

            // The listener goes to the dialog, which then reports the result. If the dialog cannot
            // be built, the failure is reported at once with the same menu model.
            ShopVerifyDialog verifyDialog = new ShopVerifyDialog(currentActivity);
            verifyDialog.setAction(verifyMenuModel);
            verifyDialog.setOnVerifyActionListener(onVerifyActionListener);
            verifyDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            onVerifyActionListener.onVerifyAction(false, "处理异常", verifyMenuModel);
        }
    }

    /**
     * 登出提示
     */
    public void warnLogoutDialog(final BaseActivity activity) {
        // Confirming logs out, finishes the given activity unless it is the main activity class,
        // and starts the login screen as a new task that clears the back stack.
        try {
            final CommomDialog dialog = new CommomDialog(activity, "确认登出当前账号吗？");
            dialog.setTitle("温馨提示");
            dialog.setNegativeButton("取消");
            dialog.setPositiveButton("确定").setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dd, boolean confirm) {
                    if (confirm) {
                        dd.dismiss();
                        LoginCtrl.getInstance().setLogin(false);
                        if (!activity.getClass().equals(AppGlobals.INSTANCE.getMainAct())) {
                            activity.finish();
                        }
                        Intent itLogin = new Intent(activity, AppGlobals.INSTANCE.getLoginAct());
                        itLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(itLogin);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFrontBackCallback(FrontBackCallback callback) {
        // The contains check keeps one registration per listener, so each change reaches it once.
        if (!frontBackCallbacks.contains(callback)) {
            frontBackCallbacks.add(callback);
        }
    }

    public void removeFrontBackCallback(FrontBackCallback callback) {
        frontBackCallbacks.remove(callback);
    }

    /**
     * Called from onActivityStarted and onActivityStopped with the new state, true for foreground
     * and false for background.
     */
    private void onFrontBackChanged(Boolean front) {
        for (FrontBackCallback callback : frontBackCallbacks) {
            callback.onChanged(front);
        }
    }

    interface FrontBackCallback {
        void onChanged(Boolean front);
    }
}
