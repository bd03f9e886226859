/*
 * Base screen for the app's main page: a non-swipeable ViewPager shows the entries of `fragments`,
 * and bottom tab views are wired according to how many fragments there are. Startup runs in a
 * fixed order. onCreate reads the start page and sends logged-out users to the welcome screen.
 * initViews then calls appInit, which requests permissions, builds the pager and tabs, hooks the
 * download listener and finally runs initData, which loads configuration and product data and
 * posts LOGIN. The LOGIN event, like the others, is handled in onEventMainThread. Intents carrying
 * "_index", "routeAction" or "fySaasNotice" pick the page or pass a notice on to the MQTT handler.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.location.AMapLocationClient;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.deviceinfo.DeviceInfoHelper;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.dialog.manager.FloatWindowManager;
import com.talvatia.pay.dialog.models.OrderPayResultModel;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityMainBinding;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NopaperDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.SelectShopFragment;
import com.talvatia.pay.saas.fragment.WorkSpaceFragment;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnDownloadListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.SystemConfigSyncManager;
import com.talvatia.pay.saas.manager.SystemNetConfigManager;
import com.talvatia.pay.saas.manager.WebViewPoolManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.NeedSelectShopMessage;
import com.talvatia.pay.saas.message.NoticeMessage;
import com.talvatia.pay.saas.message.NotifyMessage;
import com.talvatia.pay.saas.message.UpdateMainMenuMessage;
import com.talvatia.pay.saas.message.UpdateProductMessage;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.mqtt.MqttDefaultHandler;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.MainBottomView;
import com.fuioupay.deviceservice.aidl.deviceinfo.TusnData;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing in this class adds to `fragments`; the pager adapter, tab layout and every index check
 * read whatever the list holds when they run, so it must be filled before showViewInfo runs.
 */
public abstract class BaseMainActivity extends BaseActivity {

    public static final String SERVICE_PAK = "com.fuioupay.deviceservice";
    public static final String ACTION_GO_TO = "intent_action";

    /**
     * 跳到指定位置
     * @param context
     * @param index
     */
    public static void toThere(Context context, int index, String tag){
        // Targets the main activity class registered in AppGlobals and carries the page as
        // "_index", which onCreate and onNewIntent read back.
        Intent intent = new Intent();
        intent.setClass(context, AppGlobals.INSTANCE.getMainAct());
        intent.putExtra("_index", index);

        if (!TextUtils.isEmpty(tag)){

        }
        // The cast is only a probe: for a non-Activity context it throws, and the catch adds
        // FLAG_ACTIVITY_NEW_TASK, which Android needs when starting an activity from outside an
        // activity; the finally block starts the intent in both cases.
        try {
            Activity ac = (Activity) context;
        }catch (Exception e){
            e.printStackTrace();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }finally {
            context.startActivity(intent);
        }
    }

    /**
     * Same jump with no tag.
     */
    public static void toThere(Context context, int index){
        toThere(context, index, null);
    }

    protected static final String TAG = "MainActivity";
    private Handler handler;
    /**
     * Filled by ARouter injection; onNewIntent overwrites it only when the intent carries
     * "routeAction", so an older value stays and is matched again on later intents.
     */
    @Autowired
    public String routeAction="";

    /**
     * Page to show; set from "_index" in onCreate and onNewIntent, and applied by showViewInfo and
     * onNewIntent.
     */
    @Autowired
    protected int fragmentIndex = 0;
    ActivityMainBinding binding;

    /**
     * Asks for the permissions below through the base class helper. On the mobile POS build a
     * boolean preference keyed by TAG ("MainActivity") is set on the first call, so later calls
     * return early there; other builds ask each time appInit runs.
     */
    private synchronized void getSystemService() {
        if (LMAppConfig.isPosProjectForMoblie()) {
            if (SharedPreferencesUtil.get(TAG, false)) {
                return;
            }
            SharedPreferencesUtil.put(TAG, true);
        }
        this.appRequestPermissions(permissions, "为保证程序正常使用，请授权访问手机信息和读写权限", 1);
    }

