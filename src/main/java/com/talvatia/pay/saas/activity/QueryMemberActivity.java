/*
 * Looks up a store member from text typed in, a keyboard-style scanner, the camera or a hardware
 * scan head, or a contactless card read through a bound remote service. Every source ends in
 * DataManager.queryCustomerInfos; the first match becomes customerModel, and gotoAction then picks
 * the next screen from goToAction: recharge (fetch rules, then open the recharge screen), coupon
 * handout, or the default member or order-discount screen chosen by orderNo. Card reads form a
 * loop: readM1CardData asks the service for a block, RFReceiver forwards the broadcast result to
 * handler, and handler queries or re-arms the read. isHideCard, set by onResume and onStop,
 * decides whether a card result is queried here or posted on EventBus.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.BytesUtil;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.message.ReadCardMessage;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.vip.VipSearchView;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.fuyousf.android.fuious.service.MOneSupportService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/vip/query")
public class QueryMemberActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, OnScannerListener {
    private static final String GO_TO_ACTION = "go_to_action";  //跳转到哪个界面（会员充值，发放优惠券，会员明细）

    /**
     * Values carried in the GO_TO_ACTION extra and held in goToAction; gotoAction switches on them
     * after a member is found.
     */
    interface QUERY_VIP_ACTION {
        String ACTION_DEFAULT = "0";  //默认进入QueryMemberActivity
        String ACTION_CHARGE = "1";   //会员充值入口进入
        String ACTION_HANDLE_COUPN = "2";  //发放会员优惠券
    }

    private VipSearchView vipSearchView;


    private EditText searchEt;
    private View queryBtn;
    private View registerRl;
    private ImageView scanVipCodeIv;

    /**
     * Results of the latest successful query; it is cleared and refilled on each success, and only
     * its first element is used.
     */
    private List<CustomerModel> list = new ArrayList<>();
    /**
     * First match of the latest query; gotoAction, gotoRechargeView and both back paths read it,
     * so each must run only after a successful query.
     */
    private CustomerModel customerModel;

    /**
     * 0 means no order is attached; a positive value is passed to the query and also sends the
     * user to the discount screen instead of the info screen. Queries send -1 whenever this is 0
     * or less.
     */
    private long orderNo = 0L;


    /**
     * Time of the last accepted scanner result; onScannerResult drops results within
     * SCAN_SPACE_SCOIND of it.
     */
    private long scanTime;
    private static final long SCAN_SPACE_SCOIND = 2000;

    private static final String INTENT_QUERY_TXT = "query_txt";
    private String queryTxt = "";  //传入的查询内容


    /**
     * Set when the card service binds and never cleared, so onResume uses it to tell whether
     * binding has already happened.
     */
    private MOneSupportService m1Service = null;
    /**
     * Non-null once the broadcast receiver is registered, which lets onResume avoid registering
     * and binding a second time while a bind is still pending.
     */
    private RFReceiver rfReceiver;
    /**
     * Requested before opening the camera scanner; granting them leads to onPermissionsGranted.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    private boolean isHideCard = false;  //界面隐藏了，不处理闸机返回的数据

    private String goToAction = QUERY_VIP_ACTION.ACTION_DEFAULT;

    /**
     * Public so the route injector can assign it; onCreate compares it after injection.
     */
    public String routeAction = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // routeAction is compared further down, so injection has to happen before that check.
        FyRoute.INSTANCE.inject(this);

        if (getIntent().hasExtra(GO_TO_ACTION)) {
            goToAction = getIntent().getStringExtra(GO_TO_ACTION);
        }
        HiStatusBar.INSTANCE.setStatusBar(this, false, 0, true);

        if (getIntent().hasExtra("_index"))
            orderNo = getIntent().getLongExtra("_index", 0);

        if (getIntent().hasExtra(INTENT_QUERY_TXT))
            queryTxt = getIntent().getStringExtra(INTENT_QUERY_TXT);

        // A route action overrides the GO_TO_ACTION extra: launched with extra "2" but routeAction
        // matching VIP_CHARGE, the screen goes to recharge. Any other routeAction leaves the
        // extra's value in place.
        if (SupportFuncMenuModel.VIP_CHARGE.getFuncName().equals(routeAction)) {
            goToAction = QUERY_VIP_ACTION.ACTION_CHARGE;
        } else if (SupportFuncMenuModel.VIP_QUERY.getFuncName().equals(routeAction)) {
            goToAction = QUERY_VIP_ACTION.ACTION_DEFAULT;
        }

        setContentView(R.layout.activity_query_member);
        useScannerKey = true;
    }


    /**
     * Returns true when the caller should go on to the default member screen, and false when this
     * method has already navigated. Charge and coupon handling both need customerModel to be set.
     * An empty or unknown goToAction falls through to true.
     */
    private boolean gotoAction() {
        if (!TextUtils.isEmpty(goToAction)) {
            switch (goToAction) {
                case QUERY_VIP_ACTION.ACTION_CHARGE:   //会员充值
                    gotoRechargeView(); //跳转到充值界面
                    return false;
                case QUERY_VIP_ACTION.ACTION_HANDLE_COUPN:   //发放优惠券
                    MemberMoreCouponActivity.toThere(this, customerModel, true);
                    finish();
                    return false;
                case QUERY_VIP_ACTION.ACTION_DEFAULT:    //默认
                default:
                    return true;
            }
        }
        return true;
    }

    @Override
    protected void initViews() {
        isSupportA8Scan = true;

        vipSearchView = findViewById(R.id.vipSearchView);
        searchEt = vipSearchView.getSearchEt();
        vipSearchView.setListener(new VipSearchView.SearchVipListener() {
            @Override
            public void close() {

            }

            @Override
            public void toSearch(String code) {
                queryMemberInfos(code);
            }
        });

        queryBtn = findViewById(R.id.queryTv);
        registerRl = findViewById(R.id.registerRl);
        findViewById(R.id.search_iv_delete).setOnClickListener(this);
        scanVipCodeIv = findViewById(R.id.scanVipCodeIv);
        queryBtn.setOnClickListener(this);

        // The scan icon is hidden on one device model; on every other model it is shown and
        // clickable.
        if (!Build.MODEL.equalsIgnoreCase("APOS A9")) {
            scanVipCodeIv.setVisibility(View.VISIBLE);
            scanVipCodeIv.setOnClickListener(this);
        } else {
            scanVipCodeIv.setVisibility(View.GONE);
        }
        // Outside coupon mode, the register entry goes through the permission check and is then
        // made visible with a click handler.
        if (QUERY_VIP_ACTION.ACTION_HANDLE_COUPN.equalsIgnoreCase(goToAction)) {  //发放优惠券的时候不显示注册按钮
            registerRl.setVisibility(View.GONE);
        } else {
            AppPermissionHelps.viewCheckPermission(registerRl, "501301");
            registerRl.setVisibility(View.VISIBLE);
            registerRl.setOnClickListener(this);
        }

        // The title-bar back button returns the found member as this screen's result only when an
        // order is attached (orderNo > 0), and then runs the normal back action.
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != customerModel && orderNo > 0) {
                    VipPayParams vipPayParams = new VipPayParams(orderNo + "");
                    vipPayParams.setOpenId(customerModel.getOpenId());
                    vipPayParams.memberName = customerModel.getShowName();
                    vipPayParams.memberHeadUrl = customerModel.getImgUrl();
                    vipPayParams.tmQueryMemberContent = customerModel.getQueryTxt();
                    Intent intent = new Intent();
                    intent.putExtra("intent_member", vipPayParams);
                    setResult(RESULT_OK, intent);
                }
                onBackAction();
            }
        });

        // A query text passed in through toThere(Activity, OrderModel, String) is shown and looked
        // up at once, with no user action.
        if (!TextUtils.isEmpty(queryTxt)) {
            searchEt.setText(queryTxt);
            searchEt.clearFocus();
            queryMemberInfos(queryTxt); //传入查询内容时自动触发查询
        }
    }

    /**
     * Clearing isHideCard lets card results be queried here again. An already bound service is
     * re-armed for the next card; with no service and no receiver, card reading is set up for the
     * first time; with a receiver but no service yet, the pending bind arms the read itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isHideCard = false;
        if (m1Service != null) {
            readM1CardData();
        } else if (rfReceiver == null) {
            initM1Card();
        }

        InputScannerManager.getInstance().setOnScannerListener(this);
    }


    /**
     * Card reads that arrive while another screen covers this one are posted on EventBus by
     * handler instead of being queried here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isHideCard = true;
    }

    /**
     * Card reading is set up only on a POS device with both listed packages installed; otherwise
     * no receiver or service exists and every card-related call is a no-op.
     */
    private void initM1Card() {
        if (CustomApplicaiton.isPosDevice)
            if (AppUtils.isAppInstalled(this, "com.talvatia.pay.fzgpos") && AppUtils.isAppInstalled(this, "com.fuioupay.deviceservice"))
                initService();
    }

    /**
     * Message 1 carries a successful read's hex payload in obj; any other message is a failed read
     * and just re-arms the reader. Payload example: "41420043" is cut at the aligned "00" to
     * "4142", converted to bytes and decoded as UTF-8 to "AB".
     */
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String str = (String) msg.obj;
                String last10 = "";
                if (!TextUtils.isEmpty(str)) {
                    try {
                        byte[] data = Convert.hexStringToByte(getStringData(str));
                        String text = new String(data, "UTF-8");
                        last10 = text;
                        // The prompt sound plays only when the previous one was more than 500 ms
                        // ago, so a card held on the reader doesn't beep repeatedly.
                        if (!ClickUtils.isFastDoubleClick(500) && !TextUtils.isEmpty(text)) {  //防止重复多次操作
                            //播放提示音
                            List<String> tipList = new ArrayList<>();
                            tipList.add("didi");
                            VoiceSpeaker.getInstance().speak("trans", tipList);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }

                // An empty or undecodable payload leaves last10 empty, so the reader is simply
                // re-armed.
                if (!TextUtils.isEmpty(last10)) {

                    // The visible screen queries the card value directly rather than through
                    // queryMemberInfos, so the phone-number restriction is not applied, and the
                    // discount screen is opened with true instead of false.
                    if (!isHideCard) {
                        searchEt.setText(last10);
                        DataManager.getInstance().queryCustomerInfos(orderNo <= 0 ? -1 : orderNo, last10, new OnDataListener<List<CustomerModel>>() {
                            @Override
                            public void callBack(HttpStatus<List<CustomerModel>> bean) {
                                if (bean.success) {
                                    list.clear();
                                    list.addAll(bean.obj);
                                    if (list.size() > 0) {
                                        customerModel = list.get(0);
                                        // gotoAction has already navigated for recharge or coupon
                                        // mode, so the default navigation is skipped.
                                        if (!gotoAction()) return;
                                        if (orderNo <= 0) {
                                            startActivity(MemberInfoActivity.class, customerModel);
                                        } else {
                                            MemberDisInfoActivity.toThere(QueryMemberActivity.this, list.get(0), orderNo, true);
                                        }
                                    } else {
                                        AppInfoUtils.toast("未查到会员信息！！！");
                                        // Re-arming after no match or an error lets the next card
                                        // be read without leaving the screen.
                                        readM1CardData();
                                    }

                                } else {
                                    AppInfoUtils.toast(bean.msg);

                                    readM1CardData();
                                }
                            }

                        });
                    } else {
                        //界面隐藏时通过事件分发读卡结果
                        EventBus.getDefault().post(new ReadCardMessage(last10));

                        // When hidden, the reader is re-armed only if the register screen is in
                        // front; otherwise it stays idle until onResume re-arms it.
                        if (ActivityManager.getInstance().getCurrentActivity() instanceof VipRegisterActivity) {
                            readM1CardData();
                        }
                    }

                } else {
                    readM1CardData();
                }
            } else {
                readM1CardData();
            }

        }
    };

    // 截取到第一个"00"字节之前的内容
    private String getStringData(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        int len = str.length() / 2;// 长度
        for (int i = 0; i < len; i++) {
            String rs = "";
            if (i == len - 1) {// 最后一个
                rs = str.substring(i * 2);
            } else {
                rs = str.substring(i * 2, i * 2 + 2);
            }
            if ("00".equals(rs)) {// 字节结束符
                str = str.substring(0, i * 2);
                break;
            }

        }
        return str;
    }

    /**
     * Storing the proxy and arming the first read happen together, so card reading starts as soon
     * as the bind completes. A disconnect does not clear m1Service.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.w("TAG", "--绑定service--");
            m1Service = MOneSupportService.Stub.asInterface(service);
            readM1CardData();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Receives the camera scan result. The progress shown here is dismissed by queryMemberInfos,
     * either in its phone-number branch or in the query callback.
     */
    Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String string) {
            if (!TextUtils.isEmpty(string)) {
                showProgress();
                queryMemberInfos(string);
            }
        }
    };

    /**
     * The scanner listener is attached only while this window has focus, so scans made while a
     * dialog or another window is in front are not routed here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }

    /**
     * Rejects codes containing "?" or longer than 20 characters, then drops any code within 2000
     * ms of the last accepted one: accepted at t=0, dropped at t=1500, accepted at t=2100.
     * scanTime is updated only for accepted codes. The code then goes through the query button's
     * click path, including its double-click guard.
     */
    @Override
    public void onScannerResult(String code) {
        if (!TextUtils.isEmpty(code) && !code.contains("?")) {
            if (code.length() > 20) {
                AppInfoUtils.toast("码长度超过20位，扫码失败！！！");
                return;
            }
            if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
                return;
            }
            scanTime = System.currentTimeMillis();
            searchEt.setText(code);
            searchEt.setSelection(code.length());
            queryBtn.callOnClick();
        }
    }

    /**
     * Status "00" forwards the result as message 1; any other status sends message 2, which
     * handler treats as a failed read and re-arms.
     */
    class RFReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("status");
            String result = intent.getStringExtra("result");
            if ("00".equals(status)) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        // The receiver listens for the same action string that initService uses to bind the
        // service.
        filter.addAction("com.talvatia.pay.fzgpos.service.M1InterfaceService");
        rfReceiver = new RFReceiver();
        registerReceiver(rfReceiver, filter);
    }

    private void initService() {
        // The receiver is registered before binding, because the first read starts in
        // onServiceConnected and its result arrives as a broadcast.
        registerReceiver();
        Intent service = new Intent();
        service.setAction("com.talvatia.pay.fzgpos.service.M1InterfaceService");
        service.setPackage("com.talvatia.pay.fzgpos");
        /**
         *
         * 绑定service
         * Flags – BIND_AUTO_CREATE表示如果service进程当时没有运行，就自动创建一个
         * */
        this.bindService(service, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Each byte becomes two upper-case hex digits, with a leading zero below 16: {0x0A, (byte)
     * 0xFF} gives "0AFF". A null or empty array gives null rather than "".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成字符串
        if (bytes != null && bytes.length > 0) {
            int digital;
            for (int i = 0; i < bytes.length; i++) {
                digital = bytes[i] & 0xFF;
                if (digital < 16) {
                    md5str.append(0);
                }
                md5str.append(Integer.toHexString(digital).toUpperCase());
            }
            return md5str.toString();
        } else {
            return null;
        }
    }

    /**
     * Only requests a block read; the data comes back later as an RFReceiver broadcast, not as a
     * return value. Nothing happens until the service is bound, and a RemoteException is only
     * printed, with no retry.
     */
    private void readM1CardData() {
        if (m1Service != null) {
            byte[] keyBlock = BytesUtil.hexString2Bytes("FFFFFFFFFFFF");
            try {
                m1Service.readBlock(8, 1, keyBlock);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the title-bar back button, the hardware back key also returns the member when
            // orderNo is 0, since its check is orderNo >= 0.
            if (null != customerModel && orderNo >= 0) {
                VipPayParams vipPayParams = new VipPayParams(orderNo + "");
                vipPayParams.setOpenId(customerModel.getOpenId());
                vipPayParams.memberName = customerModel.getShowName();
                vipPayParams.memberHeadUrl = customerModel.getImgUrl();
                vipPayParams.tmQueryMemberContent = customerModel.getQueryTxt();
                Intent intent = new Intent();
                intent.putExtra("intent_member", vipPayParams);
                setResult(RESULT_OK, intent);
            }
            return onBackAction();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each branch returns early on a fast repeated click, so rapid taps cannot start a second
        // query or scan.
        switch (v.getId()) {
            case R.id.search_iv_delete:  //清空输入框
                if (ClickUtils.isFastDoubleClick())
                    return;
                searchEt.setText("");
                break;
            case R.id.queryTv:  //开始查询会员信息
                if (ClickUtils.isFastDoubleClick())
                    return;
                String code = searchEt.getText().toString();

                if (TextUtils.isEmpty(code)) {
                    // An empty search shows the field's hint text as the toast.
                    AppInfoUtils.toast(searchEt.getHint().toString());
                } else
                    queryMemberInfos(code);
                break;
            case R.id.scanVipCodeIv: //扫描会员码
                if (ClickUtils.isFastDoubleClick())
                    return;
                // Clearing the field first keeps an old query from staying next to the new scan
                // result.
                searchEt.clearFocus();
                searchEt.setText("");
                toScanCode();


                break;
            case R.id.registerRl:  // 会员注册
                if (ClickUtils.isFastDoubleClick())
                    return;
                VipRegisterActivity.toThere(this, orderNo);
                break;
        }
    }


    @Override
    public void onPause() {

        // Detaching the scanner before super.onPause keeps scans from reaching this screen once it
        // is no longer in front.
        InputScannerManager.getInstance().setOnScannerListener(null);

        super.onPause();
        KeyboardUtils.hideInput(searchEt, this);
    }


    @Override
    protected void onDestroy() {
        // Card cleanup runs only on POS devices, where initM1Card may have set it up.
        // Unregistering or unbinding something never registered or bound throws
        // IllegalArgumentException, which the catch absorbs.
        if (CustomApplicaiton.isPosDevice)
            try {
                if (rfReceiver != null)
                    unregisterReceiver(rfReceiver);
                if (serviceConnection != null)
                    unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        super.onDestroy();
    }

    /**
     * Stops with a toast when the store disallows phone-number lookup and the input validates as a
     * mobile number. Otherwise it queries with orderNo, or -1 when there is no order. On success
     * the first match drives gotoAction and then the info or discount screen; on failure the
     * message is shown and passed to handleHttpError.
     */
    private void queryMemberInfos(String code) {
        if (TextUtils.isEmpty(code))
            return;

        if (!LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag() && StringHelp.validateMobilePhone(code)) {
            AppInfoUtils.toast("该门店不支持手机号查询会员哦！！");
            dismissProgress();
            return;
        }

        DataManager.getInstance().queryCustomerInfos(orderNo <= 0 ? -1 : orderNo, code, new OnDataListener<List<CustomerModel>>() {
            @Override
            public void callBack(HttpStatus<List<CustomerModel>> bean) {
                dismissProgress();
                if (bean.success) {
                    list.clear();
                    list.addAll(bean.obj);
                    if (list.size() > 0) {
                        customerModel = list.get(0);
                        if (!gotoAction()) return;
                        if (orderNo <= 0) {
                            startActivity(MemberInfoActivity.class, customerModel);
                        } else {
                            MemberDisInfoActivity.toThere(QueryMemberActivity.this, list.get(0), orderNo, false);
                        }
                    } else {
                        AppInfoUtils.toast("未查到会员信息！！！");
                    }

                } else {
                    AppInfoUtils.toast(bean.msg);
                    ActivityManager.getInstance().handleHttpError(bean);
                }
            }

        });
    }


    /**
     * Needs customerModel, since the rules are fetched by its openId. A non-empty rule list opens
     * the recharge screen; an empty list, or a failure message containing the no-rules text, shows
     * the hint dialog; any other failure shows a toast.
     */
    public void gotoRechargeView() {
        //跳转到会员充值界面
        DataManager.getInstance().getMerRule(customerModel.getOpenId(), new OnDataListener<List<RechargeRuleModel>>() {  //查询后台已设置的充值规则
            @Override
            public void callBack(HttpStatus<List<RechargeRuleModel>> bean) {
                dismissProgress();
                if (bean.success) {
                    List<RechargeRuleModel> ruleList = bean.obj;
                    if (!ruleList.isEmpty()) {

                        // Keyed by rule type in insertion order. A fixed-amount type maps to null
                        // because its rules go to fixedRuleList; for any other type, a later rule
                        // of the same type replaces the earlier one.
                        Map rechargeRuleHashMap = new LinkedHashMap<>(); //key为充值规则类型
                        List<RechargeRuleModel> fixedRuleList = new ArrayList<>();//待添加的固定金额充值规则
                        try {

                            RechargeRuleModel ruleModel;
                            for (int i = 0; i < ruleList.size(); i++) {

                                ruleModel = ruleList.get(i);
                                if (ruleModel.isFixedAmountType()) {    //固定金额充值
                                    // Inserting at index 0 reverses the server order: fixed rules
                                    // A then B become [B, A].
                                    fixedRuleList.add(0, ruleModel); //将固定金额充值添加到头

                                    rechargeRuleHashMap.put(ruleModel.getRuleType(), null);

                                } else {   //其他规则按类型保存
                                    rechargeRuleHashMap.put(ruleModel.getRuleType(), ruleModel);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        VipRechargeActivity.toThere(QueryMemberActivity.this, customerModel, fixedRuleList, rechargeRuleHashMap);
                    } else {
                        DialogUtils.showVipChargeHintDialog(getActivity());
                    }
                } else {

                    if (bean != null && bean.msg.contains("未开启充值规则")) {
                        DialogUtils.showVipChargeHintDialog(getActivity());
                    } else {
                        AppInfoUtils.toast(bean.msg);
                    }
                }
            }

        });
    }

    /**
     * Starts a query tied to an order with a prefilled search text, using request code 88 so a
     * confirmed result can be passed back through onActivityResult.
     */
    public static void toThere(Activity activity, OrderModel orderModel, String queryTxt) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.in, R.anim.out);

        Intent intent = new Intent(activity, QueryMemberActivity.class);
        intent.putExtra("_index", orderModel.getOrderNo());
        intent.putExtra(INTENT_QUERY_TXT, queryTxt);


        ActivityCompat.startActivityForResult(activity, intent, 88, options.toBundle());
    }

    /**
     * Shortcut entry: true goes straight to recharge after a match, false uses the default member
     * screens; both use request code 88.
     */
    public static void toThere(Activity activity, boolean is2Charge) {  //会员充值快捷入口

        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.in, R.anim.out);
        Intent intent = new Intent(activity, QueryMemberActivity.class);

        if (is2Charge) {
            intent.putExtra(QueryMemberActivity.GO_TO_ACTION, QUERY_VIP_ACTION.ACTION_CHARGE);  //带入会员充值
        } else {
            intent.putExtra(QueryMemberActivity.GO_TO_ACTION, QUERY_VIP_ACTION.ACTION_DEFAULT);  //默认查询会员
        }

        ActivityCompat.startActivityForResult(activity, intent, 88, options.toBundle());
    }

    /**
     * Coupon-handout entry; in this mode the register entry is hidden and the coupon screen
     * replaces this one after a match.
     */
    public static void toThereForHandleCoupon(Activity activity) {  //会员发放优惠券

        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.in, R.anim.out);
        Intent intent = new Intent(activity, QueryMemberActivity.class);

        intent.putExtra(QueryMemberActivity.GO_TO_ACTION, QUERY_VIP_ACTION.ACTION_HANDLE_COUPN);  //会员发放优惠券

        ActivityCompat.startActivityForResult(activity, intent, 88, options.toBundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // An OK result for request code 88 is passed straight up as this screen's result and
            // the screen closes, so the original caller receives it.
            case 88:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                ActivityManager.getInstance().dismissDialog();
                break;
            case 99:
                // A returned "intent_query" value is shown in the search field and looked up; an
                // empty value is ignored.
                if (resultCode == RESULT_OK) {
                    String code = data.getStringExtra("intent_query");

                    if (TextUtils.isEmpty(code))
                        return;

                    searchEt.setText(code);
                    queryMemberInfos(code);
                }
                break;

            case 1:
                //处理扫码结果
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    String result = data.getStringExtra("SCAN_RESULT");
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    queryMemberInfos(result);
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The camera scan result comes back through observer, not through onActivityResult.
        FyAbility.INSTANCE.openHmsScanActivity(this, observer, "放在取景框内，即可自动扫码");
    }

    /**
     * 是否有扫码枪/扫码头 则启动a8扫码功能
     */

    protected void toScanCode() {
        // With a POS service connected and a scan head available, the scan head result is queried
        // directly and a scan error only dismisses the dialog. Otherwise the camera path asks for
        // permissions with request code 2, and a grant opens the camera scanner.
        if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            ScannerHelper scannerHelper = DeviceManager.getInstance().getScannerHelper(2);
            if (scannerHelper != null) {
                scannerHelper.startScan(200, "扫描会员码", "", new DeviceCallback<String>() {   //开启扫码头
                    @Override
                    public void onResult(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            queryMemberInfos(result);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        ActivityManager.getInstance().dismissDialog();
                    }
                });
                return;
            }
        }
        appRequestPermissions(permissions, "App扫码需要用到拍摄权限", 2);
    }

}