    /**
     * When WRITE_EXTERNAL_STORAGE is granted, onPermissionsGranted turns on file logging.
     */
    protected String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //外部跳转判断
        if(intent.hasExtra("routeAction")) {
            this.routeAction = intent.getStringExtra("routeAction");
        }
        // A route matching the MORE menu selects the first fragment whose flag is the workspace
        // fragment's; if none matches, fragmentIndex keeps its previous value.
        if (SupportFuncMenuModel.MORE.getFuncName().equals(routeAction)){
            for (int i =0;i<fragments.size();i++){
                if (WorkSpaceFragment.FRAGMENT_WORK_SPACE.equals(fragments.get(i).flag)){
                    fragmentIndex = i;
                    break;
                }
            }
        }
        //内部跳转页面带的参数判断
        if(intent.hasExtra("_index")) {
            // Applied after the route lookup, so an explicit "_index" wins over the workspace page
            // picked above.
            fragmentIndex = intent.getIntExtra("_index", 0);

            //外部实时消息跳转
            if(intent.hasExtra("fySaasNotice")) {
                String json = intent.getStringExtra("fySaasNotice");
                handleMsg(json);
            }
        }

        // The page is applied only when the list and pager exist; changeBottonView checks the
        // index against the list size again on its own.
        if(fragments != null && fragmentIndex <= fragments.size() && binding.viewPager != null) {
            binding.viewPager.setCurrentItem(fragmentIndex);
            changeBottonView(fragmentIndex);
        }


    }

    /**
     * A JSON parse failure leaves obj null, so bad input is dropped after the stack trace. Only
     * payloads whose "toObject" is "00" reach MqttDefaultHandler; for example {"toObject":"01"}
     * does nothing.
     */
    protected void handleMsg(String json){
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(obj != null && obj.has("toObject")) {
            String toObject = obj.optString("toObject");
            if("00".equals(toObject)) {
                MqttDefaultHandler.getInstance().handleJSON(obj);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the pager is built so that showViewInfo opens on the requested page.
        fragmentIndex = getIntent().getIntExtra("_index", 0);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        binding.viewPager.setNoScroll(true);
        View rootView = binding.getRoot();
        setContentView(rootView);
        // Checked after setContentView; a logged-out user is sent to the welcome screen, and
        // finish plus return skip the rest of setup.
        if (!LoginCtrl.getInstance().isLogin()) {
            startActivity(WelcomeActivityTest.class);
            finish();
            return;
        }
        if (LMAppConfig.isOilApp() || LMAppConfig.isPhonePosProject()) {
        }
        // Marks the privacy notice as shown and agreed for the AMap location SDK, which expects
        // these calls before its location clients are used.
        AMapLocationClient.updatePrivacyShow(AppGlobals.INSTANCE.get(),true, true);
        AMapLocationClient.updatePrivacyAgree(AppGlobals.INSTANCE.get(),true);

        // Runs once, when the main looper first goes idle; returning false removes the handler.
        // The layout listener sets the color again after each relayout of the decor view.
        // Subclasses skip all of this by returning false from isStatusBar.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()){
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }

                return false;
            }
        });
    }

    private boolean checkBlue(){
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // False both when the device has no Bluetooth adapter and when it is switched off.
        return adapter != null && adapter.isEnabled();
    }

    private void openBlue(){
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // enable() is only called when an adapter exists and is off.
        if(adapter != null && !adapter.isEnabled()){
            adapter.enable();
        }
    }

    /**
     * Framework view behind the status bar, looked up once by its "statusBarBackground" id and
     * cached here.
     */
    private View statusBarView;

    private void initStatusBar() {
        if (statusBarView == null) {
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            // If the lookup finds nothing, the field stays null, the next call tries again, and no
            // color is set.
            statusBarView = getWindow().findViewById(resourceId);
        }

        if (statusBarView != null) statusBarView.setBackgroundColor(Color.parseColor("#FF04BD6E"));
    }

    @Override
    protected void initViews() {
        // Called through the base class's initViews hook; appInit starts the whole startup
        // sequence described in the overview.
        handler = new Handler();
        appInit();
    }

    /**
     * Asks the device layer's info helper for a TusnData, passing 0 and an 8-byte array filled
     * with 1. It returns the empty string when the helper or the result is null, or when any
     * exception is thrown, which is logged.
     */
    public static String getTUSN() {
        String tusn = "";
        try {
            DeviceInfoHelper deviceinfohelper = DeviceManager.getInstance().getDeviceInfoHelper(new Bundle());
            if (deviceinfohelper != null) {
                byte[] phonenumber = new byte[8];
                Arrays.fill(phonenumber, (byte) 1);
                TusnData tusndata = deviceinfohelper.getTUSN(0, phonenumber);
                if (tusndata != null) {
                    tusn = tusndata.getTusn();
                }
            }
        } catch (Exception e) {
            XLog.i(" getTUSN 异常  : " + e.getMessage());
            e.printStackTrace();
        }

        return tusn;
    }

    protected void appInit() {
        // Order matters: showViewInfo needs `fragments` filled, the download manager is
        // initialised before its listener is set, and initData runs last.
        getSystemService();
        ViewHelps.getScreen(this);
        showViewInfo();
        DownloadManager.getInstance().init(getApplicationContext());
        DownloadManager.getInstance().setOnDownloadListener(new OnDownloadListener() {
            @Override
            public void onDownloadStart(DownloadManager.DownloadBean bean) {

            }

            @Override
            public void onDownloadProgress(DownloadManager.DownloadBean bean, long bytesCount, long totalCount) {

            }

            @Override
            public void onDownloadEnd(DownloadManager.DownloadBean bean, boolean success, String msg) {
                // Acts only on a finished download whose id equals the logo tag, while a user is
                // logged in and the shop has a logo; the printer's ticket logo is then reloaded
                // from the new file.
                if (bean == null) return;
                if (LoginCtrl.getInstance().getUserModel() == null) return;
                if (LoginCtrl.getInstance().getUserModel().hasShopLogo() && bean.getDownloadId().equals(ProductConst.ShopPicType.logo.getTag())) {
                    PrintManager.getInstance().loadTicketLogo();
                }
            }
        });


        initData();
    }

    private void initData() {
        // The device UUID is always stored; the app SN is read only outside the pad project, and
        // the desk project later joins both values for crash reports.
        LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(this);
        if (!LMAppConfig.isPadProject()) {
            LMAppConfig.appSn = AppInfoUtils.getAppSN();
        }

        // Unlike onCreate, this redirect does not finish the activity.
        if (!LoginCtrl.getInstance().isLogin()) {
            startActivity(WelcomeActivityTest.class);
            return;
        }

        // Off the mobile POS build, system and network config are loaded. An empty local product
        // table triggers the full product update dialog; otherwise the product manager's delayed
        // update is started.
        if (!LMAppConfig.isPosProjectForMoblie()) {
            SystemConfigSyncManager.getIntance().configLoad(null);
            SystemNetConfigManager.getIntance().loadConfig(null);
            if (SqliteProductManager.getInstance().getNewProduct() == null) {
                updateAllProduct();
            } else {
                ProductSyncManager.getInstance().delayedUpdateProduct();
            }
        }
        // Handled by onEventMainThread in this same class (case LOGIN) and by any other subscriber
        // to LOGIN.
        EventBus.getDefault().post(new BaseMessage(MessageType.LOGIN));

        CustomApplicaiton.applicaiton.startNotification();

        // AsyncTask.execute runs these on a background thread, so push registration, device
        // manager setup and account binding stay off the main thread and registerPush must not
        // touch views.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                registerPush();
                SSDeviceManager.getInstance().init(getApplicationContext());
                FyAbility.INSTANCE.bindAccount(LMAppConfig.PUSH_ACCONT);
            }
        });

        //获取外部关联页面数据处理
        if(getIntent().hasExtra("fySaasNotice")) {
            final String json = getIntent().getStringExtra("fySaasNotice");
            // The launch-intent notice is handled on the main thread 4000 ms later through
            // mRootView, unlike onNewIntent, which handles it at once.
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleMsg(json);
                }
            }, 4000);
        }

    }

    @Override
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);

        // Every case runs on the main thread, so they may touch the binding and show dialogs
        // directly.
        switch (event.what) {
            case MessageType.MAIN_HIDE_SPLASH:
                binding.splashIv.setVisibility(View.GONE);
                break;
            case MessageType.LOGIN:
                UserModel model = LoginCtrl.getInstance().getUserModel();
                try {
                    // Exceptions in this block are swallowed after a stack trace. Crash reports
                    // get "padAppSn--appSn" on the desk project and appSn alone elsewhere.
                    SqliteProductManager.getInstance().setCashierId(model.getCashierId());
                    SqliteProductManager.getInstance().setBusiModel(model.getBusiModel());
                    CrashReport.setUserId(LMAppConfig.isDeskProject() ? LMAppConfig.padAppSn + "--" + LMAppConfig.appSn : LMAppConfig.appSn);
                    CrashReport.putUserData(this, "ShopId", model.getShopId());
                    CrashReport.putUserData(this, "ShopName", model.getShopName());
                    CrashReport.putUserData(this, "mchntName", model.getMchntName());
                    CrashReport.putUserData(this, "mchntCd", model.getMchntCd());
                    CrashReport.putUserData(this, "termId", model.getTermId());
                    CrashReport.putUserData(this, "cashierId", model.getCashierId());
                    CrashReport.putUserData(this, "appSn", LMAppConfig.isDeskProject() ? LMAppConfig.padAppSn + "--" + LMAppConfig.appSn : LMAppConfig.appSn);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                //开台进入时刷新一次
                if (LMAppConfig.isDeskProject()) {
                    // On the desk project, table states are refreshed and the table list
                    // recalculated each time LOGIN arrives.
                    DeskStateManager.getInstance().waitRefreshAllDesk();
                    DeskStateManager.getInstance().calcDeskList();
                }
                boolean _shopLogoChange = false;
                // For a real cashier, MQTT is configured and the receipt logo is queued for
                // download into the shop picture directory; the download listener from appInit
                // later reloads the ticket logo. The flag tells syncShopInfo that the logo
                // changed.
                if (model.isRealCashierRole()) {
                    DataManager.getInstance().mqttConfig(false, null);
                    DownloadManager.getInstance().addDownloadBean(model.getReceiptLogo(), ProductConst.ShopPicType.logo.getTag(), FileUtils.shopPicParent);
                    _shopLogoChange = true;
                }

                if (!TextUtils.isEmpty(model.getShopId()) && !LMAppConfig.isPosProjectForMoblie()) {
                    final boolean shopLogoChange = _shopLogoChange;
                    // On success, product and table refresh events are posted; the main menu
                    // update is posted either way, carrying the status and message.
                    DataManager.getInstance().syncShopInfo(shopLogoChange, true, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            if (httpStatus.success) {
                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_PRODUCT, true));
                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                            }
                            EventBus.getDefault().post(new UpdateMainMenuMessage(httpStatus.success, httpStatus.msg));
                        }
                    });
                }
                binding.splashIv.setVisibility(View.GONE);
                break;
            case MessageType.REQUEST_UPDATE_ALL_PRODUCT:
                // The request is kept in a field. With focus the alert appears now; otherwise
                // onResume's alertAllUpate shows it later.
                updateProductMessage = (UpdateProductMessage) event;
                if (this.mTheActivityFocus) {
                    alertAllUpate();
                }

                break;
            case MessageType.SYNC_SHOP_DATA:
                UserModel userModel = LoginCtrl.getInstance().getUserModel();
                try {
                    SqliteProductManager.getInstance().setBusiModel(userModel.getBusiModel());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MessageType.NO_PAPER:
                // Without focus the event is dropped. Confirming the dialog runs the ticket task
                // again with the same print bean, so the ticket is printed again.
                if (!mTheActivityFocus) return;
                ModelMessage<TicketPrintBean> modelMessage = (ModelMessage<TicketPrintBean>) event;
                DialogUtils.showNopaperDialog(this, new NopaperDialog.OnSubitListener() {
                    @Override
                    public void onConfirm() {
                        SSDeviceManager.getInstance().getTicketTask().execute(modelMessage.model);
                    }
                });
                break;
            case MessageType.TOP_NOTIFY_MESSAGE:
                // The notice is shown as a success result in the floating window; if that throws,
                // the text falls back to a toast.
                NotifyMessage message = (NotifyMessage) event;
                try {
                    OrderPayResultModel data = new OrderPayResultModel();
                    data.isSuccess = true;
                    data.des = message.message;
                    FloatWindowManager.getInstance().showOrderPayResult(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppInfoUtils.toast(message.message);
                }
                break;
            case MessageType.MSG_NOTICE:
                NoticeMessage noticeMessage = (NoticeMessage) event;
                DialogUtils.showNoticeDialog(getActivity(), noticeMessage.getNoticeMsg());
                break;
            case MessageType.GOTO_ORDER_LIST:
                // Ignored when there are 4 or 5 fragments; otherwise the pager jumps to the order
                // tab's index and the tabs are restyled.
                if (fragments.size() == 5 || fragments.size() == 4) return;
                if (fragments != null && fragments.size() > 1) {
                    binding.viewPager.setCurrentItem(binding.orderMv.getTabIndex());
                    changeBottonView(binding.orderMv.getTabIndex());
                }
                break;
            case MessageType.FUNC_ACTION_NEED_HAS_SHOP:
                NeedSelectShopMessage selectShopMessage = (NeedSelectShopMessage) event;
                // Opens the shop picker dialog, passing the bundle and action carried by the
                // event.
                SelectShopFragment currentDialog = SelectShopFragment.Companion.newInstance(false, selectShopMessage.bundle,selectShopMessage.action);
                currentDialog.show(getSupportFragmentManager(),"selet_shop");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows a product update request that arrived while the window had no focus.
        alertAllUpate();

        // On LANDI devices other than the APOS A3 model, Bluetooth is switched on if it is off.
        if ("LANDI".equals(Build.MANUFACTURER) && !"APOS A3".equals(Build.MODEL) && !checkBlue()) {
            openBlue();
        }

        // Set again on every resume, so print results come back to this screen. Failures toast
        // only for a logged-in user when IS_CALLPAY is set; success stays silent.
        SSDeviceManager.getInstance().getTicketTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int code, String msg) {
                if (code == DeviceError.SUCCESS) return;
                if (LoginCtrl.getInstance().isLogin() && LMAppConfig.IS_CALLPAY) {
                    toast(msg);
                }
            }

            @Override
            public void onPrintResult(boolean isHavePaper, TicketPrintBean xPrinterBean) {
                // Posts NO_PAPER with the bean so the main-thread handler above can offer a
                // reprint.
                EventBus.getDefault().post(new ModelMessage<>(MessageType.NO_PAPER, xPrinterBean));
            }
        });

    }

    List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    protected void showViewInfo() {
        // The adapter reads `fragments` live for count and items; changing the page calls
        // changeBottonView, which updates tab styles and fragment visibility.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeBottonView(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.viewPager.getAdapter().notifyDataSetChanged();

        // Cleared first so a repeated call does not add tabs twice. The more tab always takes the
        // last index, for example 2 with three fragments. Only sizes 2, 3 and 5 fill the tab list;
        // with any other size no tab gets a click listener.
        bottomViewList.clear();
        binding.moreMv.setTabIndex(fragments.size() - 1);
        if (fragments.size() == 2) {
            binding.zzbmanageGroup.setVisibility(View.GONE);
            binding.zzbOrOilAppGroup.setVisibility(View.GONE);
            bottomViewList.add(binding.mainMv);
            bottomViewList.add(binding.moreMv);
        } else if (fragments.size() == 3) {
            binding.zzbOrOilAppGroup.setVisibility(View.VISIBLE);
            binding.zzbmanageGroup.setVisibility(View.GONE);
            bottomViewList.add(binding.mainMv);
            bottomViewList.add(binding.orderMv);
            bottomViewList.add(binding.moreMv);
            // The desk project relabels the three tabs as tables, ordering and more.
            if (LMAppConfig.isDeskProject()) {
                binding.mainMv.setContent("桌台");
                binding.orderMv.setContent("点餐");
                binding.moreMv.setContent("更多");
            }
        } else if (fragments.size() == 5) {
            binding.zzbmanageGroup.setVisibility(View.VISIBLE);
            binding.zzbOrOilAppGroup.setVisibility(View.GONE);
            bottomViewList.add(binding.mainMv);
            bottomViewList.add(binding.dataHtmlMv);
            bottomViewList.add(binding.shopKeeperMv);
            bottomViewList.add(binding.workSpaceMv);
            bottomViewList.add(binding.moreMv);
        }
        // Applies the index from the launch intent and styles the tabs to match.
        binding.viewPager.setCurrentItem(fragmentIndex);
        changeBottonView(fragmentIndex);

        for (MainBottomView view : bottomViewList) {
            view.setOnClickListener(clickBottomViewListener);
        }


    }

    protected BaseFragment currentFragment;
    List<MainBottomView> bottomViewList = new ArrayList<>();

    /**
     * For an index inside the list, that fragment becomes currentFragment and gets
     * onHiddenChanged(false) and onResumeCommon. The pager does not call onHiddenChanged itself,
     * so these calls are the only notice each fragment gets. Every other tab is set to normal
     * style, and its fragment gets onHiddenChanged(true) when its index is valid. For example,
     * with three tabs and index 1 the order tab is selected, and fragments 0 and 2 are told they
     * are hidden.
     */
    private void changeBottonView(int index) {
        if (fragments.size() > index) {
            currentFragment = fragments.get(index);
            currentFragment.onHiddenChanged(false);
            currentFragment.onResumeCommon();
        }
        for (MainBottomView mainBottomView : bottomViewList) {
            if (mainBottomView.getTabIndex() == index) {
                mainBottomView.setSelectStatus();
            } else {
                mainBottomView.setNormalStatus();
                int tabIndex = mainBottomView.getTabIndex();
                if (tabIndex >= 0 && fragments.size() > tabIndex) {
                    fragments.get(tabIndex).onHiddenChanged(true);
                }
            }
        }
    }

    View.OnClickListener clickBottomViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof MainBottomView) {
                MainBottomView bottomView = (MainBottomView) v;
                // On the desk project the order tab does not switch pages: it empties the cart and
                // opens ProductListActivity. Every other tap changes the page, and onPageSelected
                // then restyles the tabs.
                if (LMAppConfig.isDeskProject()) {
                    if (bottomView.getTabIndex() == binding.orderMv.getTabIndex()) {
                        ShopCartManager.getInstance().clearProducts();
                        startActivity(ProductListActivity.class, 1);
                    } else {
                        binding.viewPager.setCurrentItem(bottomView.getTabIndex());
                    }
                } else {
                    binding.viewPager.setCurrentItem(bottomView.getTabIndex());
                }

            }

        }
    };

    /**
     * Pending product update request; it is cleared only when updateAllProduct finishes.
     */
    private UpdateProductMessage updateProductMessage;
    /**
     * Non-null while the update alert is showing, which keeps alertAllUpate from stacking a second
     * dialog.
     */
    protected Dialog updateProductDialog = null;

    protected void alertAllUpate() {
        // Shows the alert only with a pending request, no open alert and no product sync running.
        // The button dismisses it, clears the reference and starts the full update.
        if (updateProductMessage != null && updateProductDialog == null && !ProductSyncManager.getInstance().isSync()) {
            updateProductDialog = DialogUtils.showAlert(this, "当前门店有商品数据发生变化（新增、删除、修改等），请立即更新。\n同步可能需要1~3分钟，请耐心等待", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateProductDialog = null;
                    updateAllProduct();
                }
            });
        }
    }

    protected void updateAllProduct() {
        // Whatever isSuccess is, the callback drops the pending request and empties the cart.
        DialogUtils.updateProduct(this, true, new Callback() {
            @Override
            public void onCallback(boolean isSuccess, String msg, Object obj) {
                updateProductMessage = null;
                ShopCartManager.getInstance().clearProducts();
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // File logging starts only when the grant includes WRITE_EXTERNAL_STORAGE.
        if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            FULog.addFilePrinter();
        }
    }

    @Override
    protected void onDestroy() {
        // All three shutdowns share one try block, so an exception in an earlier call skips the
        // later ones; super.onDestroy still runs.
        try {
            SSDeviceManager.getInstance().exit();
            MQTTManager.getInstance().disconnect();
            WebViewPoolManager.INSTANCE.exit();
        } catch (Exception e){
            e.printStackTrace();
        }
        XLog.i("程序退出");
        super.onDestroy();
    }

    protected boolean isExit = false;

    @Override
    protected boolean onBackAction() {
        // The back key always goes to the exit prompt instead of leaving the screen directly.
        onExitPrompt();
        return false;
    }

    @Override
    protected boolean isMainActivity() {
        return true;
    }

    /**
     * Subclass hook called from initData on a background thread.
     */
    abstract void registerPush();

    /**
     * Subclasses return false to skip the status bar coloring set up in onCreate.
     */
    protected boolean isStatusBar() {
        return true;
    }

}
